package com.mellelio.ken.lifetestic38;

import android.content.Context;

import java.util.List;

/**
 * The questions of English set two, table EnglishSet2.
 */
public class DatabaseAccessEnglishSet2 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet2 instance;

    private DatabaseAccessEnglishSet2(Context context) {
        super(context, "EnglishSet2");
    }

    public static synchronized DatabaseAccessEnglishSet2 getInstance2(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet2(context);
        }
        return instance;
    }

    /** EnglishSetTwoFragment reads its questions under this name. */
    public List<String> getQuotes2() {
        return getQuotes();
    }
}
