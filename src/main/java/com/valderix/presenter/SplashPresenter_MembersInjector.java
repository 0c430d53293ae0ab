/*
 * Fills the six injected fields of an already constructed SplashPresenter. Each provider is asked
 * for a value on every injectMembers call, and the value is assigned directly to the matching
 * non-private field. create and the constructor take the providers in the same order, and that
 * order differs from the field order in SplashPresenter, so callers must match the parameter list
 * here.
 */
package com.valderix.presenter;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GetPendingNexSteps> getPendingNexStepsProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  public SplashPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getPendingNexStepsProvider = getPendingNexStepsProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new SplashPresenter_MembersInjector(
        apiControllerProvider,
        dbAdapterProvider,
        analyticsManagerProvider,
        getPendingNexStepsProvider,
        userDatabaseManagerProvider,
        getAccountStateInformationProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All six fields are set before SplashPresenter_Factory.get returns the presenter. This
    // matters because onCreate calls apiController, getPendingNexSteps and userDatabaseManager
    // directly, and analyticsManager is used in onResume. Repeated injection overwrites the
    // earlier values.
    instance.apiController = apiControllerProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.getPendingNexSteps = getPendingNexStepsProvider.get();
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
    instance.getAccountStateInformation = getAccountStateInformationProvider.get();
  }
}
