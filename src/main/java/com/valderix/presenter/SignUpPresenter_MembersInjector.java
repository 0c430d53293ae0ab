/*
 * Fills the injected fields of an already constructed SignUpPresenter. Each of the four providers
 * is asked for a value, and the value is assigned directly to the matching non-private field of
 * the presenter. The same injector can fill any number of presenters, and every injectMembers call
 * asks the providers again.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor> parsingExecuterProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  public SignUpPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecuterProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecuterProvider = parsingExecuterProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
  }

  public static MembersInjector<SignUpPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecuterProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    return new SignUpPresenter_MembersInjector(
        apiControllerProvider, parsingExecuterProvider, dbAdapterProvider, userDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    // A null target fails with NullPointerException before any provider is called, so no provider
    // work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain assignments, so injecting the same presenter twice overwrites the earlier
    // values. Whether get returns a shared or a new object depends on how each provider is set up.
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecuter = parsingExecuterProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
  }
}
