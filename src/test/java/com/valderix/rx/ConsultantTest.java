/*
 * Walks the consultants setting through add, edit and delete. The list starts the form; each
 * started intent is captured with peek before the form is taken, so the form's result can later be
 * handed back through receiveResult. The backend's consultants list is held as a live reference
 * and checked after each save. The last check covers the app's local database, which must also be
 * empty.
 */
package com.valderix.rx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AddConsultantActivity;
import com.valderix.activity.ConsultantsListActivity;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ConsultantTest {
    /** Settings' consultants: one added through the form is saved on the server, and the list syncs it back; the form edits and deletes it. */
    @Test
    public void addsAConsultant() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity list = AppHost.start(new Intent(AppHost.application(), ConsultantsListActivity.class));
        list.findViewById(R.id.button_add).performClick();
        // peek does not consume the intent, so AppHost.next can still take the started screen; the
        // intent is kept for receiveResult below.
        Intent formIntent = shadowOf(list).peekNextStartedActivity();
        Activity form = AppHost.next(list);
        assertTrue(String.valueOf(form), form instanceof AddConsultantActivity);
        AppHost.idle(100);
        ((EditText) form.findViewById(R.id.editTextName)).setText("Dr Arjun Rao");
        ((EditText) form.findViewById(R.id.editTextMobile)).setText("9800000061");
        ((EditText) form.findViewById(R.id.editTextShare)).setText("20");
        shadowOf(form).clickMenuItem(R.id.action_save);
        // The form finishing is the sign that the save went through.
        SignedInDoctor.await(form::isFinishing);
        // This is the backend's own list, so later steps can re-check it without fetching it
        // again.
        List<Map<String, Object>> consultants = AppHost.backend().prescriptions.shelf(doctor.account).consultants;
        assertEquals("Dr Arjun Rao", consultants.get(0).get("name"));

        // The form's result is handed back to the list by hand, and that is what makes the list
        // sync the new consultant.
        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        ListView rows = list.findViewById(R.id.list_consultants);
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 1);

        // a tap on the consultant opens the form on it: a new share is saved, then the consultant is deleted
        rows.performItemClick(null, 0, 0);
        Activity edit = AppHost.next(list);
        ((EditText) edit.findViewById(R.id.editTextShare)).setText("25");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        SignedInDoctor.await(edit::isFinishing);
        // The share is stored as the string "25" under "defaultCut", not under a key named
        // "share".
        assertEquals("25", consultants.get(0).get("defaultCut"));
        rows.performItemClick(null, 0, 0);
        Activity delete = AppHost.next(list);
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        // Deleting asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for both effects: the backend list is empty and the form has closed.
        SignedInDoctor.await(() -> consultants.isEmpty() && delete.isFinishing());
        assertTrue(((Valderix) AppHost.application()).getComponent().dbAdapter().getSearchConsultantSROList().isEmpty());
    }
}
