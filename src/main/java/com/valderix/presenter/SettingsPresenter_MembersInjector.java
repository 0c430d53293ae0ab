/*
 * Dagger members injector that sets SettingsPresenter's package-private apiController and
 * dbAdapter fields. Each injectMembers call takes values from both providers.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<ApiController> apiControllerProvider;
  private final Provider<DBAdapter> dbAdapterProvider;

  public SettingsPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new SettingsPresenter_MembersInjector(apiControllerProvider, dbAdapterProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null instance is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
  }
}
