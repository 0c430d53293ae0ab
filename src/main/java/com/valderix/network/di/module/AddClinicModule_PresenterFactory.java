/*
 * Dagger Factory that builds AddClinic.Presenter through AddClinicModule.presenter. It holds the
 * module plus four providers, one per presenter argument. Each get() pulls a value from every
 * provider, calls the module and checks the result is not null. No instance is retained between
 * calls.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.AddClinicOnBoarding;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.onboarding.clinic.AddClinic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddClinicModule_PresenterFactory implements Factory<AddClinic.Presenter> {
  private final AddClinicModule module;

  private final Provider<Context> contextProvider;

  /**
   * Feeds the presenter's interactor argument. This could be a factory for
   * AddClinicModule.addClinicOnBoarding, but this class only sees the Provider interface.
   */
  private final Provider<AddClinicOnBoarding> addClinicOnBoardingProvider;

  /**
   * Fetched on every get(), so the pending-steps object is only as shared as its provider makes
   * it.
   */
  private final Provider<GetPendingSteps> getPendingStepsProvider;

  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  public AddClinicModule_PresenterFactory(
      AddClinicModule module,
      Provider<Context> contextProvider,
      Provider<AddClinicOnBoarding> addClinicOnBoardingProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.addClinicOnBoardingProvider = addClinicOnBoardingProvider;
    this.getPendingStepsProvider = getPendingStepsProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  @Override
  public AddClinic.Presenter get() {
    // All four providers are queried once per get(), in the order context, onboarding, pending
    // steps, account state.
    AddClinic.Presenter provided = module.presenter(contextProvider.get(), addClinicOnBoardingProvider.get(), getPendingStepsProvider.get(), getAccountStateInformationProvider.get());
    // A null from the module causes a NullPointerException here, carrying the quoted message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static factory method with the same five parameters as the constructor, returned as Factory.
   */
  public static Factory<AddClinic.Presenter> create(
      AddClinicModule module,
      Provider<Context> contextProvider,
      Provider<AddClinicOnBoarding> addClinicOnBoardingProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new AddClinicModule_PresenterFactory(module, contextProvider, addClinicOnBoardingProvider, getPendingStepsProvider, getAccountStateInformationProvider);
  }
}
