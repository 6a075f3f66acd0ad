/*
 * Gives DatabaseAccess the EnglishSet4 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of English set four, table EnglishSet4.
 */
public class DatabaseAccessEnglishSet4 extends DatabaseAccess {

    private static DatabaseAccessEnglishSet4 instance;

    private DatabaseAccessEnglishSet4(Context context) {
        super(context, "EnglishSet4");
    }

    public static synchronized DatabaseAccessEnglishSet4 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessEnglishSet4(context);
        }
        return instance;
    }
}
