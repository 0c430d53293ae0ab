/*
 * Sets the activity's db field for Dagger: create wraps a Provider, and each injectMembers call
 * assigns db from that provider's get().
 */
package com.valderix.activity;

import com.valderix.database.DBAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignSelfPackageActivity_MembersInjector implements MembersInjector<AssignSelfPackageActivity> {
  private final Provider<DBAdapter> dbProvider;

  public AssignSelfPackageActivity_MembersInjector(Provider<DBAdapter> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AssignSelfPackageActivity> create(Provider<DBAdapter> dbProvider) {
    return new AssignSelfPackageActivity_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(AssignSelfPackageActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
  }
}
