/*
 * Fills the two @Inject fields of ConsultantSyncService from the providers passed to create. Each
 * injection calls each provider's get once, so the service receives whatever instance the provider
 * returns at that moment.
 */
package com.valderix.service;

import com.valderix.database.DBAdapter;
import com.valderix.retrofit.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultantSyncService_MembersInjector implements MembersInjector<ConsultantSyncService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public ConsultantSyncService_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<DBAdapter> dbAdapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static MembersInjector<ConsultantSyncService> create(
      Provider<ApiService> apiServiceProvider, Provider<DBAdapter> dbAdapterProvider) {
    return new ConsultantSyncService_MembersInjector(apiServiceProvider, dbAdapterProvider);
  }

  @Override
  public void injectMembers(ConsultantSyncService instance) {
    // A null target is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
  }
}
