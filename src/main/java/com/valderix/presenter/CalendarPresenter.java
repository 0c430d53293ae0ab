/*
 * Drives a calendar screen from a local database and syncs whole months from a server when a month
 * may not be stored. When the view is created, the presenter reads the shown month locally and
 * also requests that month from the server under request id 2058. The reply is parsed with
 * LoganSquare and written to the database on a background executor. The selected day's list and
 * the month's markers are then posted to the view on the main thread. Month navigation goes
 * through mayBeFetchAppointments, which chooses a local read or a server sync. dbAdapter and
 * apiController are set by field injection after construction.
 */
package com.valderix.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.bo.CalenderAppointmentResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.object.CalendarAppointment;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CalendarPresenter extends BasePresenterImpl<CalendarScreenView> implements ApiDataReceiveCallback {
    /**
     * Set by CalendarPresenter_MembersInjector, so it is null until injectMembers has run.
     */
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiController apiController;

    /**
     * Package-private, so instances come from CalendarPresenter_Factory, which also injects the
     * fields.
     */
    CalendarPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The local read runs first, so stored data can appear before the server reply adds to it.
        fetchCurrentMonthAndNotifyView();
        syncAppointmentsFromServer();
    }

    /**
     * Requests the month shown by the view, from day 1 at 00:00 to the last day at 23:59, sent as
     * epoch-millisecond strings. Seconds and milliseconds are not reset, so both ends keep the
     * values from the view's calendar.
     */
    private void syncAppointmentsFromServer() {
        // The same id is checked in onDataReceived to recognise the reply.
        RequestBuilder requestBuilder = new RequestBuilder(2058);
        Map<String, String> params = new ArrayMap<>();
        String update = AppPreferences.getPatientListUpdateTime(baseContext);
        // The updated parameter is sent only when a stored update time is non-empty.
        if (!TextUtils.isEmpty(update))
            params.put("updated", update);

        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
        startDateCal.set(Calendar.DATE, 1);
        startDateCal.set(Calendar.HOUR_OF_DAY, 0);
        startDateCal.set(Calendar.MINUTE, 0);

        params.put("startTime", String.valueOf(startDateCal.getTimeInMillis()));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
        // getActualMaximum gives the length of this month, for example 29 in a leap-year February,
        // so endTime falls on its last day.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        params.put("endTime", String.valueOf(calendar.getTimeInMillis()));
        requestBuilder.setExtraParameters(params);
        // Hidden again in onDataReceived for id 2058, whether parsing succeeds or throws an
        // IOException.
        view.showOrHideProgressDialog(true);
        apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onDataReceived(String data, int method) {
        // Replies with any other method id are ignored.
        if (method == 2058) {
            try {
                CalenderAppointmentResponse calenderAppointmentResponse = LoganSquare.parse(data, CalenderAppointmentResponse.class);
                // The database write is only queued here. The dialog is hidden before the write
                // and the view refresh finish.
                addDataToDataBase(calenderAppointmentResponse.getData().getAppointments());
                view.showOrHideProgressDialog(false);
            } catch (IOException e) {
                e.printStackTrace();
                view.showOrHideProgressDialog(false);
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Stores each appointment and then its patient. It then reads the selected day back from the
     * database, so the list shows merged local data rather than the raw reply.
     */
    private void addDataToDataBase(final List<CalenderAppointmentResponse.Data.Appointments> appointments) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            for (CalenderAppointmentResponse.Data.Appointments appointment : appointments) {
                dbAdapter.addAppointmentSRO(appointment.getAppointmentSRO(), appointment.getPatientSRO());
                dbAdapter.addPatientSRO(appointment.getPatientSRO());
            }

            final List<CalendarAppointment> calendarAppointments;
            // The view is read here off the main thread. If it is gone, no day list is read, and
            // the posted block below does nothing.
            if (view != null) {
                calendarAppointments = dbAdapter.getCalendarAppointments(view.getSelectedDate());
            } else
                calendarAppointments = null;

            // View updates are posted to the main looper, because this code runs on a background
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view != null) {
                    view.refreshList(calendarAppointments);
                    view.notifyCalendarView(appointments);
                }
            });
        });
    }

    /**
     * Reads one day's appointments in the background and hands them to refreshList on the main
     * thread.
     */
    public void fetchCurrentDayAppointments(final Date selectedDate) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<CalendarAppointment> calendarAppointments = dbAdapter.getCalendarAppointments(selectedDate);

            new Handler(Looper.getMainLooper()).post(() -> {
                view.refreshList(calendarAppointments);
            });
        });
    }

    /**
     * Decides whether the month being moved to is served from the database or synced from the
     * server. Moving back, months at or after the oldest stored appointment's month are read
     * locally. Moving forward, months up to the current month are read locally. Year and month
     * are compared together.
     */
    public void mayBeFetchAppointments(boolean isStartCalendar) {
        // The oldest stored appointment start time sets the lower bound for local reads when
        // moving back.
        Date oldestDate = dbAdapter.getOldestApntmntStrtTime();
        Calendar oldCal = Utils.getCalender();
        oldCal.setTime(oldestDate);
        if (isStartCalendar) {
            //get prev month appointments
            if (monthIndex(view.getCurrentCalendar()) >= monthIndex(oldCal)) {
                fetchCurrentMonthAndNotifyView();
            } else {
                syncAppointmentsFromServer();
            }
        } else {
            //get next month appointments
            if (monthIndex(view.getCurrentCalendar()) <= monthIndex(Calendar.getInstance())) {
                fetchCurrentMonthAndNotifyView();
            } else {
                syncAppointmentsFromServer();
            }
        }
    }

    /**
     * Combines year and zero-based month into one comparable count. For example, year Y month 11
     * gives 12Y+11, one less than 12Y+12 for year Y+1 month 0.
     */
    private static int monthIndex(Calendar cal) {
        return cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
    }

    /**
     * Reads the shown month's appointments from the database and posts the selected day's list
     * plus month markers to the view. Each stored CalendarAppointment is copied into the
     * response's Appointments type, so notifyCalendarView gets the same type as on the server
     * path.
     */
    public void fetchCurrentMonthAndNotifyView() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<CalenderAppointmentResponse.Data.Appointments> appointments = new ArrayList<>();
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
            startDateCal.set(Calendar.DATE, 1);
            startDateCal.set(Calendar.HOUR_OF_DAY, 0);
            startDateCal.set(Calendar.MINUTE, 0);


            Calendar endDateCal = Calendar.getInstance();
            endDateCal.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
            endDateCal.set(Calendar.DATE, endDateCal.getActualMaximum(Calendar.DATE));
            endDateCal.set(Calendar.HOUR_OF_DAY, 23);
            endDateCal.set(Calendar.MINUTE, 59);

            List<CalendarAppointment> calendarAppointments;

            // An empty selected clinic location id uses the unfiltered query. Any other id goes to
            // getCalendarAppointmentsByCli. Both calls take the end date before the start date.
            if ("".equalsIgnoreCase(AppPreferences.getSelectedClinicLocationId(baseContext))) {
                calendarAppointments = dbAdapter.getCalendarAppointments(endDateCal.getTime(), startDateCal.getTime());
            } else {
                calendarAppointments = dbAdapter.getCalendarAppointmentsByCli(endDateCal.getTime(), startDateCal.getTime(), AppPreferences.getSelectedClinicLocationId(baseContext));
            }

            final List<CalendarAppointment> calendarDayAppointments = dbAdapter.getCalendarAppointments(view.getSelectedDate());

            // When the month has no stored appointments, nothing is posted, so the view keeps its
            // previous list and markers.
            if (calendarAppointments != null && calendarAppointments.size() > 0) {
                for (CalendarAppointment calenderAppointment : calendarAppointments) {
                    CalenderAppointmentResponse.Data.Appointments appointmentRes = new CalenderAppointmentResponse.Data.Appointments();
                    appointmentRes.setPatientSRO(calenderAppointment.getPatientSRO());
                    appointmentRes.setAppointmentSRO(calenderAppointment.getAppointmentSRO());
                    appointments.add(appointmentRes);
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    view.refreshList(calendarDayAppointments);
                    view.notifyCalendarView(appointments);
                });
            }
        });
    }

    /**
     * Like the month read above, but the whole month goes to refreshList instead of only the
     * selected day, and no markers are sent.
     */
    public void showAllAppointmentsAsList() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            List<CalendarAppointment> calendarAppointments;
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
            startDateCal.set(Calendar.DATE, 1);
            startDateCal.set(Calendar.HOUR_OF_DAY, 0);
            startDateCal.set(Calendar.MINUTE, 0);


            Calendar endDateCal = Calendar.getInstance();
            endDateCal.setTimeInMillis(view.getCurrentCalendar().getTimeInMillis());
            endDateCal.set(Calendar.DATE, endDateCal.getActualMaximum(Calendar.DATE));
            endDateCal.set(Calendar.HOUR_OF_DAY, 23);
            endDateCal.set(Calendar.MINUTE, 59);
            if ("".equalsIgnoreCase(AppPreferences.getSelectedClinicLocationId(baseContext))) {
                calendarAppointments = dbAdapter.getCalendarAppointments(endDateCal.getTime(), startDateCal.getTime());
            } else {
                calendarAppointments = dbAdapter.getCalendarAppointmentsByCli(endDateCal.getTime(), startDateCal.getTime(), AppPreferences.getSelectedClinicLocationId(baseContext));
            }

            // An empty month posts nothing, leaving the current list in place.
            if (calendarAppointments != null && calendarAppointments.size() > 0) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    view.refreshList(calendarAppointments);
                });
            }
        });

    }
}
