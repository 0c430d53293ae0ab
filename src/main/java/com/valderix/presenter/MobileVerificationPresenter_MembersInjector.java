/*
 * Fills the four injectable fields of a MobileVerificationPresenter from Dagger providers. The
 * providers are captured once, either through the constructor or through the static create
 * factory. Each call to injectMembers asks every provider for a value and assigns it straight to
 * the matching presenter field, so those fields must be reachable from this package.
 */
package com.valderix.presenter;

import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerificationPresenter_MembersInjector implements MembersInjector<MobileVerificationPresenter> {
  /**
   * One provider per injected field, kept and reused for every injection.
   */
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  private final Provider<GetPendingNexSteps> getPendingNexStepsProvider;

  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  public MobileVerificationPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
    this.getPendingNexStepsProvider = getPendingNexStepsProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  public static MembersInjector<MobileVerificationPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider,
      Provider<GetPendingNexSteps> getPendingNexStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new MobileVerificationPresenter_MembersInjector(
        apiControllerProvider,
        userDatabaseManagerProvider,
        getPendingNexStepsProvider,
        getAccountStateInformationProvider);
  }

  /**
   * A null instance fails with NullPointerException before any provider is consulted. Providers
   * are queried again on every call, so whether two presenters share an object depends on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(MobileVerificationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
    instance.getPendingNexSteps = getPendingNexStepsProvider.get();
    instance.getAccountStateInformation = getAccountStateInformationProvider.get();
  }
}
