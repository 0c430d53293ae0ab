/*
 * Callback contract for delivering a loaded appointment list or an error message; the outer
 * interface declares only this callback type.
 */
package com.valderix.domain;

import com.valderix.bo.ApptSRO;

import java.util.List;

public interface CalendarAppointment {

  interface CalendarAppointmentCallback {
    void onAppointmentsLoaded(List<ApptSRO> data);

    void onDataNotAvailable(String error);
  }
}
