/*
 * Builds a NewAddPrescriptionPresenter for Dagger. get constructs the presenter with a context
 * from the provider, then lets the members injector fill its fields before returning it, so each
 * presenter handed out here has its fields already set.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewAddPrescriptionPresenter_Factory implements Factory<NewAddPrescriptionPresenter> {
  private final MembersInjector<NewAddPrescriptionPresenter>
      newAddPrescriptionPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public NewAddPrescriptionPresenter_Factory(
      MembersInjector<NewAddPrescriptionPresenter> newAddPrescriptionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.newAddPrescriptionPresenterMembersInjector = newAddPrescriptionPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public NewAddPrescriptionPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // object. Each call asks the context provider again and builds a fresh presenter.
    return MembersInjectors.injectMembers(
        newAddPrescriptionPresenterMembersInjector,
        new NewAddPrescriptionPresenter(baseContextProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments in the same order.
   */
  public static Factory<NewAddPrescriptionPresenter> create(
      MembersInjector<NewAddPrescriptionPresenter> newAddPrescriptionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new NewAddPrescriptionPresenter_Factory(
        newAddPrescriptionPresenterMembersInjector, baseContextProvider);
  }
}
