/*
 * Drives an appointments screen with a paged list mode and a single-day mode, keeping the loaded
 * list items, a paging offset and the selected date. loadUpcomingAppointments pages through
 * upcomingAppointmentForList by offset and appends each page to apptSROList. The day and month
 * handlers search that same list with Utils.findPositionFromAppointmentsList to scroll it, while
 * the day view's own items come from a separate fetch on upcomingAppointmentForDay.
 * currentCalendar and selectedDate are moved together, mostly through updateCurrentCalendar, and
 * the header text is rebuilt from them. onDestroy reports the tap counters to analytics.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.format.DateUtils;
import android.view.View;

import com.valderix.activity.AppointmentViewActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.contract.Appointment;
import com.valderix.database.DBAdapter;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.UpcomingAppointment;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UpcomingAppointmentPresenter extends BasePresenterImpl<Appointment.View> implements Appointment.Presenter {

    /**
     * 1 is list mode and 2 is day mode, the same ids onCheckChanged receives; a loaded page is
     * applied to the view only while this is 1.
     */
    private int currentScreen = 1;
    /**
     * Starts at today with hour and minute set to 0; seconds and milliseconds are left as
     * Calendar.getInstance() gave them.
     */
    private Calendar currentCalendar;
    private List<ApptSRO> apptSROList;
    private Date selectedDate;
    private boolean isLoading;
    /**
     * Set by a forced reload that comes while a page is loading. That page is dropped and the
     * reload is sent once it ends.
     */
    private boolean reloadPending;
    /**
     * forceUpdate holds the argument of the latest load call and is passed to refreshList; the
     * loaded callback also sets it to true when a first page replaces items already shown.
     */
    private boolean isMoreDataAvailable, forceUpdate;
    /**
     * Offset sent with the next page request: reset to 0 by a forced load and advanced by the
     * updateIndex each page reports.
     */
    private int start;
    /**
     * These counters and flags are only read in onDestroy, where they are sent to analytics.
     */
    private int itemTappedCount, overflowMenuTapped;
    private boolean calendarTapped, todayTapped, dayViewTapped;

    @Inject
    UpcomingAppointment upcomingAppointmentForList;
    @Inject
    UpcomingAppointment upcomingAppointmentForDay;
    @Inject
    CalendarAppointment calendarAppointment;
    @Inject
    DBAdapter dbAdapter;

    /**
     * The factory calls this before injection, so the injected fields are still null here and must
     * not be used.
     */
    UpcomingAppointmentPresenter(Context baseContext) {
        super(baseContext);
        currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        selectedDate = currentCalendar.getTime();
        apptSROList = new ArrayList<>();
        isLoading = false;
        isMoreDataAvailable = true;
    }

    public void start() {
        loadUpcomingAppointments(false);
        updateCurrentCalendar(selectedDate);
    }

    /**
     * A forced call resets paging. If a page is already in flight, it sets reloadPending instead
     * of starting a second request, and that page's callback then discards its result and repeats
     * the forced call. A non-forced call fetches only while more data remains and nothing is
     * loading, so repeated load-more triggers during a load are ignored.
     */
    public void loadUpcomingAppointments(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (view == null) {
            return;
        }

        if (forceUpdate) {
            start = 0;
            isMoreDataAvailable = true;
            // Example: a forced call during a load sets this to true, and the fetch below is
            // skipped because isLoading is still true. With no load running, it clears any stale
            // flag.
            reloadPending = isLoading;
            view.loadMoreEnabled(true);
        }

        if (isMoreDataAvailable && !isLoading) {
            isLoading = true;
            upcomingAppointmentForList.getUpcomingAppointments(start, view.getAppointmentCategory(), new UpcomingAppointment.UpcomingAppointmentCallback() {
                @Override
                public void onAppointmentsLoaded(List<ApptSRO> appointmentsList, int updateIndex) {
                    if (sendPendingReload()) {
                        return;
                    }
                    if (view != null && view.isActive() && currentScreen == 1) {
                        view.hideProgressBar();
                        view.stopRefreshing();
                        // A page that arrives with start still at 0 replaces whatever is shown,
                        // and refreshList is then told true.
                        if (start == 0 && apptSROList.size() > 0) {
                            apptSROList.clear();
                            UpcomingAppointmentPresenter.this.forceUpdate = true;
                        }
                        apptSROList.addAll(appointmentsList);
                        // Example: a first page that reports updateIndex 10 makes the next request
                        // start at 10.
                        start += updateIndex;
                        // a page with fewer than 10 items is the last one
                        if (appointmentsList.size() < 10) {
                            view.loadMoreEnabled(false);
                            isMoreDataAvailable = false;
                        } else {
                            view.loadMoreEnabled(true);
                        }
                        view.refreshList(appointmentsList, 0, UpcomingAppointmentPresenter.this.forceUpdate);
                    }
                    // This runs outside the view check, so the loader is released even when the
                    // page was not shown. In that case start was not advanced, and the next load
                    // asks for the same offset again.
                    isLoading = false;
                }

                @Override
                public void onDataNotAvailable(String failureMessage) {
                    if (sendPendingReload()) {
                        return;
                    }
                    isLoading = false;
                    // The empty state is shown only when the first page fails; a failed later page
                    // leaves the loaded items in place.
                    if (view != null && view.isActive() && start == 0) {
                        view.crossFadeEmptyView();
                        view.hideProgressBar();
                        view.removeAllAppointments();
                    }
                }
            });
        }
    }

    /**
     * Both callbacks call this first. After a mid-load forced reload, it clears isLoading so the
     * reload is not blocked, reissues the forced load, and tells the caller to drop its result.
     * The reissued call sets reloadPending back to false because isLoading is now false, so the
     * reload repeats only once.
     */
    private boolean sendPendingReload() {
        if (!reloadPending) {
            return false;
        }
        isLoading = false;
        loadUpcomingAppointments(true);
        return true;
    }

    /**
     * Any id other than 1 or 2 is ignored.
     */
    public void onCheckChanged(int id) {
        switch (id) {
            case 1:
                onListSelected();
                break;
            case 2:
                onDaySelected();
                break;
        }
    }

    /**
     * When coming from day mode, this cross-fades back and hides the calendar. It then scrolls the
     * list to the position found for currentCalendar's time, and -1 means no scroll.
     */
    private void onListSelected() {
        if (currentScreen == 2) {
            if (view != null && view.isActive()) {
                view.crossFadeListAndDayView(true);
                view.hideCalendarView();
            }
        }
        int position = Utils.findPositionFromAppointmentsList(apptSROList, currentCalendar.getTimeInMillis());
        if (position != -1) {
            if (view != null && view.isActive()) {
                view.scrollList(position);
            }
        }
        currentScreen = 1;
        if (DateUtils.isToday(selectedDate.getTime())) {
            view.changeHeaderText("Today");
        } else {
            view.changeHeaderText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(selectedDate));
        }
    }

    /**
     * currentCalendar follows the list's top item through updateCurrentTopPosition, so day mode
     * opens on the date the list was showing. The header here uses the default date style rather
     * than MEDIUM.
     */
    private void onDaySelected() {
        dayViewTapped  = true;
        selectedDate = currentCalendar.getTime();
        if (currentScreen == 1) {
            if (view != null && view.isActive()) {
                view.crossFadeListAndDayView(false);
            }
        }
        onDayTapped(selectedDate);
        currentScreen = 2;
        if (view != null && view.isActive()) {
            view.changeHeaderText(DateFormat.getDateInstance().format(selectedDate));
        }
    }

    /**
     * Makes date current and scrolls the list to that day's start when a position is found. It
     * then fetches the day's appointments from 00:00 to 23:59; only hour and minute are set, so
     * seconds and milliseconds come from date. The result is shown with selectedDate, which
     * updateCurrentCalendar has just set to date.
     */
    public void onDayTapped(Date date) {
        updateCurrentCalendar(date);

        Calendar calendarStartTime = Calendar.getInstance();
        calendarStartTime.setTime(date);
        calendarStartTime.set(Calendar.HOUR_OF_DAY, 0);
        calendarStartTime.set(Calendar.MINUTE, 0);

        int findIndex = Utils.findPositionFromAppointmentsList(apptSROList, calendarStartTime.getTimeInMillis());

        if (findIndex != -1) {
            if (view != null && view.isActive()) {
                view.scrollList(findIndex);
            }
        }

        Calendar calendarEndTime = Calendar.getInstance();
        calendarEndTime.setTime(date);
        calendarEndTime.set(Calendar.HOUR_OF_DAY, 23);
        calendarEndTime.set(Calendar.MINUTE, 59);

        upcomingAppointmentForDay.fetchAppointmentsByTime(calendarStartTime.getTimeInMillis(),
                calendarEndTime.getTimeInMillis(),
                new UpcomingAppointment.UpcomingAppointmentCallback() {
                    @Override
                    public void onAppointmentsLoaded(List<ApptSRO> appointmentsList, int updateIndex) {
                        if (view != null && view.isActive()) {
                            view.notifyDayView(appointmentsList, selectedDate);
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String failureMessage) {
                        // The toast is shown whether or not the view is still active.
                        RavenUtils.showToast(baseContext, "No appointments found for the selected date");
                    }
                });
    }

    /**
     * Scrolls the list to the first day of the new month at 00:00; any date within a month maps to
     * its 1st.
     */
    public void onMonthChanged(Date newMonthFirstDate) {

        updateCurrentCalendar(newMonthFirstDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);

        int newFindIndex = Utils.findPositionFromAppointmentsList(apptSROList, calendar.getTimeInMillis());

        if (newFindIndex != -1) {
            if (view != null && view.isActive()) {
                view.scrollList(newFindIndex);
            }
        }
    }

    /**
     * The id is sent as a string alongside the converted appointment. A mode of AUD or VID, in any
     * letter case, adds the video flag.
     */
    public void onItemClicked(ApptSRO apptSRO) {
        itemTappedCount++;
        Intent intent = new Intent(baseContext, AppointmentViewActivity.class);
        intent.putExtra("appointmentId", String.valueOf(apptSRO.appId));
        intent.putExtra("appointmentSRO", Utils.convertApptSROToAppointmentSRO(apptSRO));
        if (apptSRO.getAppointmentMode().equalsIgnoreCase("AUD")
                || apptSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            intent.putExtra("is_video_appointment", true);
        }
        if (view != null && view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Used only in list mode. position must be a valid index into apptSROList. It syncs
     * currentCalendar, selectedDate, the header and the calendar widget to the start time of that
     * item.
     */
    public void updateCurrentTopPosition(int position) {
        if (currentScreen == 1) {
            ApptSRO apptSRO = apptSROList.get(position);
            currentCalendar.setTimeInMillis(apptSRO.start);
            selectedDate = currentCalendar.getTime();
            if (view != null && view.isActive()) {
                if (DateUtils.isToday(apptSRO.getStart())) {
                    view.changeHeaderText("Today");
                } else {
                    view.changeHeaderText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(new Date(apptSRO.start)));
                }
                view.updateCalendarTime(currentCalendar);
            }
        }
    }

    /**
     * The View parameter hides the presenter's view field, so this.view is needed below. The
     * patient is read from the database by the item's patientId.
     */
    public void onAdditionalItemClicked(int position, View view) {
        overflowMenuTapped++;
        ApptSRO apptSRO = apptSROList.get(position);
        PatientSRO patientSRO = dbAdapter.getPatientSRO(apptSRO.patientId);
        if (this.view != null) {
            this.view.showExtraOptions(view, apptSRO, patientSRO);
        }
    }

    /**
     * Sets the header to "Today" when date falls on the current day, and otherwise to the MEDIUM
     * date format.
     */
    private void updateCurrentCalendar(Date date) {
        selectedDate = date;
        currentCalendar.setTime(date);
        if (DateUtils.isToday(date.getTime()) && view != null) {
            view.changeHeaderText("Today");
        } else if (view != null) {
            view.changeHeaderText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(date));
        }
    }

    /**
     * Booleans are sent as "true" or "false" and counts as decimal strings, under event code 101.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Map<String, String> properties = new ArrayMap<>();
        properties.put("Appointment Detail Tapped", String.valueOf(itemTappedCount));
        properties.put("Overflow Menu Tapped", String.valueOf(overflowMenuTapped));
        properties.put("Calendar Tapped", String.valueOf(calendarTapped));
        properties.put("Today Tapped", String.valueOf(todayTapped));
        properties.put("Day View Tapped", String.valueOf(dayViewTapped));
        AnalyticsManager.getInstance().sendEventToAnalytics("Confirmed Appointment Summary", 101, properties);
    }

}
