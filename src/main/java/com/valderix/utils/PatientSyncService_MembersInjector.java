/*
 * Fills PatientSyncService's two injected fields from their providers, calling each provider's
 * get() on every injection; create is a static factory that does the same as the constructor.
 * Injecting into null throws NullPointerException before any provider is used.
 */
package com.valderix.utils;

import com.valderix.database.DBAdapter;
import com.valderix.retrofit.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientSyncService_MembersInjector
    implements MembersInjector<PatientSyncService> {
  private final Provider<DBAdapter> mDBAdapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PatientSyncService_MembersInjector(
      Provider<DBAdapter> mDBAdapterProvider, Provider<ApiService> apiServiceProvider) {
    this.mDBAdapterProvider = mDBAdapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PatientSyncService> create(
      Provider<DBAdapter> mDBAdapterProvider, Provider<ApiService> apiServiceProvider) {
    return new PatientSyncService_MembersInjector(mDBAdapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(PatientSyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDBAdapter = mDBAdapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
