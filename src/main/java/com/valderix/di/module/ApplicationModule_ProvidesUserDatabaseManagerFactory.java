/*
 * Factory for UserDatabaseManager. On each get() it resolves an SQLiteDatabase from its provider
 * and hands it to ApplicationModule, which looks up the manager through UserDatabaseManager's
 * static accessor; a null result is then rejected.
 */
package com.valderix.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.valderix.database.UserDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserDatabaseManagerFactory implements Factory<UserDatabaseManager> {
  private final ApplicationModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public ApplicationModule_ProvidesUserDatabaseManagerFactory(
      ApplicationModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override 
  public UserDatabaseManager get() {
    // The provider is queried on every get(), so the lookup receives whatever database the
    // provider yields at that moment.
    UserDatabaseManager result =
        module.providesUserDatabaseManager(sqLiteDatabaseProvider.get());
    // A null from the static accessor surfaces here as a NullPointerException.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<UserDatabaseManager> create(
      ApplicationModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new ApplicationModule_ProvidesUserDatabaseManagerFactory(
        module, sqLiteDatabaseProvider);
  }
}
