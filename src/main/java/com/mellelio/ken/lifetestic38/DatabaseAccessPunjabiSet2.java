/*
 * Gives DatabaseAccess the PunjabiSet2 table and hands out one shared instance, made on the first
 * call, so the set's place carries over while its screens are replaced.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

/**
 * The questions of Punjabi set two, table PunjabiSet2.
 */
public class DatabaseAccessPunjabiSet2 extends DatabaseAccess {

    private static DatabaseAccessPunjabiSet2 instance;

    private DatabaseAccessPunjabiSet2(Context context) {
        super(context, "PunjabiSet2");
    }

    public static synchronized DatabaseAccessPunjabiSet2 getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPunjabiSet2(context);
        }
        return instance;
    }
}
