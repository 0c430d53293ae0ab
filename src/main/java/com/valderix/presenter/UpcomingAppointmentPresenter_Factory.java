/*
 * Dagger factory for UpcomingAppointmentPresenter: get() constructs a new presenter with the
 * Context from its provider, then runs the members injector to fill the @Inject fields before
 * returning it. Each call to get() yields a separate presenter, and create wraps the two
 * dependencies.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpcomingAppointmentPresenter_Factory implements Factory<UpcomingAppointmentPresenter> {
  private final MembersInjector<UpcomingAppointmentPresenter> upcomingAppointmentPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public UpcomingAppointmentPresenter_Factory(
      MembersInjector<UpcomingAppointmentPresenter> upcomingAppointmentPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.upcomingAppointmentPresenterMembersInjector = upcomingAppointmentPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  /**
   * Construction comes before injection, so the presenter's constructor cannot rely on its
   * injected fields.
   */
  @Override
  public UpcomingAppointmentPresenter get() {
    return (UpcomingAppointmentPresenter) MembersInjectors.injectMembers(
        upcomingAppointmentPresenterMembersInjector,
        new UpcomingAppointmentPresenter(baseContextProvider.get()));
  }

  public static Factory<UpcomingAppointmentPresenter> create(
      MembersInjector<UpcomingAppointmentPresenter> upcomingAppointmentPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new UpcomingAppointmentPresenter_Factory(
        upcomingAppointmentPresenterMembersInjector, baseContextProvider);
  }
}
