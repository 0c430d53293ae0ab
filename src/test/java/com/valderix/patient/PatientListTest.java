/*
 * Tests of the patient list and search screens. The helpers seed the backend, trigger the Patients
 * section's refresh and then lay out the RecyclerView, because rows are only created once it has a
 * size. find searches a view tree for a widget of a given class, such as the action bar's
 * SearchView. Each test then drives the UI and checks rows or started intents.
 */
package com.valderix.patient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.MainSearchActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.adapter.PatientListAdapter;
import com.valderix.backend.Backend;
import com.valderix.backend.PatientRoutes;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PatientListTest {
    /**
     * Every patient added this way is given the gender "Female".
     */
    static PatientRoutes.Patient addPatient(Backend.Account account, String first, String last, String mobile) {
        return AppHost.backend().patients.addPatient(account, Map.of("firstName", first, "lastName", last, "mobile", mobile, "gender", "Female"));
    }

    /**
     * Searches depth first and checks a view's children before the view itself, so the deepest
     * match in child order wins. The loop runs only for ViewGroups. The result is null if nothing
     * in the tree is an instance of type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** Opens the Patients section and lets it sync the doctor's patients into the app's database. */
    static Activity syncedPatients(int count) {
        // Tag "6" holds the NewPatientListFragment, and calling onRefresh directly starts the same
        // sync that pulling to refresh does.
        Activity activity = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        ((NewPatientListFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("6")).onRefresh();
        RecyclerView rows = activity.findViewById(R.id.rvItems);
        // The wait requires exactly count rows, so extra patients on the server would stall it.
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == count);
        // Measuring with zero (unspecified) specs and laying out at 320×400 makes the RecyclerView
        // create its child views. Without this, getChildAt(0) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        return activity;
    }

    /** A row's menu calls the patient once the call permission is granted. */
    @Test
    public void callsAPatientFromTheRowMenu() {
        addPatient(new SignedInDoctor(false).account, "Ravi", "Kumar", "9800000011");
        Activity activity = syncedPatients(1);
        // The permission is granted before the tap, so the call intent starts without a permission
        // prompt.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((RecyclerView) activity.findViewById(R.id.rvItems)).getChildAt(0).findViewById(R.id.ivAdditionalPatientOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly with the call item, since the shadow popup has
        // no clickable view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_call));
        Intent call = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion shows both on failure.
        assertEquals(Intent.ACTION_CALL + " tel:9800000011", call.getAction() + " " + call.getDataString());
    }

    /**
     * The patient search screen (nothing in the app opens it): the stored patients but the first, filtered by
     * the name typed; a row's slide panel calls the patient.
     */
    @Test
    public void searchesOnThePatientSearchScreen() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        addPatient(doctor.account, "Ravi", "Kumar", "9800000011");
        addPatient(doctor.account, "Anita", "Shah", "9800000012");
        addPatient(doctor.account, "Rekha", "Nair", "9800000013");
        // Syncing through the Patients section puts all three patients into the app's database,
        // which the search screen reads.
        syncedPatients(3);
        Activity search = AppHost.start(new Intent(AppHost.application(), MainSearchActivity.class));
        ListView rows = search.findViewById(R.id.list_patients);
        // Three patients are stored, yet only two rows are listed.
        assertEquals(2, rows.getAdapter().getCount());
        SearchView query = find(search.getWindow().getDecorView(), SearchView.class); // the action bar's search
        // Passing false for submit filters on the text change alone.
        query.setQuery("rav", false);
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.search_list_item_patient_name)).getText().toString());
        row.findViewById(5).performClick(); // the contact panel's call button
        assertEquals("tel:9800000011", shadowOf(search).getNextStartedActivity().getDataString());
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
        // Nothing has been synced yet, so the list starts empty even though the server holds two
        // patients.
        assertEquals(0, rows.getAdapter().getItemCount());

        list.onRefresh();
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        TextView first = rows.getChildAt(0).findViewById(R.id.txtVw_patientName);
        // Anita comes first, ahead of Ravi, although she was added second.
        assertEquals("Anita Shah", first.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_text_searchBox)).setText("rav");
        // The lower-case "rav" matches "Ravi Kumar", so the filter ignores case.
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Kumar", ((PatientListAdapter) rows.getAdapter()).getFilteredPatientLists().get(0).getName());
        AppHost.screenshot(activity, "patient-list");
    }
}
