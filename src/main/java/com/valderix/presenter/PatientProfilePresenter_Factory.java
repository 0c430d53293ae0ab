package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PatientProfilePresenter_Factory implements Factory<PatientProfilePresenter> {
  private final MembersInjector<PatientProfilePresenter> patientProfilePresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public PatientProfilePresenter_Factory(
      MembersInjector<PatientProfilePresenter> patientProfilePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.patientProfilePresenterMembersInjector = patientProfilePresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PatientProfilePresenter get() {
    return MembersInjectors.injectMembers(
        patientProfilePresenterMembersInjector,
        new PatientProfilePresenter(baseContextProvider.get()));
  }

  public static Factory<PatientProfilePresenter> create(
      MembersInjector<PatientProfilePresenter> patientProfilePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new PatientProfilePresenter_Factory(
        patientProfilePresenterMembersInjector, baseContextProvider);
  }
}
