/*
 * Gives DatabaseAccess the PunjabiSet1 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Punjabi set one, table PunjabiSet1.
 */
public class DatabaseAccessPunjabiSet1 extends DatabaseAccess {

    private static DatabaseAccessPunjabiSet1 instance;

    private DatabaseAccessPunjabiSet1(Context context) {
        super(context, "PunjabiSet1");
    }

    public static synchronized DatabaseAccessPunjabiSet1 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPunjabiSet1(context);
        }
        return instance;
    }
}
