/*
 * Sets a PatientFeedbackCategoryFragment's presenter field from a Provider, asking the provider
 * for a value on each injectMembers call. Whether that value is a new presenter or a shared one
 * depends on the provider.
 */
package com.valderix.fragment;

import com.valderix.presenter.PatientFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientFeedbackCategoryFragment_MembersInjector implements MembersInjector<PatientFeedbackCategoryFragment> {
  private final Provider<PatientFeedbackPresenter> patientfeedbackPresenterProvider;

  public PatientFeedbackCategoryFragment_MembersInjector(
      Provider<PatientFeedbackPresenter> patientfeedbackPresenterProvider) {
    this.patientfeedbackPresenterProvider = patientfeedbackPresenterProvider;
  }

  public static MembersInjector<PatientFeedbackCategoryFragment> create(
      Provider<PatientFeedbackPresenter> patientfeedbackPresenterProvider) {
    return new PatientFeedbackCategoryFragment_MembersInjector(patientfeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(PatientFeedbackCategoryFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay visible within this package.
    instance.patientfeedbackPresenter = patientfeedbackPresenterProvider.get();
  }
}
