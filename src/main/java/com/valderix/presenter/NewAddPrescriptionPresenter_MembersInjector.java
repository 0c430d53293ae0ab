/*
 * Fills the three dependency fields of a NewAddPrescriptionPresenter from their providers after
 * the factory has constructed it. The fields are assigned directly rather than through setters, so
 * the presenter must keep them visible to this package.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddPrescriptionPresenter_MembersInjector
    implements MembersInjector<NewAddPrescriptionPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  private final Provider<ApiController> apiControllerProvider;

  public NewAddPrescriptionPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<NewAddPrescriptionPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    return new NewAddPrescriptionPresenter_MembersInjector(
        dbAdapterProvider, parsingExecutorProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(NewAddPrescriptionPresenter instance) {
    // A null instance fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether presenters share these objects depends on
    // how each provider is scoped.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
