/*
 * Hosts two fragments in the activity_twopane_category layout: a TimerFragment in
 * fragment_time_container and a PunjabiSetFiveFragment in fragment_container, both added in one
 * transaction on first launch only.
 */
package com.mellelio.ken.lifetestic38;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class DoubleFragmentPunjabiFiveActivity extends AppCompatActivity {

    PunjabiSetFiveFragment mPunjabiSetFiveFragment;
    TimerFragment mTimerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twopane_category);

        // On recreation the fragment manager has already restored both panes.
        if (savedInstanceState != null) {
            return;
        }
        mPunjabiSetFiveFragment = new PunjabiSetFiveFragment();
        mTimerFragment = new TimerFragment();
        // Both adds go in one transaction, so the timer pane and the set pane are attached
        // together when it commits asynchronously.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_time_container, mTimerFragment);
        transaction.add(R.id.fragment_container, mPunjabiSetFiveFragment);
        transaction.commit();
    }

}
