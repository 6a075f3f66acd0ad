/*
 * Base for the app's Robolectric tests. It resets static state before each test, starts activities
 * from intents the app itself produces, and reads and drives the quiz screens. Set numbers 0 to 14
 * map to language, table and activity names by division and remainder by 5. The helpers that click
 * or pick idle the main looper afterwards, so posted work has run before a test looks at the
 * screen.
 */
package com.mellelio.ken.lifetestic38;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does, under Robolectric, and walks it as a person would. The
 * fifteen sets are numbered 0 to 14: English 1 to 5, Hindi 1 to 5, Punjabi 1 to 5.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String[] LANGUAGES = {"English", "Hindi", "Punjabi"};
    static final String[] NUMBERS = {"One", "Two", "Three", "Four", "Five"};
    /**
     * Indexed by set / 5; each entry is the label that starts that language's answer panel.
     */
    static final String[] ANSWER_LABELS = {"ANSWER IS :", "सही उत्तर :", "ਠੀਕ ਉੱਤਰ :"};

    final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric keeps static fields from test to test; a new process starts with none. */
    @Before
    public void newProcess() throws Exception {
        // Clears each set's shared DatabaseAccess instance and its fragment's counter. For set 7
        // these are DatabaseAccessHindiSet3 and HindiSetThreeFragment.
        for (int set = 0; set < 15; set++) {
            setStatic("DatabaseAccess" + table(set), "instance", null);
            setStatic(language(set) + "Set" + NUMBERS[set % 5] + "Fragment", "counter", 0);
        }
        // A new Globals starts with data 0, so dropping the instance zeroes the marks.
        setStatic("Globals", "instance", null);
    }

    /**
     * A missing class or field throws here and fails the test, so a renamed field cannot silently
     * go unreset.
     */
    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName("com.mellelio.ken.lifetestic38." + className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static String language(int set) {
        return LANGUAGES[set / 5];
    }

    /**
     * Table numbers start at 1. Set 12 gives Punjabi and 12 % 5 + 1 = 3, so the table is
     * PunjabiSet3.
     */
    static String table(int set) {
        return language(set) + "Set" + (set % 5 + 1);
    }

    /**
     * English activities carry no language in their names. Set 2 gives
     * DoubleFragmentSetThreeActivity, and set 6 gives DoubleFragmentHindiTwoActivity.
     */
    static String activityName(int set) {
        String language = set < 5 ? "Set" : language(set);
        return "DoubleFragment" + language + NUMBERS[set % 5] + "Activity";
    }

    /** Resolves the launcher intent through the package manager and starts what it names. */
    Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The manifest's launcher entry decides what starts, and setPackage limits the match to
        // this app.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        // The class is loaded from the component name, so the intent must name its target
        // explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent);
    }

    static Activity start(Intent intent) throws Exception {
        return build(intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last. */
    static Activity follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the set's button in the catalog and returns the intent that it sends. */
    Intent setIntent(int set) throws Exception {
        Activity catalog = launch();
        // The button is found by resource name, so set 0 needs an id named english_set_one.
        int button = app.getResources().getIdentifier(
                language(set).toLowerCase() + "_set_" + NUMBERS[set % 5].toLowerCase(), "id", app.getPackageName());
        catalog.findViewById(button).performClick();
        return shadowOf(catalog).getNextStartedActivity();
    }

    Activity openSet(int set) throws Exception {
        return start(setIntent(set));
    }

    /** The set's table straight from the database: question, four options, answer. */
    List<String[]> rows(int set) {
        // Opens a separate handle, so reading the expected rows does not move any set's
        // DatabaseAccess position.
        SQLiteDatabase db = new DatabaseOpenHelper(app).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT question, option1, option2, option3, option4, answer FROM "
                + table(set) + " ORDER BY id", null);
        List<String[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            String[] row = new String[6];
            for (int i = 0; i < 6; i++) {
                row[i] = cursor.getString(i);
            }
            rows.add(row);
        }
        cursor.close();
        db.close();
        return rows;
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list_view);
    }

    static TextView panel(Activity activity) {
        return (TextView) activity.findViewById(R.id.display_answer);
    }

    /** The question and options that the set shows now. */
    static List<String> shown(Activity activity) {
        ListView list = list(activity);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    /** The row that shows the given position, or null while it is scrolled off the list. */
    static View row(Activity activity, int position) {
        ListView list = list(activity);
        // Children cover only the visible rows, so the position is offset by the first visible
        // one. With position 4 and first visible 2, child 2 is returned.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void pick(Activity activity, int position) {
        ListView list = list(activity);
        // Passes the row view, position and id just as a real tap would hand them to the item
        // click listener.
        list.performItemClick(row(activity, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
