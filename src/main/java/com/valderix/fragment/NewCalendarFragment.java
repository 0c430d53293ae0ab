/*
 * Shows patient appointments in three modes held in currentScreen: 0 with the month grid of
 * compactCalendar, 1 with a list in recyclerVwAppointments, and 2 with the single-day
 * calenderDayView. Taps on the grid, on the previous, next and today cards and on the two mode
 * toggles update selectedDate and currentCalendar, then call calendarPresenter. Those two dates
 * are exposed back through getSelectedDate and getCurrentCalendar, and results arrive through
 * notifyCalendarView, refreshList and showOrHideProgressDialog. Tapping a row opens
 * AppointmentViewActivity, and calling a patient goes through
 * NewCalendarFragmentPermissionsDispatcher before dialing.
 */
package com.valderix.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderix.R;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.adapter.CalendarListAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.CalenderAppointmentResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.calendar.CalenderDayView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.CalendarAppointment;
import com.valderix.presenter.CalendarPresenter;
import com.valderix.presenter.CalendarScreenView;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewCalendarFragment extends BaseViewPresenterFragment<CalendarPresenter> implements CalendarScreenView, CompactCalendarView.CompactCalendarViewListener, CalendarListAdapter.CalendarAdapterListener {
    CardView cardVw_today;
    CustomFontTextView txtVwMonthName;
    CompactCalendarView compactCalendar;
    RecyclerView recyclerVwAppointments;
    CalenderDayView calenderDayView;
    CalendarPresenter calendarPresenter;
    CalendarListAdapter mAdapter;
    /**
     * Backing list handed to mAdapter in onCreate; refreshList clears and refills this same
     * instance instead of assigning a new list.
     */
    List<CalendarAppointment> calendarAppointmentList = new ArrayList<>();
    /**
     * 0 is the month grid, 1 the list and 2 the day view; it starts at 0 and only onListSelected
     * and onDaySelected change it.
     */
    int currentScreen = 0;
    /**
     * Its month and year drive the month header and the month comparison in onTodayTapped; day
     * clicks, day steps, month scrolls and the today handler move it along with selectedDate.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    private Date selectedDate;
    private RequestProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedDate = currentCalendar.getTime();
        mAdapter = new CalendarListAdapter(getActivity(), calendarAppointmentList, this);
        mProgressDialog = new RequestProgressDialog(getActivity(), getActivity().getResources().
                getString(R.string.loading), 2058);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering twice; onStop undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void initializePresenter() {
        super.initializePresenter(calendarPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_calendar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound views must be set once super returns, because txtVwMonthName and compactCalendar
        // are used right below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupFeedView();
        // The first header shows the full month name only; the mode switches and month scrolls
        // later use the shorter month-year form.
        txtVwMonthName.setText(new SimpleDateFormat("MMMM").format(currentCalendar.getTime()));
        compactCalendar.setListener(this);
        return rootView;
    }

    private void setupFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVwAppointments.setLayoutManager(linearLayoutManager);
        recyclerVwAppointments.setHasFixedSize(true);

        recyclerVwAppointments.setAdapter(mAdapter);
    }

    @Override
    public void onDayClick(Date dateClicked) {
        selectedDate = dateClicked;
        currentCalendar.setTime(selectedDate);
        calendarPresenter.fetchCurrentDayAppointments(selectedDate);
    }

    public void onPrevMonthTapped() {
        // In day mode the arrow steps one day; Calendar.add rolls across month and year, so the
        // first of a month steps back to the last day of the previous month. In other modes it
        // only pages the grid back.
        if (currentScreen == 2) {
            Calendar c = Calendar.getInstance();
            c.setTime(selectedDate);
            c.add(Calendar.DATE, -1);
            selectedDate = c.getTime();
            setHeaderText(selectedDate);
            compactCalendar.setCurrentDate(selectedDate);
            calenderDayView.setCurrentDate(selectedDate);
            calendarPresenter.fetchCurrentDayAppointments(selectedDate);
            currentCalendar.setTime(selectedDate);
        } else
            compactCalendar.showPreviousMonth();
    }

    /**
     * The MONTH and YEAR fields are compared, so only the same month of the same year takes the
     * else branch. Outside mode 0, today is always fetched directly.
     */
    public void onTodayTapped() {
        Calendar currentDayCalendar = Calendar.getInstance(); // get date for today
        // Both widgets jump to today before the branch, so they show today whichever path below
        // runs.
        compactCalendar.setCurrentDate(currentDayCalendar.getTime());
        calenderDayView.setCurrentDate(currentDayCalendar.getTime());

        // If Current month is not same as month currently being viewed
        if ((currentDayCalendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)
                || currentDayCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) && (currentScreen == 0))
            onMonthScroll(currentDayCalendar.getTime());
            // If viewing the same month, get appointments for current date
        else {
            // In day mode the header shows a full date and must be redrawn; the other modes keep
            // their month header.
            selectedDate = currentDayCalendar.getTime();
            calendarPresenter.fetchCurrentDayAppointments(selectedDate);
            currentCalendar.setTime(selectedDate);
            if (currentScreen == 2) setHeaderText(selectedDate);
        }
    }

    public void onNextMonthTapped() {
        // Mirror of onPrevMonthTapped: one day forward in day mode, otherwise the grid pages
        // forward.
        if (currentScreen == 2) {
            Calendar c = Calendar.getInstance();
            c.setTime(selectedDate);
            c.add(Calendar.DATE, 1);
            selectedDate = c.getTime();
            setHeaderText(selectedDate);
            currentCalendar.setTime(selectedDate);
            compactCalendar.setCurrentDate(selectedDate);
            calenderDayView.setCurrentDate(selectedDate);
            calendarPresenter.fetchCurrentDayAppointments(selectedDate);
        } else
            compactCalendar.showNextMonth();
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        // Direction must be taken before selectedDate is overwritten below; afterwards the
        // comparison could no longer tell earlier from later. Scrolling back yields a first day
        // before the old selection, so the flag is true.
        boolean isPrevMonth = firstDayOfNewMonth.before(selectedDate);
        currentCalendar.setTime(firstDayOfNewMonth);
        selectedDate = firstDayOfNewMonth;
        txtVwMonthName.setText(new SimpleDateFormat("MMM-yyyy").format(currentCalendar.getTime()));
        calendarPresenter.mayBeFetchAppointments(isPrevMonth);
    }

    @Override
    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    @Override
    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void notifyCalendarView(List<CalenderAppointmentResponse.Data.Appointments> appointments) {
        // Presenter answers that arrive while the fragment is not visible are dropped.
        if (isVisible()) {
            List<Event> events = new ArrayList<>();
            int valderix_red = getResources().getColor(R.color.valderix_red);
            // This local list hides the field of the same name; it reaches the field only through
            // refreshList.
            List<CalendarAppointment> calendarAppointmentList = new ArrayList<>();
            for (CalenderAppointmentResponse.Data.Appointments appointmentItem : appointments) {
                CalendarAppointment calendarAppointment = new CalendarAppointment(appointmentItem.getAppointmentSRO(), appointmentItem.getPatientSRO());
                calendarAppointmentList.add(calendarAppointment);
                // Each appointment becomes a red marker at its start time, with the response item
                // attached to the event.
                Event event = new Event(valderix_red, appointmentItem.getAppointmentSRO().getStart(), appointmentItem);
                events.add(event);
            }
            // Old markers are cleared first so appointments from an earlier fetch do not linger on
            // the grid.
            compactCalendar.removeAllEvents();
            compactCalendar.addEvents(events);
            // The list is refreshed only in list mode; in the other modes just the grid markers
            // change.
            if (currentScreen == 1) {
                refreshList(calendarAppointmentList);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Calendar Screen");
    }

    @Override
    public void refreshList(List<CalendarAppointment> appointmentSROs) {
        if (isVisible()) {
            // Clears then refills in place and tells mAdapter, which was built with this list, to
            // redraw.
            calendarAppointmentList.clear();
            calendarAppointmentList.addAll(appointmentSROs);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrHideProgressDialog(boolean show) {
        // Does nothing while not visible; showing recreates the dialog if the field is null.
        if(!isVisible()) return;
        if (show) {
            if (mProgressDialog == null)
                mProgressDialog = new RequestProgressDialog(getActivity(), getActivity().getResources().
                        getString(R.string.loading), 2058);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.hide();
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // The position indexes mAdapter's list, so it must match what the adapter currently
        // displays.
        CalendarAppointment calendarAppointment = mAdapter.getList().get(position);
        AppointmentSRO appointmentSRO = calendarAppointment.getAppointmentSRO();
        Intent intent = new Intent(getActivity(), AppointmentViewActivity.class);
        intent.putExtra("appointmentId", appointmentSRO.getId());
        intent.putExtra("appointmentSRO", appointmentSRO);
        // Modes AUD and VID, in any letter case, add the video flag; any other mode opens the
        // plain view.
        if(appointmentSRO.getAppointmentMode().equalsIgnoreCase("AUD") || appointmentSRO.getAppointmentMode().equalsIgnoreCase("VID")){
            intent.putExtra("is_video_appointment", true);
        }
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onAdditionalActionTapped(int position, View view) {
    }

    @Override
    public void onCallPatientTapped(int position) {
        CalendarAppointment calendarAppointment = mAdapter.getList().get(position);
        final PatientSRO patientSRO = calendarAppointment.getPatientSRO();

        // With both numbers a chooser opens; with one, it is dialed directly; with neither,
        // nothing happens.
        if (!TextUtils.isEmpty(patientSRO.getMobile()) && !TextUtils.isEmpty(patientSRO.getLandline())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Call Patient");
            // Mobile comes first, so index 0 of which is the mobile number and index 1 the
            // landline.
            final String[] filterStrings = {patientSRO.getMobile(), patientSRO.getLandline()};
            builder.setItems(filterStrings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NewCalendarFragmentPermissionsDispatcher.callNumberWithCheck(com.valderix.fragment.NewCalendarFragment.this, filterStrings[which]);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (!TextUtils.isEmpty(patientSRO.getMobile()))
            NewCalendarFragmentPermissionsDispatcher.callNumberWithCheck(this, patientSRO.getMobile());
        else if (!TextUtils.isEmpty(patientSRO.getLandline()))
            NewCalendarFragmentPermissionsDispatcher.callNumberWithCheck(this, patientSRO.getLandline());
    }

    /**
     * Reached from the dispatcher once the call permission is held.
     */
    public void callNumber(String filterString) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + filterString));
        // Without CALL_PHONE granted at this moment the method returns without dialing or telling
        // the user.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED)
            return;
        getActivity().startActivity(callIntent);
    }

    public void callPermissionDenied() {
        Toast.makeText(getActivity(), "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so a call held while permission was asked for can be placed or
        // refused.
        NewCalendarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is cancelled but kept, so showOrHideProgressDialog can show it again after a
        // restart.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onListSelected(boolean checked) {
        // The toggle reports both checking and unchecking; only checking switches modes.
        if (checked) {
            cardVw_today.setVisibility(View.GONE);
            // Leaving the grid collapses it; leaving day mode cross-fades from the day view back
            // to the list.
            if (currentScreen == 0)
                compactCalendar.hideCalendar();
            else if (currentScreen == 2)
                AppAnimationUtils.crossFadeView(recyclerVwAppointments, calenderDayView);

            // The mode must change before changeHeaderText, which reads it to pick the header
            // format.
            currentScreen = 1;
            changeHeaderText();
            mAdapter.showAppointmentWithDate(true);
            calendarPresenter.showAllAppointmentsAsList();
        }
    }


    public void onDaySelected(boolean checked) {
        // Leaving the list cross-fades to the day view, turns off dates in rows and fetches the
        // selected day; leaving the grid collapses it without a fetch here.
        if (checked) {
            cardVw_today.setVisibility(View.VISIBLE);
            if (currentScreen == 0) {
                AppAnimationUtils.crossFadeView(calenderDayView, recyclerVwAppointments);
                compactCalendar.hideCalendar();
            } else if (currentScreen == 1) {
                AppAnimationUtils.crossFadeView(calenderDayView, recyclerVwAppointments);
                mAdapter.showAppointmentWithDate(false);
                calendarPresenter.fetchCurrentDayAppointments(selectedDate);
            }
            // Set before changeHeaderText so the header shows the full selected date.
            currentScreen = 2;
            changeHeaderText();
        }
    }

    private void changeHeaderText() {
        // Day mode shows selectedDate as a full date; the other modes show currentCalendar as
        // month and year.
        if (currentScreen == 2) {
            setHeaderText(selectedDate);
        } else
            txtVwMonthName.setText(new SimpleDateFormat("MMM-yyyy").format(currentCalendar.getTime()));

    }

    private void setHeaderText(Date date) {
        // Uses the default locale's medium date style.
        txtVwMonthName.setText(DateFormat.getDateInstance().format(date));
    }

    /**
     * EventBus delivers posted events to this method by its name onEvent and its parameter type;
     * an update triggers a refetch of the current month.
     */
    public void onEvent(AppointmentViewActivity.EventAppointmentUpdated event) {
        if (event == null) return;
        calendarPresenter.fetchCurrentMonthAndNotifyView();
    }
}
