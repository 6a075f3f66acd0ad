/*
 * Gives DatabaseAccess the HindiSet2 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Hindi set two, table HindiSet2.
 */
public class DatabaseAccessHindiSet2 extends DatabaseAccess {

    private static DatabaseAccessHindiSet2 instance;

    private DatabaseAccessHindiSet2(Context context) {
        super(context, "HindiSet2");
    }

    public static synchronized DatabaseAccessHindiSet2 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessHindiSet2(context);
        }
        return instance;
    }
}
