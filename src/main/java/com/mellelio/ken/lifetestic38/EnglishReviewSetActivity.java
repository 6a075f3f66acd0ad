/*
 * Shows the review screen by adding a new EnglishReviewSetFragment to the window's content on each
 * onCreate.
 */
package com.mellelio.ken.lifetestic38;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the review screen, EnglishReviewSetFragment, which every set opens at its end or from its
 * Review button, whatever its language.
 */
public class EnglishReviewSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.content is the window's own content frame, so this activity inflates no
        // layout of its own.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new EnglishReviewSetFragment())
                .commit();
    }
}
