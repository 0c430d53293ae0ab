/*
 * Supplies app-wide objects. A new AnalyticsManager and a new ParsingExecutor are built on each
 * call, and a UserDatabaseManager is fetched through its static accessor for a given
 * SQLiteDatabase.
 */
package com.valderix.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.Valderix;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.jsonparser.ParsingExecutor;

/**
 * Wraps the Valderix application object, which is handed out as the app-wide Context.
 */
public class ApplicationModule {

    private final Valderix valderix;

    public ApplicationModule(Valderix valderix) {
        this.valderix = valderix;
    }

    /**
     * Returns the stored application instance itself, so every Context request receives the same
     * object.
     */
    Context provideApplicationContext() {
        return valderix;
    }

    AnalyticsManager providesAnalyticsManager() {
        return new AnalyticsManager();
    }

    ParsingExecutor providesParsingExecutor() {
        return new ParsingExecutor<>();
    }

    UserDatabaseManager providesUserDatabaseManager(SQLiteDatabase sqLiteDatabase) {
        return UserDatabaseManager.getUserDatabaseManager(sqLiteDatabase);
    }
}
