package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PatientListPresenter_Factory implements Factory<PatientListPresenter> {
  private final MembersInjector<PatientListPresenter> patientListPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public PatientListPresenter_Factory(
      MembersInjector<PatientListPresenter> patientListPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.patientListPresenterMembersInjector = patientListPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PatientListPresenter get() {
    return MembersInjectors.injectMembers(
        patientListPresenterMembersInjector, new PatientListPresenter(baseContextProvider.get()));
  }

  public static Factory<PatientListPresenter> create(
      MembersInjector<PatientListPresenter> patientListPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new PatientListPresenter_Factory(patientListPresenterMembersInjector, baseContextProvider);
  }
}
