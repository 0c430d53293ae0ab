/*
 * Contract for loading appointments either page by page with an updated marker, or within a start
 * and end time window; both calls share one callback, which also reports a total page count.
 */
package com.valderix.domain;

import com.valderix.bo.ApptSRO;

import java.util.List;

public interface UpcomingAppointment {

  interface UpcomingAppointmentCallback {
    void onAppointmentsLoaded(List<ApptSRO> data, int totalPages);

    void onDataNotAvailable(String error);
  }

  void getUpcomingAppointments(int page, String updated, UpcomingAppointmentCallback upcomingAppointmentCallback);

  void fetchAppointmentsByTime(long startTime, long endTime, UpcomingAppointmentCallback upcomingAppointmentCallback);
}
