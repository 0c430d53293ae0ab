/*
 * Covers creating, viewing, editing, rescheduling and cancelling appointments through the app's
 * screens against the host's fake backend. doctor seeds clinic c1, City Clinic, in the backend and
 * in the app's preferences. It seeds one patient in the backend and in the local database, and
 * hands that patient back through a one-slot array. The tests open screens by intent or through
 * AppointmentListsTest.manageTab, drive their views, dialogs and menus, and await the backend's
 * stored appointments. One test ends the session token partway through to check the failure path,
 * then restores it.
 */
package com.valderix.appt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.NewCreateAppointmentActivity;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.backend.PatientRoutes;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.dialog.DialogReviewAppointment;
import com.valderix.fragment.ConfirmedAppointmentFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class AppointmentsTest {
    /**
     * Milliseconds in an hour: HOUR / 4 is 900,000 (15 minutes) and HOUR / 2 is 1,800,000 (30
     * minutes).
     */
    static final long HOUR = 3600000L;

    /** A signed-in doctor with one clinic and one patient, as the app stores them after a sign-in and a sync. */
    static SignedInDoctor doctor(PatientSRO[] patient) {
        // Paid by default; only the unpaid-edit test passes false.
        return doctor(patient, true);
    }

    static SignedInDoctor doctor(PatientSRO[] patient, boolean paid) {
        SignedInDoctor doctor = new SignedInDoctor(paid);
        // The clinic map is copied into a HashMap because Map.of returns an immutable map.
        AppHost.backend().practice.practice(doctor.account).clinics.add(new java.util.HashMap<>(Map.of("id", "c1", "friendlyName", "City Clinic")));
        // Writes the same clinic, marked manageable, into the app's stored multiclinic list as
        // JSON.
        AppPreferences.setMulticlinicList(AppHost.application(),
                "[{\"allowedToManage\":true,\"clinicLocationSRO\":{\"id\":\"c1\",\"friendlyName\":\"City Clinic\",\"slotDuration\":\"30\"}}]");
        // The age 34 given here is the value AppointmentListsTest expects in Ravi's feedback row.
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Ravi", "mobile", "9800000071", "gender", "Male", "age", "34"));
        // The patient goes back through the caller's array, because the method returns the doctor.
        patient[0] = new PatientSRO();
        patient[0].setId(p.id);
        patient[0].setName("Ravi");
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addPatientSRO(patient[0]);
        return doctor;
    }

    /** Create an appointment from home's Manage tab: its button opens the new-appointment screen, the patient is picked in the search, and one appointment is saved at the clinic, with the text message asked for. */
    @Test
    public void createsAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        Activity home = AppointmentListsTest.manageTab(doctor);
        home.findViewById(R.id.fab_options).performClick();
        // The floating button leads through one intermediate activity; the second activity started
        // is the new-appointment screen.
        Activity create = AppHost.next(AppHost.next(home));
        assertTrue(String.valueOf(create), create instanceof NewCreateAppointmentActivity);
        AppHost.idle(300);
        create.findViewById(R.id.txtVwPatientName).performClick();
        // The search request is peeked, not consumed, so receiveResult below can answer that same
        // request.
        Intent searchIntent = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity search = AppHost.next(create);
        ListView found = search.findViewById(R.id.list_content);
        // Picks the first search result, passing a row built by the adapter as the clicked view.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Delivers the search screen's result to the creator as RESULT_OK, as returning from the
        // search would.
        shadowOf(create).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        android.support.v7.widget.SwitchCompat welcome = create.findViewById(R.id.switchWelcomeMessage);
        assertEquals("Send welcome message", welcome.getText().toString());
        welcome.setChecked(true);
        shadowOf(create).clickMenuItem(R.id.action_create);
        List<AppointmentRoutes.Appointment> stored = AppHost.backend().appointments.of(doctor.account);
        // Waits for exactly one stored appointment and for the creator to close.
        SignedInDoctor.await(() -> stored.size() == 1 && create.isFinishing());
        assertEquals(patient[0].getId(), stored.get(0).patientId);
        assertEquals("c1", stored.get(0).clinicLocationId);
        // smsSent follows the welcome switch that was turned on above.
        assertTrue(stored.get(0).smsSent);
    }

    /** The date picked twice: the appointment saved still lasts one slot, the clinic's default 15 minutes. */
    @Test
    public void datePickedTwiceKeepsOneSlot() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        // The editor started by intent opens another activity at once, and that activity is the
        // one driven here.
        Activity create = AppHost.next(AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("patientSRO", patient[0])));
        AppHost.idle(300);
        // Picks day 15, then day 16, of month index 0 in 2030, so a date is chosen twice before
        // saving.
        for (int day = 15; day <= 16; day++) {
            create.findViewById(R.id.txtVwDate).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2030, 0, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle(50);
        }
        shadowOf(create).clickMenuItem(R.id.action_create);
        List<AppointmentRoutes.Appointment> stored = AppHost.backend().appointments.of(doctor.account);
        SignedInDoctor.await(() -> stored.size() == 1);
        // The stored length must be HOUR / 4, 900,000 ms, one slot.
        assertEquals(HOUR / 4, stored.get(0).end - stored.get(0).start);
    }

    /** Book recurring appointments: two appointments a week apart, reviewed, then saved together. */
    @Test
    public void booksRecurringAppointments() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        Activity create = AppHost.next(AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("patientSRO", patient[0])));
        ((ViewPager) create.findViewById(R.id.viewpagerTab)).setCurrentItem(1, false);
        // Idles after moving the tab pager to its second page, where the count fields are.
        AppHost.idle(300);
        ((EditText) create.findViewById(R.id.edit_appointmentCount)).setText("2");
        ((EditText) create.findViewById(R.id.edit_dayCount)).setText("7");
        // With 2 appointments every 7 days entered, done opens the review dialog instead of
        // saving.
        create.findViewById(R.id.btn_done).performClick();
        AppHost.idle(100);
        DialogReviewAppointment review = (DialogReviewAppointment) ShadowDialog.getLatestDialog();
        review.findViewById(R.id.txtVw_submit).performClick();
        List<AppointmentRoutes.Appointment> stored = AppHost.backend().appointments.of(doctor.account);
        SignedInDoctor.await(() -> stored.size() == 2 && create.isFinishing());
        // The starts must be 604,800,000 ms (168 hours) apart, accepted within 2 * HOUR either
        // way, so anything from 166 to 170 hours passes.
        assertEquals(7 * 24 * HOUR, stored.get(1).start - stored.get(0).start, 2 * HOUR);
    }

    /** View, edit and reschedule one appointment: a tap in home's confirmed list shows it; its edit and its reschedule reach the backend (a failed reschedule says so). */
    @Test
    public void viewsEditsAndReschedulesAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        tomorrow.set(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE), 9, 0, 0);
        // Calendar.set leaves the millisecond field as it was, so dividing and multiplying by 1000
        // drops it: 1,234 ms past a second becomes 1,000.
        long start = tomorrow.getTimeInMillis() / 1000 * 1000;
        AppointmentRoutes.Appointment a = AppHost.backend().appointments.add(doctor.account,
                Map.of("patientId", patient[0].getId(), "clinicLocationId", "c1", "startTime", String.valueOf(start), "endTime", String.valueOf(start + HOUR / 2)), "CNF");
        Activity home = AppointmentListsTest.manageTab(doctor);
        RecyclerView confirmed = AppointmentListsTest.list(home, ConfirmedAppointmentFragment.class, R.id.recyclerVwAppointments);
        SignedInDoctor.await(() -> confirmed.getAdapter().getItemCount() >= 1);
        AppointmentListsTest.layOut(confirmed);
        // Tapping the last row opens the appointment's view screen.
        confirmed.getChildAt(confirmed.getChildCount() - 1).performClick();
        Activity view = AppHost.next(home);
        SignedInDoctor.await(() -> ScreenText.of(view).contains("City Clinic"));

        shadowOf(view).clickMenuItem(R.id.menu_edit);
        Activity edit = AppHost.next(view);
        AppHost.idle(300);
        ((EditText) edit.findViewById(R.id.edtTxtOptionalNotes)).setText("Bring reports");
        shadowOf(edit).clickMenuItem(R.id.action_create);
        // The edited note must reach the backend record, and the editor must close.
        SignedInDoctor.await(() -> "Bring reports".equals(a.notes) && edit.isFinishing());

        view.findViewById(R.id.txtVw_reschedule).performClick();
        Activity reschedule = AppHost.next(view);
        reschedule.findViewById(R.id.txtVwFromTime).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Moves the start from 9:00 to 11:00, two hours later.
        time.updateTime(11, 0);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100); // ButterKnife takes one click per frame
        // A reschedule that fails (the session has ended) takes the progress dialog away and says so.
        String token = AppPreferences.getAuthToken(AppHost.application());
        // The real token is kept in token; a token the backend rejects makes the next save fail
        // with Unauthorized.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        reschedule.findViewById(R.id.btnDone).performClick();
        SignedInDoctor.await(() -> "Unauthorized".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog is gone and the screen stays open for a retry.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !reschedule.isFinishing());
        AppPreferences.setAuthToken(AppHost.application(), token);
        // Lets a frame pass before the second tap on the same button.
        AppHost.idle(100);
        reschedule.findViewById(R.id.btnDone).performClick();
        // The retry must move the start by exactly 2 * HOUR and close the screen.
        SignedInDoctor.await(() -> a.start == start + 2 * HOUR && reschedule.isFinishing());
    }

    /** An unpaid, write-disabled doctor's edit on an appointment opens the unpaid-user screen, not the editor. */
    @Test
    public void unpaidDoctorCannotEditAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        // false makes this doctor unpaid.
        doctor(patient, false);
        AppointmentSRO sro = new AppointmentSRO();
        // The appointment exists only in the local database under id 77, which is enough to open
        // its view screen.
        sro.id = "77";
        sro.patientId = patient[0].getId();
        sro.clinicLocationId = "c1";
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addAppointmentSRO(sro, patient[0]);
        Activity view = AppHost.start(new Intent(AppHost.application(), AppointmentViewActivity.class).putExtra("appointmentId", sro.id));
        shadowOf(view).clickMenuItem(R.id.menu_edit);
        Activity next = AppHost.next(view);
        assertTrue(String.valueOf(next), next instanceof com.valderix.activity.UnpaidUserActivity);
    }

    /** Cancel an appointment: confirmed in the dialog, the backend marks it cancelled and the screen closes. */
    @Test
    public void cancelsAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        long start = System.currentTimeMillis() + 24 * HOUR;
        AppointmentRoutes.Appointment a = AppHost.backend().appointments.add(doctor.account,
                Map.of("patientId", patient[0].getId(), "clinicLocationId", "c1", "startTime", String.valueOf(start), "endTime", String.valueOf(start + HOUR / 2)), "CNF");
        AppointmentSRO sro = new AppointmentSRO();
        // Uses the backend's id so the cancel request targets the stored appointment.
        sro.id = String.valueOf(a.id);
        sro.patientId = a.patientId;
        sro.clinicLocationId = "c1";
        sro.start = a.start;
        sro.end = a.end;
        Activity edit = AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("appointmentSRO", sro).putExtra("patientSRO", patient[0]));
        AppHost.idle(300);
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the cancel request start after the confirmation is pressed.
        AppHost.idle(100);
        SignedInDoctor.await(() -> "CNL".equals(a.status) && edit.isFinishing());
        // The closing editor reports deleted as true to its caller.
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("deleted", false));
    }
}
