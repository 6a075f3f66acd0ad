/*
 * Gives DatabaseAccess the PunjabiSet3 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Punjabi set three, table PunjabiSet3.
 */
public class DatabaseAccessPunjabiSet3 extends DatabaseAccess {

    private static DatabaseAccessPunjabiSet3 instance;

    private DatabaseAccessPunjabiSet3(Context context) {
        super(context, "PunjabiSet3");
    }

    public static synchronized DatabaseAccessPunjabiSet3 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPunjabiSet3(context);
        }
        return instance;
    }
}
