/*
 * Serves one quiz set's questions from the prebuilt database, one row per getQuotes call, with
 * each subclass naming its table through the protected constructor. open must run before
 * getQuotes, because getQuotes queries the handle that open fills, and close releases that handle.
 * The position in the set lives only in mLastId, so it carries over from one close and open pair
 * to the next.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one set's table of the prebuilt database through DatabaseOpenHelper, a question per call,
 * in id order. Each DatabaseAccess* class is the one instance of this for its own set, so the place
 * in the set is kept while its fragment is replaced for every question.
 */
public class DatabaseAccess {

    private final SQLiteOpenHelper mOpenHelper;
    private final String mTable;
    private SQLiteDatabase mDatabase;
    /** The id of the question returned last, 0 before the first. */
    private int mLastId;

    protected DatabaseAccess(Context context, String table) {
        mOpenHelper = new DatabaseOpenHelper(context.getApplicationContext());
        mTable = table;
    }

    public void open() {
        mDatabase = mOpenHelper.getReadableDatabase();
    }

    public void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Returns the set's next question as id, question, four options and answer. When no question
     * is left it returns a one-entry list, the table's name, and the call after that starts the
     * set again from its first question.
     */
    public List<String> getQuotes() {
        List<String> list = new ArrayList<>();
        // The id bound to the placeholder selects the first row past mLastId. The table name
        // cannot be bound, so it is concatenated into the SQL. With ids 1, 2 and 5 and mLastId at
        // 2, the row with id 5 comes back, so gaps in the ids are skipped.
        Cursor cursor = mDatabase.rawQuery("SELECT id, question, option1, option2, option3, option4, answer FROM "
                + mTable + " WHERE id > ? ORDER BY id LIMIT 1", new String[]{String.valueOf(mLastId)});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                list.add(cursor.getString(i));
            }
            // Column 0 is the id, so the next call starts after this row.
            mLastId = cursor.getInt(0);
        } else {
            list.add(mTable);
            mLastId = 0;
        }
        cursor.close();
        return list;
    }
}
