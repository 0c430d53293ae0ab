/*
 * Fills the three injected fields of AppointmentViewActivity from Dagger providers. create wraps
 * one Provider per dependency. injectMembers calls each provider once per call and writes the
 * result straight into the activity's package-private fields. The activity must be injected before
 * it uses the database, API or parsing helpers.
 */
package com.valderix.activity;

import com.valderix.database.DBAdapter;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentViewActivity_MembersInjector implements
    MembersInjector<AppointmentViewActivity> {
  private final Provider<ParsingExecutor<SubmitApiResponse>> parsingExecutorProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  public AppointmentViewActivity_MembersInjector(
      Provider<ParsingExecutor<SubmitApiResponse>> parsingExecutorProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider) {
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<AppointmentViewActivity> create(
      Provider<ParsingExecutor<SubmitApiResponse>> parsingExecutorProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider) {
    return new AppointmentViewActivity_MembersInjector(
        parsingExecutorProvider, dbAdapterProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(AppointmentViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
