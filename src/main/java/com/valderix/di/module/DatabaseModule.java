/*
 * Builds the local database chain from one Context: a DatabaseHelper, a DBAdapter over that
 * helper, and an SQLiteDatabase obtained by opening the adapter.
 */
package com.valderix.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.database.DBAdapter;

public class DatabaseModule {

    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    DBAdapter.DatabaseHelper provideDBHelper() {
        return new DBAdapter.DatabaseHelper(context);
    }

    DBAdapter providesDBAdapter(DBAdapter.DatabaseHelper databaseHelper) {
        return new DBAdapter(context, databaseHelper);
    }

    SQLiteDatabase sqLiteDatabase(DBAdapter dbAdapter) {
        // Calls open() on the given adapter each time this method runs.
        return dbAdapter.open();
    }
}
