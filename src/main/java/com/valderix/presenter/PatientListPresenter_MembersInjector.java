package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientListPresenter_MembersInjector implements MembersInjector<PatientListPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  public PatientListPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<PatientListPresenter> create(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    return new PatientListPresenter_MembersInjector(dbAdapterProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(PatientListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
