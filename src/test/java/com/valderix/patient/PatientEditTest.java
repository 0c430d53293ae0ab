package com.valderix.patient;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.database.DBAdapter;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PatientEditTest {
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
        shadowOf(form).clickMenuItem(1);

        SignedInDoctor.await(form::isFinishing);
        List<PatientRoutes.Patient> stored = AppHost.backend().patients.patients(doctor.account);
        assertEquals(1, stored.size());
        assertEquals("Male", stored.get(0).get("gender"));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertNotNull(db.getPatientSROByMobile("9800000021"));
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
