/*
 * Checks the holiday screens against the fake backend. It adds a holiday from the manage settings
 * through the list and add screens, deletes a listed holiday, and confirms that the backend
 * refuses an appointment on a holiday. The add test starts the add screen itself from the intent
 * that the list requested, then answers the list with receiveResult so the list loads again. An
 * ended token is set first to check the failing save, and is then restored.
 */
package com.valderix.appt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AllHolidaysActivity;
import com.valderix.activity.NewAddHolidayActivity;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.bo.PatientSRO;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class HolidaysTest {
    /** Holidays, from the manage settings screen: one is added for the doctor at the clinic (a failed save says so), and listed with the clinic's name when the list screen comes back. */
    @Test
    public void addsAndListsAHoliday() {
        SignedInDoctor doctor = AppointmentsTest.doctor(new PatientSRO[1]);
        // Held before the screens run and checked again by the await once the save completes.
        List<AppointmentRoutes.Holiday> stored = AppHost.backend().appointments.holidaysOf(doctor.account);
        // Section 18 of the detail screen is the one that carries the holidays row.
        Activity settings = AppHost.start(com.valderix.activity.ManageDetailActivity.getStartIntent(AppHost.application(), 18));
        settings.findViewById(R.id.lnrLyt_holidays).performClick();
        Activity list = AppHost.next(settings);
        assertTrue(String.valueOf(list), list instanceof AllHolidaysActivity);
        shadowOf(list).clickMenuItem(R.id.menuAdd);
        // The intent is taken from the list and started by hand, so the list stays alive to
        // receive the add screen's result below.
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity add = AppHost.start(addIntent);
        // The radio button with id rdBtn_deposit is the one labelled as the doctor's holiday.
        RadioButton doctors = add.findViewById(R.id.rdBtn_deposit);
        assertEquals("Doctor's holiday", doctors.getText().toString());
        doctors.setChecked(true);
        add.findViewById(R.id.txtVw_clinic).performClick();
        AppHost.idle(100);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView clinics = chooser.getListView();
        // Selects the first clinic in the chooser, c1, the only clinic seeded.
        clinics.performItemClick(clinics.getAdapter().getView(0, null, clinics), 0, 0);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        // The date pickers fill these two fields; the holiday spans the default dates they start from.
        ((TextView) add.findViewById(R.id.txtVw_startTime)).setText("today");
        ((TextView) add.findViewById(R.id.txtVw_endTime)).setText("today");
        // A save that fails (the session has ended) says so and keeps the screen open.
        String token = AppPreferences.getAuthToken(AppHost.application());
        // A token the backend rejects makes the first save fail.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        shadowOf(add).clickMenuItem(R.id.menuAddPat);
        SignedInDoctor.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        // The failed save must leave the add screen open.
        assertFalse(add.isFinishing());
        AppPreferences.setAuthToken(AppHost.application(), token);
        // With the token restored, the same save must succeed, store one holiday and close the
        // screen.
        shadowOf(add).clickMenuItem(R.id.menuAddPat);
        SignedInDoctor.await(() -> stored.size() == 1 && add.isFinishing());
        // The holiday is stored for clinic c1 and for the doctor, matching the choices made above.
        assertEquals("c1", stored.get(0).clinicLocations);
        assertEquals("doctor", stored.get(0).holidayFor);

        // Even a cancelled result with no data makes the list load again, and the reload then
        // shows the new holiday.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_CANCELED, null);
        RecyclerView holidays = list.findViewById(R.id.recyclerView);
        SignedInDoctor.await(() -> holidays.getAdapter().getItemCount() == 1);
        AppointmentListsTest.layOut(holidays);
        // The row shows the clinic's friendly name, not its id.
        assertEquals("City Clinic", ((TextView) holidays.getChildAt(0).findViewById(R.id.txtVw_clinic)).getText().toString());
    }

    /** A listed holiday is deleted after the confirmation: it leaves the backend, the list and the app's database. */
    @Test
    public void deletesAHoliday() {
        SignedInDoctor doctor = AppointmentsTest.doctor(new PatientSRO[1]);
        // One day ahead, as epoch milliseconds in text, used as both the start and the end.
        String day = String.valueOf(System.currentTimeMillis() + 24 * AppointmentsTest.HOUR);
        AppHost.backend().appointments.addHoliday(doctor.account, "doctor", day, day, "c1");
        Activity list = AppHost.start(new Intent(AppHost.application(), AllHolidaysActivity.class));
        RecyclerView holidays = list.findViewById(R.id.recyclerView);
        SignedInDoctor.await(() -> holidays.getAdapter().getItemCount() == 1);
        AppointmentListsTest.layOut(holidays);
        holidays.getChildAt(0).findViewById(R.id.button_delete).performClick();
        AppHost.idle(100);
        // The confirmation dialog uses its own button_positive view rather than a standard dialog
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        SignedInDoctor.await(() -> AppHost.backend().appointments.holidaysOf(doctor.account).isEmpty() && holidays.getAdapter().getItemCount() == 0);
        // Deleting also clears the app's local holiday table.
        assertEquals(0, ((Valderix) AppHost.application()).getComponent().dbAdapter().getAllHolidays().size());
    }

    /** On a holiday no appointment is booked: the backend refuses it, the doctor is told why, and the screen stays open. */
    @Test
    public void noAppointmentOnAHoliday() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = AppointmentsTest.doctor(patient);
        long now = System.currentTimeMillis();
        // The holiday runs from now to 24 hours ahead, so the editor's start time, left unchanged,
        // falls inside it.
        AppHost.backend().appointments.addHoliday(doctor.account, "doctor", String.valueOf(now), String.valueOf(now + 24 * AppointmentsTest.HOUR), "c1");
        Activity create = AppHost.next(AppHost.start(new Intent(AppHost.application(), com.valderix.activity.AppointmentEditActivity.class).putExtra("patientSRO", patient[0])));
        AppHost.idle(300);
        shadowOf(create).clickMenuItem(R.id.action_create);
        // String.valueOf turns a missing toast's null into the text null, so the check simply
        // keeps waiting instead of throwing.
        SignedInDoctor.await(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("holiday"));
        assertEquals(0, AppHost.backend().appointments.of(doctor.account).size());
        // Nothing is stored, and the editor stays open.
        assertEquals(false, create.isFinishing());
    }
}
