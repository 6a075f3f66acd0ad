/*
 * Checks from the catalog that each of the fifteen buttons opens its own set activity, holding the
 * timer pane, the set's own question fragment and five list items. It also checks that recreating
 * each set's activity leaves exactly one child in each of the two containers.
 */
package com.mellelio.ken.lifetestic38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import org.junit.Test;

public class CatalogTest extends AppTestBase {

    @Test
    public void eachButtonOpensItsOwnSetWithAQuestionAndTheTimerPane() throws Exception {
        assertEquals(CatalogActivity.class, launch().getClass());
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            assertEquals(activityName(set), opened.getClass().getSimpleName());
            FragmentManager fragments = ((AppCompatActivity) opened).getSupportFragmentManager();
            assertTrue(fragments.findFragmentById(R.id.fragment_time_container) instanceof TimerFragment);
            assertEquals(language(set) + "Set" + NUMBERS[set % 5] + "Fragment",
                    fragments.findFragmentById(R.id.fragment_container).getClass().getSimpleName());
            // The five items are the question and its four options.
            assertEquals(5, shown(opened).size());
        }
    }

    @Test
    public void aRecreatedSetKeepsOneTimerPaneAndOneQuestionPane() throws Exception {
        for (int set = 0; set < 15; set++) {
            // recreate tears the activity down and builds it again, as a configuration change
            // does. Fragments added once more on the new create would show up as a second child.
            Activity recreated = build(setIntent(set)).setup().recreate().get();
            assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.fragment_time_container)).getChildCount());
            assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.fragment_container)).getChildCount());
        }
    }
}
