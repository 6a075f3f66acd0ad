/*
 * Counts up from the moment the fragment object is built and shows the time as minutes and
 * seconds, redrawn once a second. The tick runnable reposts itself on the text view, so the
 * updates start in onCreateView and stop when onDestroyView removes the pending callback.
 */
package com.mellelio.ken.lifetestic38;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The timer pane beside a set's question: shows the time spent on the set, counting up each
 * second from when the set opens.
 */
public class TimerFragment extends Fragment {

    /**
     * This is set at construction, not when the view appears. elapsedRealtime keeps counting
     * through sleep and wall-clock changes.
     */
    private final long mStartTime = SystemClock.elapsedRealtime();
    private TextView mTimerText;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // After 65 seconds this is 65000 / 1000 = 65, which formatElapsedTime shows as 01:05.
            long seconds = (SystemClock.elapsedRealtime() - mStartTime) / DateUtils.SECOND_IN_MILLIS;
            mTimerText.setText(DateUtils.formatElapsedTime(seconds));
            mTimerText.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        mTimerText = (TextView) view.findViewById(R.id.timer_text);
        mTick.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the updates with the view they write to.
        mTimerText.removeCallbacks(mTick);
    }
}
