/*
 * Builds an UnconfirmedAppointmentPresenter on demand: each get() call constructs a new presenter
 * with the Context from the provider, then runs the members injector on it, so the injected fields
 * are set before the instance is returned. create() is a static shortcut for the constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnconfirmedAppointmentPresenter_Factory implements Factory<UnconfirmedAppointmentPresenter> {
  private final MembersInjector<UnconfirmedAppointmentPresenter> unconfirmedAppointmentPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public UnconfirmedAppointmentPresenter_Factory(
      MembersInjector<UnconfirmedAppointmentPresenter>
          unconfirmedAppointmentPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.unconfirmedAppointmentPresenterMembersInjector =
        unconfirmedAppointmentPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public UnconfirmedAppointmentPresenter get() {
    // Injection happens after the constructor returns, so constructor code must not use dbAdapter,
    // apiController or parsingExecutor.
    return MembersInjectors.injectMembers(
        unconfirmedAppointmentPresenterMembersInjector,
        new UnconfirmedAppointmentPresenter(baseContextProvider.get()));
  }

  public static Factory<UnconfirmedAppointmentPresenter> create(
      MembersInjector<UnconfirmedAppointmentPresenter>
          unconfirmedAppointmentPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new UnconfirmedAppointmentPresenter_Factory(
        unconfirmedAppointmentPresenterMembersInjector, baseContextProvider);
  }
}
