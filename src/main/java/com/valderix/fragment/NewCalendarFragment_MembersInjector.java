/*
 * Supplies NewCalendarFragment with its CalendarPresenter from a Dagger provider.
 */
package com.valderix.fragment;

import com.valderix.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCalendarFragment_MembersInjector
    implements MembersInjector<NewCalendarFragment> {
  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public NewCalendarFragment_MembersInjector(Provider<CalendarPresenter> calendarPresenterProvider) {
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<NewCalendarFragment> create(
      Provider<CalendarPresenter> calendarPresenterProvider) {
    return new NewCalendarFragment_MembersInjector(calendarPresenterProvider);
  }

  @Override
  public void injectMembers(NewCalendarFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the package-private field directly; a fresh get happens on every injection.
    instance.calendarPresenter = calendarPresenterProvider.get();
  }
}
