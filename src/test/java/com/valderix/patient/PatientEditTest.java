/*
 * Tests of adding patients. Two tests use the Patients section's form (section 6): one saves
 * successfully, the other fails its save. The third uses the package form's add-patient dialog.
 * Each success is checked in three places: the backend's patient list, the app's own database
 * reached through the application component, and the screen that started the form.
 */
package com.valderix.patient;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ActivatePackageActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.database.DBAdapter;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PatientEditTest {
    /**
     * Fails with a ClassCastException if the id is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Patients section's add button opens the patient form; saving adds the patient on the server, in the app's database and in the list. */
    @Test
    public void addsAPatient() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        manage.findViewById(R.id.fabFeedSubscription).performClick();
        Activity form = AppHost.next(manage);
        assertTrue(String.valueOf(form), form instanceof PatientInfoEditActivity);
        type(form, R.id.editText_firstName, "Sunil");
        type(form, R.id.editText_lastName, "Das");
        type(form, R.id.editText_mobile, "9800000021");
        ((RadioButton) form.findViewById(R.id.radioButtonMale)).setChecked(true);
        // Menu item id 1 is the form's save action. The form finishing is the sign that the save
        // succeeded.
        shadowOf(form).clickMenuItem(1);

        SignedInDoctor.await(form::isFinishing);
        List<PatientRoutes.Patient> stored = AppHost.backend().patients.patients(doctor.account);
        assertEquals(1, stored.size());
        assertEquals("Male", stored.get(0).get("gender"));
        // The app's local database is reached through the Valderix application's component, the
        // same one the app uses.
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertNotNull(db.getPatientSROByMobile("9800000021"));
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        // The list in the still-open section picks up the new patient without a manual refresh.
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
    }

    /** A save that fails (the session has ended) takes the progress dialog away and keeps the form open. */
    @Test
    public void failedSaveReleasesTheForm() {
        new SignedInDoctor(true);
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        manage.findViewById(R.id.fabFeedSubscription).performClick();
        Activity form = AppHost.next(manage);
        type(form, R.id.editText_firstName, "Sunil");
        ((RadioButton) form.findViewById(R.id.radioButtonMale)).setChecked(true);
        // Replacing the stored auth token makes the server refuse the save, as the test's
        // description says.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        shadowOf(form).clickMenuItem(1);
        // The progress dialog must be showing straight after the click, before the request
        // returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SignedInDoctor.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The form stays open after the failure, so the entered details are not lost.
        assertFalse(form.isFinishing());
    }

    /** The package form's add-patient dialog adds the patient on the server and in the app's database, and makes it the form's patient. */
    @Test
    public void addsAPatientFromThePackageForm() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity form = AppHost.start(new Intent(AppHost.application(), ActivatePackageActivity.class));
        form.findViewById(R.id.btn_search).performClick();
        // idle(0) runs the pending main-looper work so the dialog exists before it is fetched.
        AppHost.idle(0);
        // The package form uses the support library's AlertDialog, not the platform class used
        // elsewhere.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_first_name)).setText("Leela");
        ((EditText) dialog.findViewById(R.id.editText_mobile)).setText("9800000022");
        ((RadioButton) dialog.findViewById(R.id.rdBtn_female)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView patient = form.findViewById(R.id.txv_patient_name);
        // trim() tolerates padding around the name in the form's label.
        SignedInDoctor.await(() -> "Leela".equals(patient.getText().toString().trim()));
        assertEquals("Female", AppHost.backend().patients.patients(doctor.account).get(0).get("gender"));
        assertNotNull(((Valderix) AppHost.application()).getComponent().dbAdapter().getPatientSROByMobile("9800000022"));
    }
}
