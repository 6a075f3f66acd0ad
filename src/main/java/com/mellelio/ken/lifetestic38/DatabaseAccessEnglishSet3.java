/*
 * Gives DatabaseAccess the EnglishSet3 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of English set three, table EnglishSet3.
 */
public class DatabaseAccessEnglishSet3 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet3 instance;

    private DatabaseAccessEnglishSet3(Context context) {
        super(context, "EnglishSet3");
    }

    public static synchronized DatabaseAccessEnglishSet3 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet3(context);
        }
        return instance;
    }
}
