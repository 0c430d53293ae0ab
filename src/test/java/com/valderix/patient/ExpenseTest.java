/*
 * Covers the clinic's expense screens. It fills in the expense types by running the sync service
 * synchronously, then adds an expense through section 5's add button. It then reopens the section
 * to edit and delete the expense from the list row. Checks read the backend's live expenses list,
 * which the app's requests change in place.
 */
package com.valderix.patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.AddExpenseActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.service.ExpenseTypeSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ExpenseTest {
    /** Expenses: the add button's form saves an expense of a synced type; the list shows it, edits it in the same form and deletes it after a confirmation. */
    @Test
    public void addsListsAndDeletesAnExpense() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // the expense types, as the home screen's sync service stores them
        Robolectric.buildIntentService(ExpenseTypeSyncService.class).create().handleIntent();
        // Section 5 is the expense list, whose add button opens AddExpenseActivity.
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 5));
        manage.findViewById(R.id.fabFeedSubscription).performClick();
        Activity form = AppHost.next(manage);
        assertTrue(String.valueOf(form), form instanceof AddExpenseActivity);
        Spinner types = form.findViewById(R.id.spinnerExpenseType);
        // Four synced types are expected. Index 2 is the one that must be saved as "Supplies"
        // below.
        assertEquals(4, types.getCount());
        types.setSelection(2);
        ((EditText) form.findViewById(R.id.et_amount)).setText("2500");
        ((EditText) form.findViewById(R.id.et_description)).setText("Gloves");
        shadowOf(form).clickMenuItem(R.id.action_done);
        // This is a reference to the backend's own list, so later awaits see additions, updates
        // and removals without fetching it again.
        List<Map<String, Object>> expenses = AppHost.backend().patients.clinic(doctor.account).expenses;
        SignedInDoctor.await(form::isFinishing);
        assertEquals("Supplies", expenses.get(0).get("clinicExpenseType"));
        // The amount typed as "2500" is stored as the Double 2500.0.
        assertEquals(2500.0, expenses.get(0).get("amount"));

        // A new start of the section makes the list load the saved expense.
        Activity again = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 5));
        ListView rows = again.findViewById(R.id.lvAllExpenses);
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 2); // the expense and the loading footer
        // Building the row with getView and a null convertView gives a detached view whose Edit
        // and Delete clicks still go through the adapter's listeners.
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Gloves", ((TextView) row.findViewById(R.id.vw_expense_description)).getText().toString());
        assertEquals("Edit", ((TextView) row.findViewById(R.id.vw_edit_expense)).getText().toString());
        assertEquals("Delete", ((TextView) row.findViewById(R.id.vw_delete_expense)).getText().toString());
        row.findViewById(R.id.vw_edit_expense).performClick(); // the form opens on the expense; a new amount is saved
        Activity edit = AppHost.next(again);
        // The trailing ".0" is stripped so both "2500" and "2500.0" pass.
        assertEquals("2500", ((EditText) edit.findViewById(R.id.et_amount)).getText().toString().replaceAll("\\.0$", ""));
        ((EditText) edit.findViewById(R.id.et_amount)).setText("3000");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        // The size check of 1 proves the edit replaced the expense instead of adding a second one.
        SignedInDoctor.await(() -> Double.valueOf(3000).equals(expenses.get(0).get("amount")) && expenses.size() == 1);
        // The row built before the edit is reused; its delete needs the confirmation dialog's
        // positive button.
        row.findViewById(R.id.vw_delete_expense).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(expenses::isEmpty);
        // Only the loading footer remains once the expense is gone.
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 1);
    }
}
