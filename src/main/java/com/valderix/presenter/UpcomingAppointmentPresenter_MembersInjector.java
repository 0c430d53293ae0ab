/*
 * Fills UpcomingAppointmentPresenter's four @Inject fields from three providers by assigning the
 * fields directly. Both UpcomingAppointment fields draw from one provider, so whether the list and
 * day loaders share an instance depends on how that provider is scoped.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.UpcomingAppointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingAppointmentPresenter_MembersInjector
    implements MembersInjector<UpcomingAppointmentPresenter> {
  /**
   * The one provider behind both upcomingAppointmentForDay and upcomingAppointmentForList.
   */
  private final Provider<UpcomingAppointment>
      upcomingAppointmentForDayAndUpcomingAppointmentForListProvider;

  private final Provider<CalendarAppointment> calendarAppointmentProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public UpcomingAppointmentPresenter_MembersInjector(
      Provider<UpcomingAppointment> upcomingAppointmentForDayAndUpcomingAppointmentForListProvider,
      Provider<CalendarAppointment> calendarAppointmentProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.upcomingAppointmentForDayAndUpcomingAppointmentForListProvider =
        upcomingAppointmentForDayAndUpcomingAppointmentForListProvider;
    this.calendarAppointmentProvider = calendarAppointmentProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static MembersInjector<UpcomingAppointmentPresenter> create(
      Provider<UpcomingAppointment>
          upcomingAppointmentForDayAndUpcomingAppointmentForListProvider,
      Provider<CalendarAppointment> calendarAppointmentProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new UpcomingAppointmentPresenter_MembersInjector(
        upcomingAppointmentForDayAndUpcomingAppointmentForListProvider,
        calendarAppointmentProvider,
        dbAdapterProvider);
  }

  @Override
  public void injectMembers(UpcomingAppointmentPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two separate get() calls are made on the same provider, one for the day field and one for
    // the list field below.
    instance.upcomingAppointmentForDay =
        upcomingAppointmentForDayAndUpcomingAppointmentForListProvider.get();
    instance.calendarAppointment = calendarAppointmentProvider.get();
    instance.upcomingAppointmentForList =
        upcomingAppointmentForDayAndUpcomingAppointmentForListProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
  }
}
