/*
 * Fills the presenter field of a TreatmentsSettingsFragment from a Provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and assigns the
 * result to the fragment's field.
 */
package com.valderix.fragment;

import com.valderix.presenter.TreatmentSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentsSettingsFragment_MembersInjector implements MembersInjector<TreatmentsSettingsFragment> {
  private final Provider<TreatmentSettingsPresenter> treatmentSettingsPresenterProvider;

  public TreatmentsSettingsFragment_MembersInjector(Provider<TreatmentSettingsPresenter> treatmentSettingsPresenterProvider) {
    this.treatmentSettingsPresenterProvider = treatmentSettingsPresenterProvider;
  }

  public static MembersInjector<TreatmentsSettingsFragment> create(Provider<TreatmentSettingsPresenter> treatmentSettingsPresenterProvider) {
    return new TreatmentsSettingsFragment_MembersInjector(treatmentSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(TreatmentsSettingsFragment instance) {
    // A null fragment fails here with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.treatmentSettingsPresenter = treatmentSettingsPresenterProvider.get();
  }
}
