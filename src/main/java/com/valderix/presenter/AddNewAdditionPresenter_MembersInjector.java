/*
 * Fills the three @Inject fields of an AddNewAdditionPresenter from the providers given at
 * construction. Each injectMembers call asks every provider for a value again, so whether
 * presenters share a DBAdapter, ParsingExecutor or ApiController depends on how those providers
 * are scoped.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewAdditionPresenter_MembersInjector implements MembersInjector<AddNewAdditionPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  private final Provider<ApiController> apiControllerProvider;

  public AddNewAdditionPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<AddNewAdditionPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider) {
    return new AddNewAdditionPresenter_MembersInjector(
        dbAdapterProvider, parsingExecutorProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(AddNewAdditionPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because the fields are package-private and this class is in
    // the same package.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
