package com.valderix.patient;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.adapter.PatientListAdapter;
import com.valderix.backend.Backend;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(HostRunner.class)
public class PatientListTest {
    static void addPatient(Backend.Account account, String first, String last, String mobile) {
        AppHost.backend().patients.addPatient(account, Map.of("firstName", first, "lastName", last, "mobile", mobile, "gender", "Female"));
    }

    /** Patients section: pulling to refresh syncs the doctor's patients into the list, sorted by name; typing filters it. */
    @Test
    public void listsSyncedPatientsAndSearchesThem() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        addPatient(doctor.account, "Ravi", "Kumar", "9800000011");
        addPatient(doctor.account, "Anita", "Shah", "9800000012");
        Activity activity = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        NewPatientListFragment list = (NewPatientListFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("6");
        RecyclerView rows = activity.findViewById(R.id.rvItems);
        assertEquals(0, rows.getAdapter().getItemCount());

        list.onRefresh();
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        TextView first = rows.getChildAt(0).findViewById(R.id.txtVw_patientName);
        assertEquals("Anita Shah", first.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_text_searchBox)).setText("rav");
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Kumar", ((PatientListAdapter) rows.getAdapter()).getFilteredPatientLists().get(0).getName());
        AppHost.screenshot(activity, "patient-list");
    }
}
