/*
 * Walks the clinic medicine list from adding to deleting. The add form suggests names from a
 * master list once enough letters are typed. A save must reach the backend's medicine shelf, and
 * after the result is handed back the list must show a row. Tapping that row reopens the form to
 * edit the duration, and later to delete the medicine. openMedicine lays the list out by hand
 * before tapping, because rows exist as children only after layout.
 */
package com.valderix.rx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.AddMedicineActivity;
import com.valderix.activity.MedicineListActivity;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class MedicineListTest {
    /** Settings' medicine list: a medicine added through its form (its name suggested from the master list) is saved on the server and in the app, listed, edited and deleted. */
    @Test
    public void addsAClinicMedicine() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity list = AppHost.start(new Intent(AppHost.application(), MedicineListActivity.class));
        shadowOf(list).clickMenuItem(R.id.add_medicine);
        Intent formIntent = shadowOf(list).peekNextStartedActivity();
        Activity form = AppHost.next(list);
        assertTrue(String.valueOf(form), form instanceof AddMedicineActivity);
        AutoCompleteTextView name = form.findViewById(R.id.activity_add_medicine_autotextview_medicine_name);
        name.setText("Amox");
        name.append("i"); // from the fourth letter on, the name is looked up in the master list
        // The test waits for exactly two suggestions, and the second one, at index 1, is the name
        // it wants.
        SignedInDoctor.await(() -> name.getAdapter() != null && name.getAdapter().getCount() == 2);
        assertEquals("Amoxicillin 500", name.getAdapter().getItem(1));
        // Setting the full name directly stands in for choosing the suggestion.
        name.setText("Amoxicillin 500");
        ((EditText) form.findViewById(R.id.activity_add_medicine_edittext_dosage)).setText("1");
        ((EditText) form.findViewById(R.id.activity_add_medicine_edittext_duration)).setText("5");
        form.findViewById(R.id.basetab_submit).performClick();
        SignedInDoctor.await(form::isFinishing);
        List<Map<String, Object>> medicines = AppHost.backend().prescriptions.shelf(doctor.account).medicines;
        // The name typed in the form is stored as "medicineName".
        assertEquals("Amoxicillin 500", medicines.get(0).get("medicineName"));
        // The duration is stored as the string "5", not as a number.
        assertEquals("5", medicines.get(0).get("medicineDuration"));

        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.recyclerVw_items);
        // The row count comes from the adapter, so it does not depend on layout.
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        // An explicit measure and a 320 by 400 layout create the row views, so that getChildAt(0)
        // is not null.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        assertEquals("Duration", ((TextView) rows.getChildAt(0).findViewById(R.id.txtVwMedicineDurationTitle_OrderReview)).getText().toString());

        // a tap on the medicine opens it for editing: a new duration is saved; then it is deleted
        Activity edit = openMedicine(list);
        ((EditText) edit.findViewById(R.id.activity_add_medicine_edittext_duration)).setText("7");
        edit.findViewById(R.id.basetab_submit).performClick();
        SignedInDoctor.await(edit::isFinishing);
        // The edit changes the same backend entry rather than adding a second one.
        assertEquals("7", medicines.get(0).get("medicineDuration"));
        openMedicine(list).findViewById(R.id.activity_add_medicine_button_delete).performClick();
        // The test waits until the shelf is empty.
        SignedInDoctor.await(medicines::isEmpty);
    }

    /**
     * Taps the first laid-out row and returns the screen that tap started.
     */
    static Activity openMedicine(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerVw_items);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.getChildAt(0).performClick();
        return AppHost.next(list);
    }
}
