/*
 * Injects a PatientProfilePresenter into a PatientProfileActivity, taking a new value from the
 * stored Provider on each injectMembers call.
 */
package com.valderix.activity;

import com.valderix.presenter.PatientProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientProfileActivity_MembersInjector implements MembersInjector<PatientProfileActivity> {
  private final Provider<PatientProfilePresenter> patientProfilePresenterProvider;

  public PatientProfileActivity_MembersInjector(
      Provider<PatientProfilePresenter> patientProfilePresenterProvider) {
    this.patientProfilePresenterProvider = patientProfilePresenterProvider;
  }

  public static MembersInjector<PatientProfileActivity> create(
      Provider<PatientProfilePresenter> patientProfilePresenterProvider) {
    return new PatientProfileActivity_MembersInjector(patientProfilePresenterProvider);
  }

  @Override
  public void injectMembers(PatientProfileActivity instance) {
    // Rejects a null activity up front rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the Provider at injection time, so the field must be set before
    // onCreate uses it.
    instance.patientProfilePresenter = patientProfilePresenterProvider.get();
  }
}
