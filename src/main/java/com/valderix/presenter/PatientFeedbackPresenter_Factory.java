/*
 * Builds a new PatientFeedbackPresenter on each get() call. It first constructs the presenter with
 * a context taken from the provider. It then runs the members injector, which fills dbAdapter,
 * apiController and parsingExecutor before the instance is returned. Construction must come first
 * because the fields are set on an object that already exists.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PatientFeedbackPresenter_Factory implements Factory<PatientFeedbackPresenter> {
  private final MembersInjector<PatientFeedbackPresenter> patientFeedbackPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public PatientFeedbackPresenter_Factory(
      MembersInjector<PatientFeedbackPresenter> patientFeedbackPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.patientFeedbackPresenterMembersInjector = patientFeedbackPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PatientFeedbackPresenter get() {
    // The injected fields stay null until injectMembers returns, so nothing in the presenter's
    // constructor can use them.
    return (PatientFeedbackPresenter)
        MembersInjectors.injectMembers(
            patientFeedbackPresenterMembersInjector,
            new PatientFeedbackPresenter(baseContextProvider.get()));
  }

  public static Factory<PatientFeedbackPresenter> create(
      MembersInjector<PatientFeedbackPresenter> patientFeedbackPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new PatientFeedbackPresenter_Factory(
        patientFeedbackPresenterMembersInjector, baseContextProvider);
  }
}
