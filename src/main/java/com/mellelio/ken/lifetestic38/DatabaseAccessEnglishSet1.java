/*
 * Gives DatabaseAccess the EnglishSet1 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of English set one, table EnglishSet1.
 */
public class DatabaseAccessEnglishSet1 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet1 instance;

    private DatabaseAccessEnglishSet1(Context context) {
        super(context, "EnglishSet1");
    }

    public static synchronized DatabaseAccessEnglishSet1 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet1(context);
        }
        return instance;
    }
}
