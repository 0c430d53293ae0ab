/*
 * Dagger members injector that fills the db field of an ActivityCustomComposer with a DBAdapter
 * taken from the supplied provider each time injectMembers runs.
 */
package com.valderix.activity;

import com.valderix.database.DBAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomComposer_MembersInjector implements MembersInjector<ActivityCustomComposer> {
  private final Provider<DBAdapter> dbProvider;

  public ActivityCustomComposer_MembersInjector(Provider<DBAdapter> dbProvider) {  
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ActivityCustomComposer> create(Provider<DBAdapter> dbProvider) {  
      return new ActivityCustomComposer_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(ActivityCustomComposer instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether screens share one adapter depends on how the
    // provider is scoped.
    instance.db = dbProvider.get();
  }
}
