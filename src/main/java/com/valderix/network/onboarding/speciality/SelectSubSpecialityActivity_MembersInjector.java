/*
 * Injects the activity's presenter from a Dagger provider; create builds an injector around that
 * provider, and injectMembers writes the field.
 */
package com.valderix.network.onboarding.speciality;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSubSpecialityActivity_MembersInjector
    implements MembersInjector<SelectSubSpecialityActivity> {
  private final Provider<SelectSubSpeciality.Presenter> presenterProvider;

  public SelectSubSpecialityActivity_MembersInjector(
      Provider<SelectSubSpeciality.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSubSpecialityActivity> create(
      Provider<SelectSubSpeciality.Presenter> presenterProvider) {
    return new SelectSubSpecialityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSubSpecialityActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; whether the same presenter comes back each time
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
