/*
 * Gives DatabaseAccess the EnglishSet5 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of English set five, table EnglishSet5.
 */
public class DatabaseAccessEnglishSet5 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet5 instance;

    private DatabaseAccessEnglishSet5(Context context) {
        super(context, "EnglishSet5");
    }

    public static synchronized DatabaseAccessEnglishSet5 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet5(context);
        }
        return instance;
    }
}
