/*
 * Assigns the four dependency fields of a NewHomeScreenPresenter from their providers once the
 * factory has constructed it. The presenter's package-private fields are what make these direct
 * assignments possible.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeScreenPresenter_MembersInjector
    implements MembersInjector<NewHomeScreenPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  public NewHomeScreenPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
  }

  public static MembersInjector<NewHomeScreenPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    return new NewHomeScreenPresenter_MembersInjector(
        dbAdapterProvider,
        parsingExecutorProvider,
        apiControllerProvider,
        userDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(NewHomeScreenPresenter instance) {
    // Throws before any provider is asked for a value, so a null instance leaves nothing half
    // done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every call; whether presenters share these objects depends
    // on how each provider is scoped.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.apiController = apiControllerProvider.get();
    // start tests whatever this provider returns for null before reading the user config, and a
    // null result makes start fall back to the network tabs.
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
  }
}
