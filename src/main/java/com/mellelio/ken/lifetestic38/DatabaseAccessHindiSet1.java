/*
 * Gives DatabaseAccess the HindiSet1 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Hindi set one, table HindiSet1.
 */
public class DatabaseAccessHindiSet1 extends DatabaseAccess {

    private static DatabaseAccessHindiSet1 instance;

    private DatabaseAccessHindiSet1(Context context) {
        super(context, "HindiSet1");
    }

    public static synchronized DatabaseAccessHindiSet1 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessHindiSet1(context);
        }
        return instance;
    }
}
