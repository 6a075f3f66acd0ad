/*
 * Gives DatabaseAccess the HindiSet3 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Hindi set three, table HindiSet3.
 */
public class DatabaseAccessHindiSet3 extends DatabaseAccess {

    private static DatabaseAccessHindiSet3 instance;

    private DatabaseAccessHindiSet3(Context context) {
        super(context, "HindiSet3");
    }

    public static synchronized DatabaseAccessHindiSet3 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessHindiSet3(context);
        }
        return instance;
    }
}
