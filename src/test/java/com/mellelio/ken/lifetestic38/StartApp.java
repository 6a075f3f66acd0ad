/*
 * Launches the app through its launcher intent and prints the catalog's component, title and the
 * text of every button. The buttons are found by walking the view tree depth first from the decor
 * view.
 */
package com.mellelio.ken.lifetestic38;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

/**
 * Starts the app from its launcher intent under Robolectric and prints what the catalog holds.
 * Run it with: mvn test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity catalog = launch();
        System.out.println("Started " + catalog.getComponentName().flattenToShortString()
                + ", titled \"" + catalog.getTitle() + "\". The catalog holds:");
        print(catalog.getWindow().getDecorView());
    }

    /**
     * Buttons are printed, groups are walked in child order, and any other view is skipped.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
