/*
 * Dagger factory that builds a PublicMessageManager. Each get call constructs a fresh instance
 * from the database provider, then passes it through the members injector so ravenStorage is set
 * before the instance is returned. The static create method only wraps the two dependencies;
 * nothing is built until get runs.
 */
package com.valderix.im4a.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublicMessageManager_Factory implements Factory<PublicMessageManager> {
  private final MembersInjector<PublicMessageManager> publicMessageManagerMembersInjector;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public PublicMessageManager_Factory(
      MembersInjector<PublicMessageManager> publicMessageManagerMembersInjector,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.publicMessageManagerMembersInjector = publicMessageManagerMembersInjector;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * Injection runs after construction, so a provider call made inside the constructor would still
   * see ravenStorage unset.
   */
  @Override
  public PublicMessageManager get() {
    return MembersInjectors.injectMembers(
        publicMessageManagerMembersInjector, new PublicMessageManager(sqLiteDatabaseProvider.get()));
  }

  public static Factory<PublicMessageManager> create(
      MembersInjector<PublicMessageManager> publicMessageManagerMembersInjector,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new PublicMessageManager_Factory(
        publicMessageManagerMembersInjector, sqLiteDatabaseProvider);
  }
}
