/*
 * Fills the two @Inject fields of UserMedicineSyncService from Dagger providers. create wraps the
 * providers. Each injectMembers call then takes a value from each provider at that moment and
 * assigns it to the service's package-private fields, rejecting a null instance with a
 * NullPointerException.
 */
package com.valderix.service;

import com.valderix.database.DBAdapter;
import com.valderix.retrofit.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMedicineSyncService_MembersInjector
        implements MembersInjector<UserMedicineSyncService> {
    private final Provider<DBAdapter> dbAdapterProvider;

    private final Provider<ApiService> apiServiceProvider;

    public UserMedicineSyncService_MembersInjector(
            Provider<DBAdapter> dbAdapterProvider, Provider<ApiService> apiServiceProvider) {
        this.dbAdapterProvider = dbAdapterProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<UserMedicineSyncService> create(
            Provider<DBAdapter> dbAdapterProvider, Provider<ApiService> apiServiceProvider) {
        return new UserMedicineSyncService_MembersInjector(dbAdapterProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(UserMedicineSyncService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values come from get() at injection time, so whether instances are shared is decided by
        // the providers.
        instance.dbAdapter = dbAdapterProvider.get();
        instance.apiService = apiServiceProvider.get();
    }
}
