/*
 * Gives DatabaseAccess the PunjabiSet5 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Punjabi set five, table PunjabiSet5.
 */
public class DatabaseAccessPunjabiSet5 extends DatabaseAccess {

    private static DatabaseAccessPunjabiSet5 instance;

    private DatabaseAccessPunjabiSet5(Context context) {
        super(context, "PunjabiSet5");
    }

    public static synchronized DatabaseAccessPunjabiSet5 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPunjabiSet5(context);
        }
        return instance;
    }
}
