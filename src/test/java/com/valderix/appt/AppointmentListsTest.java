/*
 * Exercises the appointment lists behind home's Manage tab and the calendar screens against the
 * host's fake backend. Each test seeds a doctor and a patient through AppointmentsTest.doctor and
 * books appointments straight into the backend with appointment. It then opens home on Manage with
 * manageTab and reaches a page's list through list, which waits for find to locate the fragment.
 * Rows are laid out with layOut before getChildAt is used. Outcomes are awaited on backend records
 * or adapter counts rather than read once, because the loads complete later.
 */
package com.valderix.appt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ActivityCalendar;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.bo.PatientSRO;
import com.valderix.fragment.AppointmentFeedbackFragment;
import com.valderix.fragment.ConfirmedAppointmentFragment;
import com.valderix.fragment.ProfileFragment;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;
import com.valderix.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class AppointmentListsTest {
    /**
     * Shared with AppointmentsTest so both files build times from the same millisecond unit.
     */
    static final long HOUR = AppointmentsTest.HOUR;

    /**
     * Books an appointment for the doctor at clinic c1 with the given status code, lasting HOUR /
     * 2 (1,800,000 ms). The returned backend record is the object that tests later poll for status
     * or feedback changes.
     */
    static AppointmentRoutes.Appointment appointment(SignedInDoctor doctor, PatientSRO patient, long start, String status) {
        return AppHost.backend().appointments.add(doctor.account, Map.of("patientId", patient.getId(), "clinicLocationId", "c1",
                "startTime", String.valueOf(start), "endTime", String.valueOf(start + HOUR / 2)), status);
    }

    /** Home from the start on its Manage tab (the doctor's pending MANAGE step opens it); the appointments pager is its first page. */
    static Activity manageTab(SignedInDoctor doctor) {
        doctor.account.networkAllowed = false;
        doctor.account.verificationStatus = "VFD";
        doctor.account.pendingSteps.add("MANAGE");
        Activity splash = AppHost.launch();
        // Polls until the splash has started its next activity, rather than idling for a fixed
        // time.
        SignedInDoctor.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = AppHost.next(splash);
        // A short idle lets home attach its pager and first page before callers look for
        // fragments.
        AppHost.idle(300);
        return home;
    }

    /** The list of one page of home's appointments pager. */
    static RecyclerView list(Activity home, Class<? extends Fragment> page, int listId) {
        // Waits for the fragment first, because a page that is not yet attached or has no view
        // would leave nothing to search.
        SignedInDoctor.await(() -> find(((FragmentActivity) home).getSupportFragmentManager(), page) != null);
        return find(((FragmentActivity) home).getSupportFragmentManager(), page).getView().findViewById(listId);
    }

    /**
     * Searches depth-first through the manager's fragments and, for each added fragment, its child
     * manager. It returns the first instance of type that already has a view, or null. A matching
     * fragment with no view is skipped, and its children are not searched.
     */
    static Fragment find(FragmentManager fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null && found.getView() != null)
                return found;
        }
        return null;
    }

    /**
     * Measures the list at an exact 480 by 1600 pixels and lays it out, so that it binds rows that
     * getChildAt can return.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** Home's Manage tab: a confirmed appointment's row (the doctor's own) sends the clinic address to its patient; a requested one is accepted and becomes confirmed. */
    @Test
    public void confirmedRowSendsTheAddressAndARequestIsAccepted() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment upcoming = appointment(doctor, patient[0], System.currentTimeMillis() + 2 * HOUR, "CNF");
        AppointmentRoutes.Appointment requested = appointment(doctor, patient[0], System.currentTimeMillis() + 5 * HOUR, "INP");
        Activity home = manageTab(doctor);
        RecyclerView confirmed = list(home, ConfirmedAppointmentFragment.class, R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> confirmed.getAdapter().getItemCount() >= 1);
        layOut(confirmed);
        // The last laid-out row is the booked appointment, and its type label marks it as created
        // by this doctor.
        assertEquals("Created by You", ((TextView) confirmed.getChildAt(confirmed.getChildCount() - 1).findViewById(R.id.txt_vw_type)).getText().toString());
        confirmed.getChildAt(confirmed.getChildCount() - 1).findViewById(R.id.image_vw_addition_action).performClick();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the share-address item instead of tapping
        // through the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_share_address));
        // The backend records each address it sends as patientId:c1, so this waits for that entry.
        SignedInDoctor.await(() -> AppHost.backend().appointments.addressesSent.contains(upcoming.patientId + ":c1"));

        RecyclerView requests = list(home, UnconfirmedAppointmentCategoryFragment.class, R.id.recycler_view_items);
        // The single INP request must have loaded before the tab switch.
        SignedInDoctor.await(() -> requests.getAdapter().getItemCount() == 1);
        home.findViewById(R.id.red_color_selected).performClick(); // the REQUESTED tab
        AppHost.idle(500);
        AppHost.screenshot(home, "requested-appointments"); // drawing the window ends the pager's scroll to the tab
        // Row 0 is the one request, taken from the list that was reached before the tab switch.
        View accept = requests.getChildAt(0).findViewById(R.id.lnrLyt_accept);
        android.graphics.Rect shown = new android.graphics.Rect();
        // Accept must lie fully on screen: its visible rect must exist and match the view's whole
        // height, so a row clipped by an unfinished pager scroll fails.
        assertTrue("the request's Accept shows whole", accept.getGlobalVisibleRect(shown) && shown.height() == accept.getHeight());
        accept.performClick();
        // Lets the confirmation dialog appear before its positive button is pressed.
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Acceptance turns the backend status to CNF and removes the row from the request list.
        SignedInDoctor.await(() -> "CNF".equals(requested.status) && requests.getAdapter().getItemCount() == 0);
    }

    /** The confirmed list's first page comes back empty: a pull to refresh still loads the appointment booked since. */
    @Test
    public void emptyConfirmedListReloadsOnPull() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        Activity home = manageTab(doctor);
        RecyclerView confirmed = list(home, ConfirmedAppointmentFragment.class, R.id.recyclerVwAppointments);
        ConfirmedAppointmentFragment page = (ConfirmedAppointmentFragment) find(((FragmentActivity) home).getSupportFragmentManager(), ConfirmedAppointmentFragment.class);
        // Waits for the empty view so the first load is known to have found nothing before the
        // appointment is booked.
        SignedInDoctor.await(() -> page.getView().findViewById(R.id.layout_empty_view).getVisibility() == View.VISIBLE);
        appointment(doctor, patient[0], System.currentTimeMillis() + 2 * HOUR, "CNF");
        // Calls the page's refresh handler directly in place of a pull gesture.
        page.onRefresh();
        SignedInDoctor.await(() -> confirmed.getAdapter().getItemCount() == 1);
        // After the reload, the list must be shown and the empty view gone, not merely the adapter
        // filled.
        SignedInDoctor.await(() -> confirmed.getVisibility() == View.VISIBLE && page.getView().findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
    }

    /** A requested appointment is declined after the confirmation: the backend marks it denied and it leaves the list. */
    @Test
    public void declinesARequest() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment requested = appointment(doctor, patient[0], System.currentTimeMillis() + 5 * HOUR, "INP");
        RecyclerView requests = list(manageTab(doctor), UnconfirmedAppointmentCategoryFragment.class, R.id.recycler_view_items);
        SignedInDoctor.await(() -> requests.getAdapter().getItemCount() == 1);
        // Lays out the list so that row 0 exists.
        layOut(requests);
        requests.getChildAt(0).findViewById(R.id.lnrLyt_reject).performClick();
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Declining turns the backend status to DNY and empties the list.
        SignedInDoctor.await(() -> "DNY".equals(requested.status) && requests.getAdapter().getItemCount() == 0);
    }

    /** The profile hub's calendar row opens the calendar, which loads and lists the appointments of the day. */
    @Test
    public void calendarFromTheHubListsTheDaysAppointments() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        // Booked one minute from now so it falls among the current day's appointments.
        appointment(doctor, patient[0], System.currentTimeMillis() + 60_000, "CNF");
        Activity home = manageTab(doctor);
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(0).select();
        // Idles after the first bottom tab is selected so the user frame is in place before it is
        // tapped.
        AppHost.idle(200);
        home.findViewById(R.id.frame_user).performClick();
        AppHost.idle(200);
        // The calendar row is found inside the profile fragment that the user frame opened.
        find(((FragmentActivity) home).getSupportFragmentManager(), ProfileFragment.class).getView().findViewById(R.id.txtVw_calendar).performClick();
        Activity calendar = AppHost.next(home);
        assertTrue(String.valueOf(calendar), calendar instanceof ManageDetailActivity);
        RecyclerView day = calendar.findViewById(R.id.recyclerVwAppointments);
        // Both the adapter and its count are polled, since the adapter may still be null when the
        // screen opens.
        SignedInDoctor.await(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 1);
    }

    /** The appointments section shows its list/day toggle instead of the floating button; the toggle's filter image opens the appointment editor. */
    @Test
    public void appointmentsSectionFilterImageOpensTheEditor() {
        AppointmentsTest.doctor(new PatientSRO[1]);
        // Starts the detail screen directly with section 4, skipping home.
        Activity section = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 4));
        AppHost.idle(300);
        // The floating button must be hidden in this section.
        assertEquals(View.GONE, section.findViewById(R.id.fabFeedSubscription).getVisibility());
        section.findViewById(R.id.img_filter).performClick();
        Activity editor = AppHost.next(section);
        assertTrue(String.valueOf(editor), editor instanceof com.valderix.activity.AppointmentEditActivity);
    }

    /** The calendar as a list shows the month's appointments; as a day it shows the chosen day under its full date. */
    @Test
    public void calendarListAndDayViews() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        // Two appointments, 15 and 30 minutes ahead, so at least two rows are expected in each
        // mode.
        appointment(doctor, patient[0], System.currentTimeMillis() + HOUR / 4, "CNF");
        appointment(doctor, patient[0], System.currentTimeMillis() + HOUR / 2, "CNF");
        Activity calendar = AppHost.start(new Intent(AppHost.application(), ActivityCalendar.class));
        RecyclerView appointments = calendar.findViewById(R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> appointments.getAdapter() != null && appointments.getAdapter().getItemCount() >= 2);
        ((android.widget.RadioButton) calendar.findViewById(R.id.list_selected)).setChecked(true);
        // Switching to list mode must still show both appointments.
        SignedInDoctor.await(() -> appointments.getAdapter().getItemCount() >= 2);
        ((android.widget.RadioButton) calendar.findViewById(R.id.day_selected)).setChecked(true);
        AppHost.idle(500);
        // In day mode the header holds today's date in the default locale's date format, not a
        // month name.
        assertEquals(java.text.DateFormat.getDateInstance().format(new java.util.Date()),
                ((android.widget.TextView) calendar.findViewById(R.id.txtVw_monthname)).getText().toString());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.calender_day_view).getVisibility());
    }

    /** The day view moved to the next day: a free hour opens the editor at that hour of that day. */
    @Test
    public void dayViewHourOfTheNextDayStartsOnThatDay() {
        AppointmentsTest.doctor(new PatientSRO[1]);
        Activity calendar = AppHost.start(new Intent(AppHost.application(), ActivityCalendar.class));
        ((android.widget.RadioButton) calendar.findViewById(R.id.day_selected)).setChecked(true);
        AppHost.idle(300);
        // The new-request card moves the day view forward one day, which the day-of-year check
        // below depends on.
        calendar.findViewById(R.id.cardVw_new_request).performClick();
        AppHost.idle(300);
        // The hour list is the day view's first child, and row 0 is its first hour.
        ListView hours = (ListView) ((ViewGroup) calendar.findViewById(R.id.calender_day_view)).getChildAt(0);
        hours.performItemClick(null, 0, 0);
        Calendar start = Utils.getCalender();
        // Reads the start time handed to the editor; a missing extra would read as 0, the epoch,
        // and fail the day check.
        start.setTimeInMillis(shadowOf(calendar).getNextStartedActivity().getLongExtra("start_time", 0));
        Calendar tomorrow = Utils.getCalender();
        tomorrow.add(Calendar.DATE, 1);
        // Both calendars come from Utils.getCalender, so their day of year is read the same way.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        // Row 0 of the hour list must map to hour 6.
        assertEquals(6, start.get(Calendar.HOUR_OF_DAY));
    }

    /** Feedback on a past appointment: it is listed with the patient's gender and age (entered, or from a date of birth before 1970), marked visited, and leaves the list. */
    @Test
    public void savesFeedbackOnAPastAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        // Five hours in the past, so the appointment is due for feedback.
        AppointmentRoutes.Appointment past = appointment(doctor, patient[0], System.currentTimeMillis() - 5 * HOUR, "CNF");
        java.time.LocalDate born = java.time.LocalDate.of(1960, 3, 15);
        PatientSRO elder = new PatientSRO();
        // The second patient has no age, only a date of birth given as epoch milliseconds at local
        // midnight, so the app must compute the age.
        elder.setId(AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Suresh", "gender", "Male",
                "dateOfBirth", String.valueOf(born.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()))).id);
        // Booked an hour after Ravi's appointment, so it lists second.
        appointment(doctor, elder, System.currentTimeMillis() - 4 * HOUR, "CNF");
        RecyclerView list = list(manageTab(doctor), AppointmentFeedbackFragment.class, R.id.recyclerVw_appointments);
        SignedInDoctor.await(() -> list.getAdapter().getItemCount() >= 2);
        int before = list.getAdapter().getItemCount();
        layOut(list);
        // Row 0 is Ravi, whose age 34 is shown as entered.
        assertEquals("Male, 34", ((TextView) list.getChildAt(0).findViewById(R.id.txtVw_gender_and_age)).getText().toString());
        // Row 1's age is whole years from the birth date to today, so a birthday not yet reached
        // this year counts one year less.
        assertEquals("Male, " + java.time.Period.between(born, java.time.LocalDate.now()).getYears(),
                ((TextView) list.getChildAt(1).findViewById(R.id.txtVw_gender_and_age)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_visited).performClick();
        // Marking the appointment visited sets the backend feedback to VST and drops one row from
        // the count taken before.
        SignedInDoctor.await(() -> "VST".equals(past.feedback) && list.getAdapter().getItemCount() == before - 1);
        assertEquals("VST", past.feedback);
        assertTrue(before >= 1);
    }
}
