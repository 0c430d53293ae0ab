package com.valderix.presenter;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPrescriptionPresenter_MembersInjector implements MembersInjector<AddPrescriptionPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddPrescriptionPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AddPrescriptionPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddPrescriptionPresenter_MembersInjector(
        dbAdapterProvider, parsingExecutorProvider, apiControllerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbAdapter = dbAdapterProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.apiController = apiControllerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
