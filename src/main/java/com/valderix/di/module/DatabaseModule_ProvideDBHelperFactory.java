/*
 * Factory for DBAdapter.DatabaseHelper with no dependencies. Its get() asks DatabaseModule for a
 * helper built over the module's stored Context and throws NullPointerException on null.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDBHelperFactory implements Factory<DBAdapter.DatabaseHelper> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDBHelperFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override 
  public DBAdapter.DatabaseHelper get() {
    // Returns a new helper per call, because the module constructs one each time.
    DBAdapter.DatabaseHelper result = module.provideDBHelper();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<DBAdapter.DatabaseHelper> create(DatabaseModule module) {
    return new DatabaseModule_ProvideDBHelperFactory(module);
  }
}
