/*
 * Fills the three @Inject fields of TreatmentSettingsPresenter from their providers, calling get
 * once per field on each call. injectMembers rejects a null instance with a NullPointerException
 * before touching any provider. It assigns the fields directly, which works because they are
 * package-private and this class is in the same package.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentSettingsPresenter_MembersInjector
    implements MembersInjector<TreatmentSettingsPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;
  private final Provider<ApiController> apiControllerProvider;
  private final Provider<ParsingExecutor> parsingExecutorProvider;

  public TreatmentSettingsPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
  }

  public static MembersInjector<TreatmentSettingsPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    return new TreatmentSettingsPresenter_MembersInjector(
        dbAdapterProvider, apiControllerProvider, parsingExecutorProvider);
  }

  @Override
  public void injectMembers(TreatmentSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so whether instances are shared depends on how
    // the providers behave.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
  }
}
