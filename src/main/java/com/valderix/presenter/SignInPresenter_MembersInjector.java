/*
 * Fills SignInPresenter's five @Inject fields from one Provider each. injectMembers asks every
 * provider for a value at call time, so whether instances are shared depends on how each provider
 * is bound. It writes the presenter's package-private fields directly, which requires it to sit in
 * the same package. create forwards to the constructor.
 */
package com.valderix.presenter;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  private final Provider<GetPendingNexSteps> getPendingNexStepsProvider;

  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  public SignInPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
    this.getPendingNexStepsProvider = getPendingNexStepsProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If one provider's get() throws, the fields after it are
    // left unset.
    instance.apiController = apiControllerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
    instance.getPendingNexSteps = getPendingNexStepsProvider.get();
    instance.getAccountStateInformation = getAccountStateInformationProvider.get();
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new SignInPresenter_MembersInjector(
        apiControllerProvider,
        analyticsManagerProvider,
        userDatabaseManagerProvider,
        getPendingNexStepsProvider,
        getAccountStateInformationProvider);
  }
}
