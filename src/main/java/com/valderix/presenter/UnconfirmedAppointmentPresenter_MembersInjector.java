/*
 * Assigns the presenter's three injected fields from their providers. Each injectMembers call asks
 * every provider for a value again, so whether instances are shared depends on how those providers
 * are scoped. create() wraps the constructor.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnconfirmedAppointmentPresenter_MembersInjector
    implements MembersInjector<UnconfirmedAppointmentPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  public UnconfirmedAppointmentPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
  }

  public static MembersInjector<UnconfirmedAppointmentPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    return new UnconfirmedAppointmentPresenter_MembersInjector(
        dbAdapterProvider, apiControllerProvider, parsingExecutorProvider);
  }

  @Override
  public void injectMembers(UnconfirmedAppointmentPresenter instance) {
    // A null instance fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs the presenter's fields to be visible in this package, so they cannot
    // be made private.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
  }
}
