/*
 * Dagger factory for AddClinicPresenter. Each get() builds a new presenter from the provided
 * Context and then runs the members injector on it, so the injected fields are set before the
 * caller receives the instance, though not during the constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddClinicPresenter_Factory implements Factory<AddClinicPresenter> {
  private final MembersInjector<AddClinicPresenter> addClinicPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public AddClinicPresenter_Factory(
      MembersInjector<AddClinicPresenter> addClinicPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.addClinicPresenterMembersInjector = addClinicPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public AddClinicPresenter get() {
    // injectMembers returns the same instance it was given, after its fields are filled.
    return MembersInjectors.injectMembers(
        addClinicPresenterMembersInjector, new AddClinicPresenter(baseContextProvider.get()));
  }

  public static Factory<AddClinicPresenter> create(
      MembersInjector<AddClinicPresenter> addClinicPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new AddClinicPresenter_Factory(addClinicPresenterMembersInjector, baseContextProvider);
  }
}
