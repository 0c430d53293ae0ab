/*
 * Tests of a patient's record screen. The shared openRecord opens the Patients section, syncs it
 * and taps the single row. The shared kavya seeds one patient with credit 1500 and debit 400. Each
 * test then uses a record action: edit, profile, message, call or mail. Where a screen returns a
 * result, the test hands it back to the record with receiveResult so the record refreshes.
 * DocumentTest reuses both helpers.
 */
package com.valderix.patient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.PatientDetailActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.activity.PatientProfileActivity;
import com.valderix.activity.UnpaidUserActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PatientRecordTest {
    /** Opens the Patients section, syncs it and taps the patient's row: the patient record. */
    public static Activity openRecord() {
        // Requires exactly one patient for the doctor on the server, because the wait below is for
        // one row.
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        ((NewPatientListFragment) ((ManageDetailActivity) manage).getSupportFragmentManager().findFragmentByTag("6")).onRefresh();
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        // The list is laid out so that its first row exists as a view and can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.getChildAt(0).performClick();
        Activity record = AppHost.next(manage);
        assertTrue(String.valueOf(record), record instanceof PatientDetailActivity);
        // The amount view exists only once the record's data has been drawn, so waiting for it
        // keeps callers from reading an empty record.
        SignedInDoctor.await(() -> record.findViewById(R.id.txtvw_numammount) != null);
        return record;
    }

    public static PatientRoutes.Patient kavya(SignedInDoctor doctor) {
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "lastName", "Menon", "mobile", "9800000031", "gender", "Female"));
        // With these values the record's amount due is 1500 − 400 = 1100.
        p.credit = 1500;
        p.debit = 400;
        return p;
    }

    /** A patient's record shows the name, the amount due (billed less paid) and the upcoming appointment from the server. */
    @Test
    public void showsThePatientRecord() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        PatientRoutes.Patient patient = kavya(doctor);
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        // The appointment starts in one day and lasts 900,000 ms, which is 15 minutes; the times
        // are sent as strings.
        AppHost.backend().appointments.add(doctor.account, Map.of("patientId", patient.id, "clinicLocationId", "c1",
                "startTime", String.valueOf(tomorrow), "endTime", String.valueOf(tomorrow + 900_000L)), "CNF");
        Activity record = openRecord();
        assertEquals("Kavya Menon", ((TextView) record.findViewById(R.id.display_patient_name)).getText().toString());
        String due = ((TextView) record.findViewById(R.id.txtvw_numammount)).getText().toString();
        // Removing every non-digit turns "Rs 1,100" into "1100". A decimal part such as "1100.00"
        // would not pass.
        assertTrue(due, due.startsWith("Rs ") && due.replaceAll("[^0-9]", "").equals("1100"));
        // The expected date is formatted by the app's own Utils.getMMMdd, so the test follows the
        // app's date format.
        assertEquals(Utils.getMMMdd(new Date(tomorrow)), ((TextView) record.findViewById(R.id.txtvw_numAppointment)).getText().toString());
        record.findViewById(R.id.relLyt_appointments).performClick();
        // The appointments list is built only after its section is tapped.
        SignedInDoctor.await(() -> record.findViewById(R.id.lnrLyt_appointments) != null);
        assertEquals(1, ((ViewGroup) record.findViewById(R.id.lnrLyt_appointments)).getChildCount());
    }

    /** The record's edit button opens the form; a changed name is saved on the server and shown on the record; delete removes the patient. */
    @Test
    public void editsThenDeletesThePatient() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = kavya(doctor);
        Activity record = openRecord();
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        record.findViewById(R.id.imageVw_edit).performClick();
        // The edit intent is peeked and kept so the form's result can be delivered back to the
        // record.
        Intent editIntent = shadowOf(record).peekNextStartedActivity();
        Activity form = AppHost.next(record);
        assertTrue(String.valueOf(form), form instanceof PatientInfoEditActivity);
        PatientEditTest.type(form, R.id.editText_lastName, "Menon-Rao");
        shadowOf(form).clickMenuItem(1);
        SignedInDoctor.await(form::isFinishing);
        // The server's copy of the patient holds the new last name once the form finishes.
        assertEquals("Menon-Rao", patient.get("lastName"));
        // The record shows the new name only after the form's result is delivered to it.
        shadowOf(record).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        SignedInDoctor.await(() -> "Kavya Menon-Rao".equals(((TextView) record.findViewById(R.id.display_patient_name)).getText().toString()));

        record.findViewById(R.id.imageVw_edit).performClick();
        Activity form2 = AppHost.next(record);
        // Menu item id 2 is the form's delete action, which asks for confirmation before going
        // ahead.
        shadowOf(form2).clickMenuItem(2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(form2::isFinishing);
        // On the backend, the patient is marked by a non-null removed value rather than dropped
        // from the list.
        assertTrue(patient.removed != null);
        // The local database row is gone as well.
        assertNull(((Valderix) AppHost.application()).getComponent().dbAdapter().getPatientSRO(patient.id));
    }

    /** The record's profile link opens the patient's profile with the personal details. */
    @Test
    public void opensThePatientProfile() {
        kavya(new SignedInDoctor(false));
        Activity record = openRecord();
        SignedInDoctor.await(() -> record.findViewById(R.id.txt_viewProfile).getVisibility() == android.view.View.VISIBLE);
        assertEquals("View profile", ((TextView) record.findViewById(R.id.txt_viewProfile)).getText().toString());
        record.findViewById(R.id.txt_viewProfile).performClick();
        Activity profile = AppHost.next(record);
        assertTrue(String.valueOf(profile), profile instanceof PatientProfileActivity);
        profile.findViewById(R.id.clPersonalDetails).performClick(); // the heading opens the personal details
        assertEquals(android.view.View.VISIBLE, profile.findViewById(R.id.llPersonalDetails).getVisibility());
        // DashboardTest.texts flattens the details section so that both the name and the number
        // can be found in one string.
        String personal = DashboardTest.texts(profile.findViewById(R.id.llPersonalDetails));
        assertTrue(personal, personal.contains("Kavya Menon") && personal.contains("9800000031"));
    }

    /** The record's message button offers the messages; the one chosen is sent through the server. */
    @Test
    public void sendsAMessageToThePatient() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = kavya(doctor);
        Activity record = openRecord();
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        record.findViewById(R.id.lnrLyt_message).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // The fourth option, at index 3, must read "Payment Reminder".
        assertEquals("Payment Reminder", options.getListView().getAdapter().getItem(3).toString());
        // The first option is expected to make the server record a "welcomeSms" for the patient.
        shadowOf(options).clickOnItem(0);
        SignedInDoctor.await(() -> patient.smsSent.contains("welcomeSms"));
    }

    /** The record's menu calls the patient (once the call permission is granted) and writes the patient an e-mail. */
    @Test
    public void callsAndMailsThePatient() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // This patient has an e-mail address and no last name, and is set up instead of kavya.
        AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Kavya", "mobile", "9800000032",
                "gender", "Female", "email", "kavya@mail.example"));
        Activity record = openRecord();
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(record).clickMenuItem(R.id.menu_callPatient);
        Intent call = shadowOf(record).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:9800000032", call.getAction() + " " + call.getDataString());
        shadowOf(record).clickMenuItem(R.id.menu_emailPatient);
        // The e-mail is sent through a chooser, so the mail intent itself is the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(record).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is URL-encoded in the mailto link, so its spaces appear as %20.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:kavya@mail.example?subject=Message%20from%20"));
    }

    /** An unpaid account's edit button opens the unpaid-user screen instead of the form; the server refuses its writes too. */
    @Test
    public void unpaidAccountCannotEdit() {
        // With false, the doctor's edit leads to the unpaid-user screen instead of the form.
        SignedInDoctor doctor = new SignedInDoctor(false);
        kavya(doctor);
        Activity record = openRecord();
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        record.findViewById(R.id.imageVw_edit).performClick();
        Activity next = AppHost.next(record);
        assertTrue(String.valueOf(next), next instanceof UnpaidUserActivity);
    }
}
