package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListPresenter_MembersInjector implements MembersInjector<PaymentListPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  public PaymentListPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<PaymentListPresenter> create(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    return new PaymentListPresenter_MembersInjector(dbAdapterProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(PaymentListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
