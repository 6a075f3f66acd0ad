/*
 * Checks the questions each set shows against its table read directly, and checks how getQuotes
 * behaves after a set's last row.
 */
package com.mellelio.ken.lifetestic38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class QuestionDataTest extends AppTestBase {

    @Test
    public void eachSetWalksItsOwnTableInOrderThenOpensTheReview() throws Exception {
        for (int set = 0; set < 15; set++) {
            Activity opened = openSet(set);
            List<String[]> rows = rows(set);
            // At least three rows, because other tests use the first two and need a question after
            // them.
            assertTrue(rows.size() >= 3);
            for (String[] row : rows) {
                // The table name is the failure message. Only the first five columns, the question
                // and its options, are shown; the answer is not.
                assertEquals(table(set), Arrays.asList(row).subList(0, 5), shown(opened));
                // Any pick followed by a panel tap moves on, and after the last row the set opens
                // the review.
                pick(opened, 1);
                tap(opened, R.id.display_answer);
            }
            assertEquals(EnglishReviewSetActivity.class.getName(),
                    shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void afterTheLastQuestionComesOneEntryThenTheFirstAgain() {
        DatabaseAccessPunjabiSet3 access = DatabaseAccessPunjabiSet3.getInstance(app);
        List<String[]> rows = rows(12);
        int lastId = 0;
        for (String[] row : rows) {
            access.open();
            List<String> question = access.getQuotes();
            access.close();
            // getQuotes puts the id first, so entries 1 to 6 line up with the directly read row.
            assertEquals(Arrays.asList(row), question.subList(1, 7));
            assertTrue(Integer.parseInt(question.get(0)) > lastId);
            lastId = Integer.parseInt(question.get(0));
        }
        access.open();
        // This call resets mLastId, so the very next call returns the first row, whose question
        // text sits at index 1.
        assertEquals(1, access.getQuotes().size());
        assertEquals(rows.get(0)[0], access.getQuotes().get(1));
        access.close();
    }
}
