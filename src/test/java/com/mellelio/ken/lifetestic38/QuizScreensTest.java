/*
 * Drives every set's question screen through picks and taps, and checks row colours, the answer
 * panel, the marks in Globals and the review screen. Each test repeats its steps for all fifteen
 * sets in one process, relying on the base-class reset before the test and on each set's own
 * position.
 */
package com.mellelio.ken.lifetestic38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class QuizScreensTest extends AppTestBase {

    private static final int GREEN = Color.parseColor("#4CAF50");
    private static final int RED = Color.parseColor("#F44336");

    private static int rowColour(Activity activity, int position) {
        return ((ColorDrawable) row(activity, position).getBackground()).getColor();
    }

    /**
     * Maps the answer to its list position. The options are columns 1 to 4 and position 0 holds
     * the question, so an answer equal to option3 gives 2 + 1 = 3.
     */
    private static int right(String[] row) {
        return Arrays.asList(row).subList(1, 5).indexOf(row[5]) + 1;
    }

    private static int marks() {
        return Globals.getInstance().getData();
    }

    @Test
    public void aPickTurnsGreenAndScoresOrTurnsRedAndTakesNoSecondPick() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            List<String[]> rows = rows(set);
            // The expected panel text is the language's label, the answer, a blank line and NEXT
            // QUESTION.
            String expected = ANSWER_LABELS[set / 5] + "\n" + rows.get(0)[5] + "\n\nNEXT QUESTION";

            // Position 0 is the question, so picking it leaves the list enabled and the panel
            // empty.
            pick(opened, 0);
            assertTrue(list(opened).isEnabled());
            assertEquals("", panel(opened).getText().toString());

            // A right pick turns its row green, fills the panel, adds one mark and disables the
            // list so that no second pick counts.
            pick(opened, right(rows.get(0)));
            assertEquals(GREEN, rowColour(opened, right(rows.get(0))));
            assertEquals(expected, panel(opened).getText().toString());
            assertEquals(R.drawable.text_view_green, shadowOf(panel(opened).getBackground()).getCreatedFromResId());
            assertEquals(1, marks());
            assertFalse(list(opened).isEnabled());

            tap(opened, R.id.display_answer);
            // Shifts the right position by one within 1 to 4: a right answer at 4 gives 4 % 4 + 1
            // = 1, and one at 2 gives 3.
            int wrong = right(rows.get(1)) % 4 + 1;
            pick(opened, wrong);
            assertEquals(RED, rowColour(opened, wrong));
            assertEquals(R.drawable.text_view_red, shadowOf(panel(opened).getBackground()).getCreatedFromResId());
            assertEquals(1, marks());
            assertFalse(list(opened).isEnabled());
        }
    }

    @Test
    public void aPickOnAScrolledListMarksTheRowTapped() throws Exception {
        // A shorter screen makes the list scroll, so position 4 is no longer child 4.
        RuntimeEnvironment.setQualifiers("+h240dp");
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            ListView list = list(opened);
            list.setSelection(4);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(list.getFirstVisiblePosition() > 0);
            pick(opened, 4);
            // Row 4 must be coloured by its own check, green only when option4 is the answer.
            assertEquals(right(rows(set).get(0)) == 4 ? GREEN : RED, rowColour(opened, 4));
        }
    }

    @Test
    public void aSetStartedAgainAfterItsEndScoresFromNothing() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            List<String[]> rows = rows(set);
            for (String[] row : rows) {
                pick(opened, right(row));
                tap(opened, R.id.display_answer);
            }
            assertEquals(rows.size(), marks());
            // Opening the set again after its end must start the marks from zero, so the first
            // right pick gives 1.
            Activity again = openSet(set);
            pick(again, right(rows.get(0)));
            assertEquals(1, marks());
        }
    }

    @Test
    public void thePanelDoesNothingBeforeAPick() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            List<String> first = shown(opened);
            // With no pick made, a panel tap must leave the same question showing.
            tap(opened, R.id.display_answer);
            assertEquals(first, shown(opened));
        }
    }

    @Test
    public void skipShowsTheNextQuestionAndKeepsTheMarks() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            List<String[]> rows = rows(set);
            pick(opened, right(rows.get(0)));
            // Skip moves on without taking back the mark already given.
            tap(opened, R.id.skip_button);
            assertEquals(Arrays.asList(rows.get(1)).subList(0, 5), shown(opened));
            assertEquals(1, marks());
        }
    }

    @Test
    public void reviewShowsTheMarksAndGoesBackToTheCatalog() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            pick(opened, right(rows(set).get(0)));
            tap(opened, R.id.review_button);
            Activity review = follow(opened);
            assertEquals("1", ((TextView) review.findViewById(R.id.marks_obtained)).getText().toString());
            tap(review, R.id.catalog_page);
            assertEquals(CatalogActivity.class, follow(review).getClass());
        }
    }
}
