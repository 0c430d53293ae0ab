/*
 * Sets the three @Inject fields of a ManageDetailPresenter from their providers. The static create
 * wraps the constructor with the providers, and injectMembers is called by
 * ManageDetailPresenter_Factory after each construction.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageDetailPresenter_MembersInjector
    implements MembersInjector<ManageDetailPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;
  private final Provider<ParsingExecutor> parsingExecutorProvider;
  private final Provider<ApiController> apiControllerProvider;

  /**
   * Providers are kept rather than their values, so each injection asks them again, and scoping
   * decides whether instances are shared.
   */
  public ManageDetailPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<ManageDetailPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    return new ManageDetailPresenter_MembersInjector(
        dbAdapterProvider, parsingExecutorProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(ManageDetailPresenter instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are filled one after another, so a provider that throws leaves the later
    // fields unset.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
