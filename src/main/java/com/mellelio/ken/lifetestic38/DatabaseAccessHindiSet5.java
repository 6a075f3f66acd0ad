/*
 * Gives DatabaseAccess the HindiSet5 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Hindi set five, table HindiSet5.
 */
public class DatabaseAccessHindiSet5 extends DatabaseAccess {

    private static DatabaseAccessHindiSet5 instance;

    private DatabaseAccessHindiSet5(Context context) {
        super(context, "HindiSet5");
    }

    public static synchronized DatabaseAccessHindiSet5 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessHindiSet5(context);
        }
        return instance;
    }
}
