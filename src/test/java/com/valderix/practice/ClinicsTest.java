package com.valderix.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.NewAddClinicActivity;
import com.valderix.activity.ProfileActivity;
import com.valderix.activity.YourClinicActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ClinicsTest {
    private static void fillClinic(Activity add, String name) {
        ((EditText) add.findViewById(R.id.editTextName)).setText(name);
        ((EditText) add.findViewById(R.id.editTextFriendlyName)).setText("Rao Clinic");
        ((EditText) add.findViewById(R.id.editTextMobile)).setText("9800000002");
        ((EditText) add.findViewById(R.id.editTextAddress)).setText("12 Main Rd");
        ((EditText) add.findViewById(R.id.edtTxtCity)).setText("Pune");
        ((EditText) add.findViewById(R.id.edtTxtState)).setText("Maharashtra");
        ((EditText) add.findViewById(R.id.editTextPincode)).setText("411001");
    }

    /** Profile (as its notification opens it) → Add clinic → saved; Manage Settings → Clinics lists it and keeps it in SQLite. */
    @Test
    public void addedClinicIsListed() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity profile = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        profile.findViewById(R.id.buttonAdd).performClick();
        Activity add = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(add), add instanceof NewAddClinicActivity);
        fillClinic(add, "Rao Health Centre");
        shadowOf(add).clickMenuItem(1);
        PracticeHost.await(add::isFinishing);
        List<Map<String, Object>> clinics = AppHost.backend().practice.practice(account).clinics;
        assertEquals("Rao Health Centre", clinics.get(0).get("name"));

        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        assertTrue(manage instanceof ManageDetailActivity);
        manage.findViewById(R.id.lnrLyt_clinics).performClick();
        Activity yours = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(yours), yours instanceof YourClinicActivity);
        RecyclerView list = yours.findViewById(R.id.recycler_vw_items);
        PracticeHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Rao Health Centre\nFriendly Name: Rao Clinic", ((TextView) list.getChildAt(0).findViewById(R.id.tv_clinic_name)).getText().toString());
        assertEquals(1, ((Valderix) AppHost.application()).getComponent().dbAdapter().getAllClinics().size());
    }

    /** A clinic without a pin code is refused on the screen and nothing reaches the backend. */
    @Test
    public void clinicWithoutPinCodeIsRefused() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity add = AppHost.start(new Intent(AppHost.application(), NewAddClinicActivity.class));
        fillClinic(add, "Rao Health Centre");
        ((EditText) add.findViewById(R.id.editTextPincode)).setText("");
        shadowOf(add).clickMenuItem(1);
        AppHost.idle(200);
        assertEquals("Pin Code cannot be blank", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(AppHost.backend().practice.practice(account).clinics.isEmpty());
    }
}
