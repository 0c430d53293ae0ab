/*
 * Builds a new PatientInfoEditPresenter on each get() call. It first constructs the presenter with
 * a context taken from the provider. It then runs the members injector, which fills apiController,
 * parsingExecutor and dbAdapter before the instance is returned. Construction must come first
 * because the fields are set on an object that already exists.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PatientInfoEditPresenter_Factory implements Factory<PatientInfoEditPresenter> {
  private final MembersInjector<PatientInfoEditPresenter> patientInfoEditPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public PatientInfoEditPresenter_Factory(
      MembersInjector<PatientInfoEditPresenter> patientInfoEditPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.patientInfoEditPresenterMembersInjector = patientInfoEditPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PatientInfoEditPresenter get() {
    // The injected fields stay null until injectMembers returns, so nothing in the presenter's
    // constructor can use them.
    return (PatientInfoEditPresenter)
        MembersInjectors.injectMembers(
            patientInfoEditPresenterMembersInjector,
            new PatientInfoEditPresenter(baseContextProvider.get()));
  }

  public static Factory<PatientInfoEditPresenter> create(
      MembersInjector<PatientInfoEditPresenter> patientInfoEditPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new PatientInfoEditPresenter_Factory(
        patientInfoEditPresenterMembersInjector, baseContextProvider);
  }
}
