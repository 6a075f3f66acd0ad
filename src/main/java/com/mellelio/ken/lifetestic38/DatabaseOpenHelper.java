/*
 * Opens LifeEnglishSets.db through SQLiteAssetHelper, which supplies the database from the app's
 * assets, at version 1 with the default cursor factory.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "LifeEnglishSets.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
