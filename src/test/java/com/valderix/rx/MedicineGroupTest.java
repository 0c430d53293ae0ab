/*
 * Walks the medicine-group setting from creation to deletion. A medicine is seeded on the server
 * and copied into the app by running the sync service once; the group form then picks it through
 * the search screen. Every child screen's result is handed back by hand with receiveResult, using
 * intents captured with peek. The checks read the backend's stored group, then the list's row
 * count after each returned result.
 */
package com.valderix.rx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.valderix.R;
import com.valderix.activity.MedicalGroupActivity;
import com.valderix.activity.MedicineGroupDetailsActivity;
import com.valderix.activity.SearchActivity;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;
import com.valderix.service.UserMedicineSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class MedicineGroupTest {
    /** Settings' medicine groups: a group named and filled from the synced medicines is saved on the server and listed; opened again, it is deleted. */
    @Test
    public void makesAMedicineGroup() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // Map.of is immutable, so it is wrapped in a HashMap; id 4242 is the value checked inside
        // the saved group.
        AppHost.backend().prescriptions.shelf(doctor.account).medicines.add(new HashMap<>(Map.of("id", 4242L, "medicineName", "Paracetamol 650")));
        // the clinic's medicines, as the home screen's sync service stores them
        Robolectric.buildIntentService(UserMedicineSyncService.class).create().handleIntent();
        Activity groups = AppHost.start(new Intent(AppHost.application(), MedicalGroupActivity.class));
        groups.findViewById(R.id.button_add).performClick();
        Intent detailsIntent = shadowOf(groups).peekNextStartedActivity();
        Activity details = AppHost.next(groups);
        assertTrue(String.valueOf(details), details instanceof MedicineGroupDetailsActivity);

        ((EditText) details.findViewById(R.id.et_medicine_group_name)).setText("Fever");
        details.findViewById(R.id.et_search_medicine).performClick();
        Intent searchIntent = shadowOf(details).peekNextStartedActivity();
        Activity search = AppHost.next(details);
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        ListView found = search.findViewById(R.id.list_content);
        // A real row view from getView is passed so the list's click listener has a row to read;
        // position 0 is the first match.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        shadowOf(details).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // the medicine's edit screen, left with back, keeps it in the group
        details.findViewById(R.id.tv_edit_btn).performClick();
        // getNextStartedActivity consumes the edit screen's intent. RESULT_CANCELED with no data
        // is what back returns.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        ((AppCompatActivity) details).getSupportActionBar().getCustomView().findViewById(R.id.history_right).performClick();
        SignedInDoctor.await(details::isFinishing);
        Map<String, Object> group = AppHost.backend().prescriptions.shelf(doctor.account).groups.get(0);
        // The group's name is stored under "medicineName".
        assertEquals("Fever", group.get("medicineName"));
        // The group's members sit under "medicines", each keeping the id of the medicine it was
        // picked from.
        assertEquals(4242L, ((List<Map<String, Object>>) group.get("medicines")).get(0).get("id"));

        // After this result the list shows one row at once, with no wait.
        shadowOf(groups).receiveResult(detailsIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        ListView rows = groups.findViewById(R.id.listConsultants);
        assertEquals(1, rows.getAdapter().getCount());

        // a tap on the group opens it; its delete button removes it on the server and in the list
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent openIntent = shadowOf(groups).peekNextStartedActivity();
        Activity open = AppHost.next(groups);
        open.findViewById(R.id.btnDelete).performClick();
        SignedInDoctor.await(open::isFinishing);
        assertTrue(AppHost.backend().prescriptions.shelf(doctor.account).groups.isEmpty());
        shadowOf(groups).receiveResult(openIntent, Activity.RESULT_OK, shadowOf(open).getResultIntent());
        // The delete result alone empties the list's adapter.
        assertEquals(0, rows.getAdapter().getCount());
    }
}
