/*
 * Adapts MainModule's database provision to a Dagger Factory. Each get pulls a RavenStorage from
 * the given provider, and the module returns that storage's open() result, so open runs on every
 * call. If open yields null, the check throws instead of returning it.
 */
package com.valderix.im4a.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.valderix.im4a.database.RavenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesSQLiteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final MainModule module;

  private final Provider<RavenStorage> ravenStorageProvider;

  public MainModule_ProvidesSQLiteDatabaseFactory(
      MainModule module,
      Provider<RavenStorage> ravenStorageProvider) {
    this.module = module;
    this.ravenStorageProvider = ravenStorageProvider;
  }

  @Override
  public SQLiteDatabase get() {
    // The storage is fetched before open is called, so the storage provider runs first on every
    // call.
    SQLiteDatabase provided = module.providesSQLiteDatabase(ravenStorageProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SQLiteDatabase> create(
      MainModule module,
      Provider<RavenStorage> ravenStorageProvider) {
    return new MainModule_ProvidesSQLiteDatabaseFactory(module, ravenStorageProvider);
  }
}
