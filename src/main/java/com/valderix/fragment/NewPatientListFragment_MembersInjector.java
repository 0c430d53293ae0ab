/*
 * Fills NewPatientListFragment's @Inject presenter field from a Dagger provider, fetching one
 * presenter for each injectMembers call.
 */
package com.valderix.fragment;

import com.valderix.presenter.PatientListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPatientListFragment_MembersInjector implements MembersInjector<NewPatientListFragment> {
  private final Provider<PatientListPresenter> patientListPresenterProvider;

  public NewPatientListFragment_MembersInjector(Provider<PatientListPresenter> patientListPresenterProvider) {
    this.patientListPresenterProvider = patientListPresenterProvider;
  }

  public static MembersInjector<NewPatientListFragment> create(Provider<PatientListPresenter> patientListPresenterProvider) {
      return new NewPatientListFragment_MembersInjector(patientListPresenterProvider);
  }

  @Override
  public void injectMembers(NewPatientListFragment instance) {
    // Rejects null up front with a clear message, instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so whether two fragments share a presenter depends on the
    // provider's scope.
    instance.patientListPresenter = patientListPresenterProvider.get();
  }
}
