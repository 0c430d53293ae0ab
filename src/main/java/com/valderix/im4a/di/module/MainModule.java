/*
 * Supplies app-wide objects from one Context: the context itself, a new ParsingExecutor, a
 * RavenStorage built on that context, and an SQLiteDatabase got by opening that storage. The
 * database therefore depends on the storage, which depends on the context.
 */
package com.valderix.im4a.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.executor.ParsingExecutor;

public class MainModule {
    private final Context context;
    public MainModule(Context context) {
        this.context = context;
    }

    Context provideApplicationContext() {
        return context;
    }

    public ParsingExecutor providesParsingExecutor() {
        return new ParsingExecutor();
    }

    public RavenStorage providesRavenStorage(Context applicationContext){
        return new RavenStorage(applicationContext);
    }

    public SQLiteDatabase providesSQLiteDatabase(RavenStorage ravenStorage){
        return ravenStorage.open();
    }


}
