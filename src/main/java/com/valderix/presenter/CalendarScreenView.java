/*
 * Extends the base view with what the calendar presenter reads from and pushes to the screen: the
 * shown month, the selected day, the day list, month markers and a progress dialog.
 */
package com.valderix.presenter;

import com.valderix.bo.CalenderAppointmentResponse;
import com.valderix.object.CalendarAppointment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface CalendarScreenView extends BaseView {
    Calendar getCurrentCalendar();

    void notifyCalendarView(List<CalenderAppointmentResponse.Data.Appointments> appointments);

    void refreshList(List<CalendarAppointment> calendarAppointments);

    void showOrHideProgressDialog(boolean showFlag);

    Date getSelectedDate();
}
