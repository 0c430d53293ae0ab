package com.valderix.appt;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.NewCreateAppointmentActivity;
import com.valderix.activity.RescheduleAppointmentActivity;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.backend.PatientRoutes;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.dialog.DialogReviewAppointment;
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
    static final long HOUR = 3600000L;

    /** A signed-in doctor with one clinic and one patient, as the app stores them after a sign-in and a sync. */
    static SignedInDoctor doctor(PatientSRO[] patient) {
        SignedInDoctor doctor = new SignedInDoctor(true);
        AppPreferences.setMulticlinicList(AppHost.application(),
                "[{\"allowedToManage\":true,\"clinicLocationSRO\":{\"id\":\"c1\",\"friendlyName\":\"City Clinic\",\"slotDuration\":\"30\"}}]");
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Ravi", "mobile", "9800000071", "gender", "Male"));
        patient[0] = new PatientSRO();
        patient[0].setId(p.id);
        patient[0].setName("Ravi");
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addPatientSRO(patient[0]);
        return doctor;
    }

    /** Create an appointment: the new-appointment screen saves one appointment for the patient at the clinic, with the text message asked for. */
    @Test
    public void createsAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        Activity create = AppHost.next(AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("patientSRO", patient[0])));
        assertTrue(String.valueOf(create), create instanceof NewCreateAppointmentActivity);
        AppHost.idle(300);
        ((android.support.v7.widget.SwitchCompat) create.findViewById(R.id.switchWelcomeMessage)).setChecked(true);
        shadowOf(create).clickMenuItem(R.id.action_create);
        List<AppointmentRoutes.Appointment> stored = AppHost.backend().appointments.of(doctor.account);
        SignedInDoctor.await(() -> stored.size() == 1 && create.isFinishing());
        assertEquals(patient[0].getId(), stored.get(0).patientId);
        assertEquals("c1", stored.get(0).clinicLocationId);
        assertTrue(stored.get(0).smsSent);
    }

    /** Book recurring appointments: two appointments a week apart, reviewed, then saved together. */
    @Test
    public void booksRecurringAppointments() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        Activity create = AppHost.next(AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("patientSRO", patient[0])));
        ((ViewPager) create.findViewById(R.id.viewpagerTab)).setCurrentItem(1, false);
        AppHost.idle(300);
        ((EditText) create.findViewById(R.id.edit_appointmentCount)).setText("2");
        ((EditText) create.findViewById(R.id.edit_dayCount)).setText("7");
        create.findViewById(R.id.btn_done).performClick();
        AppHost.idle(100);
        DialogReviewAppointment review = (DialogReviewAppointment) ShadowDialog.getLatestDialog();
        review.findViewById(R.id.txtVw_submit).performClick();
        List<AppointmentRoutes.Appointment> stored = AppHost.backend().appointments.of(doctor.account);
        SignedInDoctor.await(() -> stored.size() == 2 && create.isFinishing());
        assertEquals(7 * 24 * HOUR, stored.get(1).start - stored.get(0).start, 2 * HOUR);
    }

    /** View, edit and reschedule one appointment: the detail screen shows it, an edit and a reschedule reach the backend. */
    @Test
    public void viewsEditsAndReschedulesAnAppointment() {
        PatientSRO[] patient = new PatientSRO[1];
        SignedInDoctor doctor = doctor(patient);
        long start = System.currentTimeMillis() + 24 * HOUR;
        AppointmentRoutes.Appointment a = AppHost.backend().appointments.add(doctor.account,
                Map.of("patientId", patient[0].getId(), "clinicLocationId", "c1", "startTime", String.valueOf(start), "endTime", String.valueOf(start + HOUR / 2)), "CNF");
        AppointmentSRO sro = new AppointmentSRO();
        sro.id = String.valueOf(a.id);
        sro.patientId = a.patientId;
        sro.clinicLocationId = "c1";
        sro.start = a.start;
        sro.end = a.end;
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addAppointmentSRO(sro, patient[0]);

        Activity view = AppHost.start(new Intent(AppHost.application(), AppointmentViewActivity.class).putExtra("appointmentId", sro.id));
        SignedInDoctor.await(() -> ScreenText.of(view).contains("City Clinic"));

        sro.notes = "Bring reports";
        Activity edit = AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("appointmentSRO", sro).putExtra("patientSRO", patient[0]));
        AppHost.idle(300);
        ((EditText) edit.findViewById(R.id.edtTxtOptionalNotes)).setText("Bring reports");
        shadowOf(edit).clickMenuItem(R.id.action_create);
        SignedInDoctor.await(() -> "Bring reports".equals(a.notes) && edit.isFinishing());

        ApptSRO appt = new ApptSRO();
        appt.appId = a.id;
        appt.patientId = a.patientId;
        appt.clId = "c1";
        appt.start = a.start + HOUR;
        appt.end = a.end + HOUR;
        Activity reschedule = AppHost.start(new Intent(AppHost.application(), RescheduleAppointmentActivity.class).putExtra("apptSRO", appt).putExtra("isOnlineAppointment", false));
        reschedule.findViewById(R.id.btnDone).performClick();
        SignedInDoctor.await(() -> a.start == start + HOUR && reschedule.isFinishing());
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
        sro.id = String.valueOf(a.id);
        sro.patientId = a.patientId;
        sro.clinicLocationId = "c1";
        sro.start = a.start;
        sro.end = a.end;
        Activity edit = AppHost.start(new Intent(AppHost.application(), AppointmentEditActivity.class).putExtra("appointmentSRO", sro).putExtra("patientSRO", patient[0]));
        AppHost.idle(300);
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        SignedInDoctor.await(() -> "CNL".equals(a.status) && edit.isFinishing());
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("deleted", false));
    }
}
