/*
 * Builds CalendarPresenter instances for dependency injection. Each get() call constructs a
 * presenter with a context from its provider and then runs the members injector to fill the
 * presenter's database and API fields.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public CalendarPresenter_Factory(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.calendarPresenterMembersInjector = calendarPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Construction comes first, and field injection follows on the same instance, which is then
    // returned.
    return MembersInjectors.injectMembers(
        calendarPresenterMembersInjector, new CalendarPresenter(baseContextProvider.get()));
  }

  public static Factory<CalendarPresenter> create(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    // Static entry point that wraps the given injector and provider in a new factory.
    return new CalendarPresenter_Factory(calendarPresenterMembersInjector, baseContextProvider);
  }
}
