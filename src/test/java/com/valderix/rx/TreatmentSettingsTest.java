/*
 * Robolectric tests drive the settings activity, opened with the "treatment_settings" extra,
 * through its views and Android dialogs, and check the results in `offered`, the backend's
 * treatment list for the signed-in doctor's account. `enterPrice` types into whichever alert
 * dialog was shown last and presses its positive button. Each step waits with
 * `SignedInDoctor.await` for the asynchronous change to land before the next step acts.
 */
package com.valderix.rx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.valderix.R;
import com.valderix.activity.SettingsActivity;
import com.valderix.host.AppHost;
import com.valderix.patient.SignedInDoctor;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class TreatmentSettingsTest {
    /**
     * Acts on the latest dialog, so it must come right after the click that opened the price
     * dialog; the cast expects that dialog's view to be the EditText itself.
     */
    static void enterPrice(String price) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(price);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Treatment settings (nothing in the app opens the screen; the settings screen shows it when its intent asks):
     * a treatment found in the catalogue is offered at the price entered, repriced, then removed.
     */
    @Test
    public void choosesTheTreatmentsOffered() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        FragmentActivity settings = (FragmentActivity) AppHost.start(new Intent(AppHost.application(), SettingsActivity.class).putExtra("treatment_settings", true));
        // This is the backend's own list, held by reference, so later reads see what the screen
        // saved without fetching it again.
        List<Map<String, Object>> offered = AppHost.backend().prescriptions.shelf(doctor.account).treatments;
        ListView rows = settings.findViewById(R.id.lv_treatments);

        AutoCompleteTextView search = settings.findViewById(R.id.edtTxt_searchTreatment);
        search.setText("canal");
        // The adapter can be null until the first results arrive, so both checks are needed;
        // exactly one match for "canal" is expected.
        SignedInDoctor.await(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1);
        ListView found = new ListView(settings); // the drop-down's list, tapped on its first row
        found.setAdapter(search.getAdapter());
        // Position 0 of this one-row list is the single match; the click opens the price dialog
        // that `enterPrice` fills in.
        search.getOnItemClickListener().onItemClick(found, null, 0, 0);
        enterPrice("3500");
        // One row means the save has finished, and only then are the backend fields checked; the
        // price is stored as the text "3500".
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("Root Canal Treatment", offered.get(0).get("treatmentName"));
        assertEquals("3500", offered.get(0).get("price"));

        // Tapping row 0 reopens the price dialog for the same treatment; the row count stays the
        // same, so the wait checks the stored price instead.
        rows.performItemClick(null, 0, 0);
        enterPrice("4000");
        SignedInDoctor.await(() -> "4000".equals(offered.get(0).get("price")));

        // The long press asks for confirmation, and the positive button gives it; both the backend
        // list and the rows must end up empty.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(offered::isEmpty);
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 0);
    }

    /** A repricing the backend refuses (the treatment is gone from it) shows its message; a list that can't load (the session has ended) takes the progress bar away. */
    @Test
    public void failuresReachTheScreen() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        List<Map<String, Object>> offered = AppHost.backend().prescriptions.shelf(doctor.account).treatments;
        // Seeded before the screen opens, and copied into a HashMap so the entry can still be
        // changed, which Map.of alone would not allow.
        offered.add(new HashMap<>(Map.of("id", 1, "healthCorpusId", 502, "treatmentName", "Teeth Cleaning", "price", "900")));
        Intent intent = new Intent(AppHost.application(), SettingsActivity.class).putExtra("treatment_settings", true);
        FragmentActivity settings = (FragmentActivity) AppHost.start(intent);
        ListView rows = settings.findViewById(R.id.lv_treatments);
        SignedInDoctor.await(() -> rows.getAdapter().getCount() == 1);
        // Cleared only after the row has loaded, so the screen still offers a treatment that the
        // backend no longer has.
        offered.clear();
        rows.performItemClick(null, 0, 0);
        enterPrice("1000");
        SignedInDoctor.await(() -> "No such treatment".equals(ShadowToast.getTextOfLatestToast()));

        // Changed before the second start, so only the new screen's load sees it; a load that
        // fails counts as done once the progress bar is GONE.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        FragmentActivity again = (FragmentActivity) AppHost.start(intent);
        SignedInDoctor.await(() -> again.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }
}
