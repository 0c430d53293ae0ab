/*
 * Dagger factory for TreatmentSettingsPresenter. get constructs a presenter with the Context from
 * the provider, then passes it to the members injector, which fills the dbAdapter, apiController
 * and parsingExecutor fields. Each call to get yields a new instance; create wraps the
 * constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TreatmentSettingsPresenter_Factory
    implements Factory<TreatmentSettingsPresenter> {
  private final MembersInjector<TreatmentSettingsPresenter> treatmentSettingsPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public TreatmentSettingsPresenter_Factory(
      MembersInjector<TreatmentSettingsPresenter> treatmentSettingsPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.treatmentSettingsPresenterMembersInjector = treatmentSettingsPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public TreatmentSettingsPresenter get() {
    // The injected fields stay null until injectMembers returns, so the presenter's constructor
    // cannot use them.
    return MembersInjectors.injectMembers(
        treatmentSettingsPresenterMembersInjector,
        new TreatmentSettingsPresenter(baseContextProvider.get()));
  }

  public static Factory<TreatmentSettingsPresenter> create(
      MembersInjector<TreatmentSettingsPresenter> treatmentSettingsPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new TreatmentSettingsPresenter_Factory(
        treatmentSettingsPresenterMembersInjector, baseContextProvider);
  }
}
