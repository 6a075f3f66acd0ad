/*
 * Gives DatabaseAccess the EnglishSet2 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of English set two, table EnglishSet2.
 */
public class DatabaseAccessEnglishSet2 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet2 instance;

    private DatabaseAccessEnglishSet2(Context context) {
        super(context, "EnglishSet2");
    }

    public static synchronized DatabaseAccessEnglishSet2 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet2(context);
        }
        return instance;
    }
}
