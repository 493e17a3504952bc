/*
 * Opens the ad SQLite database through one lazily created, process-wide helper whose file name is
 * decoded at first use. The schema is built by onCreate, which runs a creation statement and then
 * the same upgrade loop that existing databases go through. New and upgraded databases therefore
 * both end at version 3. The readable and writable getters swallow open failures and return null,
 * so callers must check the result.
 */
package com.anythink.basead.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import strings.codec.StringDecoder;

public final class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Created by getInstance under the class lock, and later calls ignore their context argument.
     */
    public static AdDatabaseHelper instance;
    public static final int DB_VERSION = 3;

    public AdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The version is passed as the literal 3, the same value as DB_VERSION.
        super(context, name, factory, 3);
    }

    public static synchronized AdDatabaseHelper getInstance(Context context) {
        if (AdDatabaseHelper.instance == null) {
            AdDatabaseHelper.instance = new AdDatabaseHelper(context, StringDecoder.decode("Eh0KBxsaHRgsHgocFRUWAQ"), null);
        }
        return AdDatabaseHelper.instance;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database = null;
        try {
            database = super.getReadableDatabase();
        } catch (Exception e) {
            // Fall back to null when the database can't be opened.
        }
        return database;
    }

    /**
     * Synchronized on the helper, unlike getReadableDatabase.
     */
    @Override
    public final synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = null;
        try {
            database = super.getWritableDatabase();
        } catch (Exception e) {
            // Fall back to null when the database can't be opened.
        }
        return database;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL(StringDecoder.decode("MCE2Mic2UycyMT82Uzo1Uz08J1M2KzogJyBTHgosHBUVFgEsEBIDLAMSEBodFFNbHBUVFgEsGhdTJzYrJ18cFRUWASwQEgNTOj0nNjQ2IV8cFRUWASwDEhAaHRRTOj0nNjQ2IV8AGxwELB0GHlM6PSc2NDYhXwAbHAQsBxoeFlM6PSc2NDYhXwEWEBwBFywXEgcWUzo9JzY0NiFTWg"));
            // Applies the upgrade steps from 1 to 3, so a fresh database also gets the statement
            // run for version 2.
            this.onUpgrade(database, 1, 3);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows after printing so SQLiteOpenHelper sees the failure and the open does not
            // succeed.
            throw e;
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int version = oldVersion;
        // Visits each version from oldVersion up to newVersion - 1; for example, 1 to 3 visits 1,
        // which has no action, and then 2.
        while (version < newVersion) {
            switch (version) {
                // Only the step leaving version 2 runs a statement, and a database already at 3
                // runs nothing.
                case 2:
                    database.execSQL(StringDecoder.decode("NyE8I1MnMjE_NlM6NVM2KzogJyBTVDAhNjInNlMnMjE_NlM6NVM9PCdTNis6ICcgUx4KLBwVFRYBLBodFRxTWwccAxwdLAMfLBoXUyc2KydfHBUVFgEsGhdTJzYrJ18QARYSBxoFFiwaF1MnNisnXwcaBx8WUyc2KydfFxYAEFMnNisnXxoQHB0sBgEfUyc2KydfGh4SFBYsBgEfUyc2KydfFh0XEBIBFywaHhIUFiwGAR9TJzYrJ18SFxAbHBoQFiwGAR9TJzYrJ18QBxJTJzYrJ18FGhcWHCwGAR9TJzYrJ18QHxoQGCwHCgMWUzo9JzY0NiFfAwEWBRoWBCwGAR9TJzYrJ18XFhYDHxodGCwGAR9TJzYrJ18QHxoQGCwGAR9TJzYrJ18dHAcaEBYsBgEfUyc2KydfBRoXFhwsAAcSAQcsBxgsBgEfUyc2KydfBRoXFhwsQUYsBxgsBgEfUyc2KydfBRoXFhwsRkMsBxgsBgEfUyc2KydfBRoXFhwsREYsBxgsBgEfUyc2KydfBRoXFhwsFh0XLAcYLAYBH1MnNisnXxYdFxASARcsABscBCwHGCwGAR9TJzYrJ18WHRcQEgEXLBAfHAAWLAcYLAYBH1MnNisnXxoeAwEWAAAaHB0sBxgsBgEfUyc2KydfEB8aEBgsBxgsBgEfUyc2KydfAxgUUyc2KydfEBIDUzo9JzY0NiFfAxIQGh0UUzo9JzY0NiFfHBUVFgEsBwoDFlM6PSc2ITQhXwYDFxIHFiwHGh4WUzo9JzY0NiFTWlQ"));
                    break;
            }
            version++;
        }
    }
}
