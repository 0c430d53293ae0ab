package com.valderix.appt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.R;
import com.valderix.activity.ActivityCalendar;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.fragment.AppointmentFeedbackFragment;
import com.valderix.fragment.ConfirmedAppointmentFragment;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;
import com.valderix.popmenu.AppointmentActionPopMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class AppointmentListsTest {
    static final long HOUR = AppointmentsTest.HOUR;

    static AppointmentRoutes.Appointment appointment(SignedInDoctor doctor, PatientSRO patient, long start, String status) {
        return AppHost.backend().appointments.add(doctor.account, Map.of("patientId", patient.getId(), "clinicLocationId", "c1",
                "startTime", String.valueOf(start), "endTime", String.valueOf(start + HOUR / 2)), status);
    }

    /** The Manage tab's lists, hosted the way the appointments pager hosts them. */
    static RecyclerView host(Fragment fragment, int listId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(listId);
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** Confirmed appointments are listed and a tap opens one; a requested one is accepted and becomes confirmed. */
    @Test
    public void listsConfirmedAndAcceptsARequest() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment upcoming = appointment(doctor, patient[0], System.currentTimeMillis() + 2 * HOUR, "CNF");
        AppointmentRoutes.Appointment requested = appointment(doctor, patient[0], System.currentTimeMillis() + 5 * HOUR, "INP");
        RecyclerView confirmed = host(new ConfirmedAppointmentFragment(), R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> confirmed.getAdapter().getItemCount() >= 1);
        layOut(confirmed);
        confirmed.getChildAt(confirmed.getChildCount() - 1).performClick();
        android.content.Intent opened = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals(com.valderix.activity.AppointmentViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(upcoming.id), opened.getStringExtra("appointmentId"));

        RecyclerView requests = host(UnconfirmedAppointmentCategoryFragment.getInstance("INP"), R.id.recycler_view_items);
        SignedInDoctor.await(() -> requests.getAdapter().getItemCount() == 1);
        layOut(requests);
        requests.getChildAt(0).findViewById(R.id.lnrLyt_accept).performClick();
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(() -> "CNF".equals(requested.status) && requests.getAdapter().getItemCount() == 0);
    }

    /** A requested appointment is declined after the confirmation: the backend marks it denied and it leaves the list. */
    @Test
    public void declinesARequest() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment requested = appointment(doctor, patient[0], System.currentTimeMillis() + 5 * HOUR, "INP");
        RecyclerView requests = host(UnconfirmedAppointmentCategoryFragment.getInstance("INP"), R.id.recycler_view_items);
        SignedInDoctor.await(() -> requests.getAdapter().getItemCount() == 1);
        layOut(requests);
        requests.getChildAt(0).findViewById(R.id.lnrLyt_reject).performClick();
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(() -> "DNY".equals(requested.status) && requests.getAdapter().getItemCount() == 0);
    }

    /** The calendar loads the month's appointments; the address of the clinic is sent to a patient. */
    @Test
    public void calendarLoadsTheMonthAndAddressIsSent() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment a = appointment(doctor, patient[0], System.currentTimeMillis() + HOUR, "CNF");
        int before = AppHost.backend().calls.size();
        Activity calendar = AppHost.start(new Intent(AppHost.application(), ActivityCalendar.class));
        SignedInDoctor.await(() -> AppHost.backend().calls.subList(before, AppHost.backend().calls.size()).contains("POST appointment/viewAll"));
        RecyclerView day = calendar.findViewById(R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 1);

        ApptSRO appt = new ApptSRO();
        appt.appId = a.id;
        appt.patientId = a.patientId;
        appt.clId = "c1";
        appt.appointmentMode = "INP";
        new AppointmentActionPopMenu().showPopupMenu(calendar, calendar.getWindow().getDecorView(), appt, patient[0], number -> {
        });
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_share_address));
        SignedInDoctor.await(() -> AppHost.backend().appointments.addressesSent.contains(a.patientId + ":c1"));
    }

    /** The calendar as a list shows the month's appointments; as a day it shows the chosen day under its full date. */
    @Test
    public void calendarListAndDayViews() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        appointment(doctor, patient[0], System.currentTimeMillis() + HOUR / 4, "CNF");
        appointment(doctor, patient[0], System.currentTimeMillis() + HOUR / 2, "CNF");
        Activity calendar = AppHost.start(new Intent(AppHost.application(), ActivityCalendar.class));
        RecyclerView appointments = calendar.findViewById(R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> appointments.getAdapter() != null && appointments.getAdapter().getItemCount() >= 2);
        ((android.widget.RadioButton) calendar.findViewById(R.id.list_selected)).setChecked(true);
        SignedInDoctor.await(() -> appointments.getAdapter().getItemCount() >= 2);
        ((android.widget.RadioButton) calendar.findViewById(R.id.day_selected)).setChecked(true);
        AppHost.idle(500);
        assertEquals(java.text.DateFormat.getDateInstance().format(new java.util.Date()),
                ((android.widget.TextView) calendar.findViewById(R.id.txtVw_monthname)).getText().toString());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.calender_day_view).getVisibility());
    }

    /** Feedback on a past appointment: it is listed, marked visited, and leaves the list. */
    @Test
    public void savesFeedbackOnAPastAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        AppointmentRoutes.Appointment past = appointment(doctor, patient[0], System.currentTimeMillis() - 5 * HOUR, "CNF");
        RecyclerView list = host(new AppointmentFeedbackFragment(), R.id.recyclerVw_appointments);
        SignedInDoctor.await(() -> list.getAdapter().getItemCount() >= 1);
        int before = list.getAdapter().getItemCount();
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btn_visited).performClick();
        SignedInDoctor.await(() -> "VST".equals(past.feedback) && list.getAdapter().getItemCount() == before - 1);
        assertEquals("VST", past.feedback);
        assertTrue(before >= 1);
    }
}
