/*
 * Gives DatabaseAccess the PunjabiSet4 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Punjabi set four, table PunjabiSet4.
 */
public class DatabaseAccessPunjabiSet4 extends DatabaseAccess {

    private static DatabaseAccessPunjabiSet4 instance;

    private DatabaseAccessPunjabiSet4(Context context) {
        super(context, "PunjabiSet4");
    }

    public static synchronized DatabaseAccessPunjabiSet4 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPunjabiSet4(context);
        }
        return instance;
    }
}
