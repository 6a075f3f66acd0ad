/*
 * Gives DatabaseAccess the HindiSet4 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Hindi set four, table HindiSet4.
 */
public class DatabaseAccessHindiSet4 extends DatabaseAccess {

    private static DatabaseAccessHindiSet4 instance;

    private DatabaseAccessHindiSet4(Context context) {
        super(context, "HindiSet4");
    }

    public static synchronized DatabaseAccessHindiSet4 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessHindiSet4(context);
        }
        return instance;
    }
}
