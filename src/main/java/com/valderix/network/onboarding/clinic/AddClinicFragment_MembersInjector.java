/*
 * Supplies the AddClinicFragment presenter for Dagger. Each injectMembers call asks the provider
 * for a presenter and writes it into the fragment's field, and a null fragment is rejected with
 * NullPointerException.
 */
package com.valderix.network.onboarding.clinic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClinicFragment_MembersInjector implements MembersInjector<AddClinicFragment> {
  private final Provider<AddClinic.Presenter> presenterProvider;

  public AddClinicFragment_MembersInjector(Provider<AddClinic.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddClinicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so the presenter field must stay non-private.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddClinicFragment> create(
          Provider<AddClinic.Presenter> presenterProvider) {
    return new AddClinicFragment_MembersInjector(presenterProvider);
  }
}
