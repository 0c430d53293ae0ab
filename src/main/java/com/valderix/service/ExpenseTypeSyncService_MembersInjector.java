/*
 * Fills the database adapter and API service fields of an ExpenseTypeSyncService from two Dagger
 * providers. The providers themselves are kept, not their values, so every injectMembers call asks
 * both providers again; whether that yields a new object or a shared one depends on how each is
 * bound.
 */
package com.valderix.service;

import com.valderix.database.DBAdapter;
import com.valderix.retrofit.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseTypeSyncService_MembersInjector
        implements MembersInjector<ExpenseTypeSyncService> {
    private final Provider<DBAdapter> dbAdapterProvider;

    private final Provider<ApiService> apiServiceProvider;

    public ExpenseTypeSyncService_MembersInjector(
            Provider<DBAdapter> dbAdapterProvider, Provider<ApiService> apiServiceProvider) {
        this.dbAdapterProvider = dbAdapterProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ExpenseTypeSyncService> create(
            Provider<DBAdapter> dbAdapterProvider, Provider<ApiService> apiServiceProvider) {
        return new ExpenseTypeSyncService_MembersInjector(dbAdapterProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(ExpenseTypeSyncService instance) {
        // A null instance fails at once with a NullPointerException, before either provider is
        // asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dbAdapter = dbAdapterProvider.get();
        instance.apiService = apiServiceProvider.get();
    }
}
