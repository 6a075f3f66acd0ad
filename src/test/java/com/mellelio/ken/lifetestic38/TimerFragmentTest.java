/*
 * Checks the timer pane on Robolectric's main looper, where idleFor runs the posted ticks and
 * advances the clock that elapsedRealtime reads.
 */
package com.mellelio.ken.lifetestic38;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

public class TimerFragmentTest extends AppTestBase {

    @Test
    public void thePaneShowsTheTimeSinceTheSetOpened() throws Exception {
        Activity opened = openSet(7);
        TextView timer = (TextView) opened.findViewById(R.id.timer_text);
        // No time has passed yet, so the first tick, run from onCreateView, shows 00:00.
        assertEquals("00:00", timer.getText().toString());
        // Each posted tick runs as the clock passes it, and 65 seconds shows as 01:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("01:05", timer.getText().toString());
    }

    @Test
    public void theUpdatesStopWhenThePaneGoes() throws Exception {
        Activity opened = openSet(12);
        TextView timer = (TextView) opened.findViewById(R.id.timer_text);
        FragmentManager fragments = ((AppCompatActivity) opened).getSupportFragmentManager();
        // Removing the fragment runs onDestroyView, which drops the pending tick, so the detached
        // text stays at 00:00.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.fragment_time_container)).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00", timer.getText().toString());
    }
}
