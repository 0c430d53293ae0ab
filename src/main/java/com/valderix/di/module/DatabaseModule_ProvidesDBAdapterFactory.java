/*
 * Adapts the module's providesDBAdapter method to a Dagger factory fed by a provider of the
 * database helper. create and the constructor both just store their arguments.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get builds a new DBAdapter over the helper that the provider gives.
 */
public final class DatabaseModule_ProvidesDBAdapterFactory implements Factory<DBAdapter> {
  private final DatabaseModule module;

  private final Provider<DBAdapter.DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvidesDBAdapterFactory(
      DatabaseModule module, Provider<DBAdapter.DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DBAdapter get() {
    // The helper is requested from its provider on every get, before the module call; a null
    // adapter result throws NullPointerException below.
    DBAdapter result = module.providesDBAdapter(databaseHelperProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<DBAdapter> create(
      DatabaseModule module, Provider<DBAdapter.DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvidesDBAdapterFactory(module, databaseHelperProvider);
  }
}
