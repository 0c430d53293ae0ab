/*
 * Factory for SQLiteDatabase. Each get() resolves a DBAdapter, lets DatabaseModule call open() on
 * it and returns the database, refusing null.
 */
package com.valderix.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.valderix.database.DBAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_SqLiteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final DatabaseModule module;

  private final Provider<DBAdapter> dbAdapterProvider;

  public DatabaseModule_SqLiteDatabaseFactory(
      DatabaseModule module, Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override 
  public SQLiteDatabase get() {
    // open() runs on every get(), on whichever adapter the provider returns at that call.
    SQLiteDatabase result = module.sqLiteDatabase(dbAdapterProvider.get());
    // If open() returns null, this throws NullPointerException before any caller sees the value.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SQLiteDatabase> create(
      DatabaseModule module, Provider<DBAdapter> dbAdapterProvider) {
    return new DatabaseModule_SqLiteDatabaseFactory(module, dbAdapterProvider);
  }
}
