package com.valderix.activity;

import com.valderix.presenter.PatientInfoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientInfoEditActivity_MembersInjector implements MembersInjector<PatientInfoEditActivity> {
  private final Provider<PatientInfoEditPresenter> patientInfoEditPresenterProvider;

  public PatientInfoEditActivity_MembersInjector(
      Provider<PatientInfoEditPresenter> patientInfoEditPresenterProvider) {
    this.patientInfoEditPresenterProvider = patientInfoEditPresenterProvider;
  }

  public static MembersInjector<PatientInfoEditActivity> create(
      Provider<PatientInfoEditPresenter> patientInfoEditPresenterProvider) {
    return new PatientInfoEditActivity_MembersInjector(patientInfoEditPresenterProvider);
  }

  @Override
  public void injectMembers(PatientInfoEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.patientInfoEditPresenter = patientInfoEditPresenterProvider.get();
  }
}
