/*
 * Follows one bank account of a practice: added through the form, verified on the backend, learned
 * of at the next app start, then deactivated from the list. The helper that fills and saves the
 * form hands back the recorded start-for-result request. The test delivers that result to the list
 * only after the restart steps, so the list reloads with the account already verified. Stored
 * state is read straight from AppHost.backend().practice, and PracticeHost.await carries the
 * waits.
 */
package com.valderix.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.AddBankDetailActivity;
import com.valderix.activity.BankDetailListingActivity;
import com.valderix.activity.CreateNewPackageActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class BankAccountsTest {
    /** Add on the bank accounts list: the form opens, is filled in and saved; the request whose result the list is yet to get. */
    public static ShadowActivity.IntentForResult addAccount(Activity listing) {
        listing.findViewById(R.id.txtVw_add).performClick();
        // The request is peeked, which leaves it in place for AppHost.next to open. The peeked
        // record keeps the intent the caller needs to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(listing).peekNextStartedActivityForResult();
        Activity add = AppHost.next(listing);
        assertTrue(String.valueOf(add), add instanceof AddBankDetailActivity);
        ((EditText) add.findViewById(R.id.et_account_holder_name)).setText("Asha Rao");
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("State Bank");
        ((EditText) add.findViewById(R.id.et_ifsc_code)).setText("SBIN0000001");
        ((EditText) add.findViewById(R.id.et_account_number)).setText("12345678901");
        ((EditText) add.findViewById(R.id.et_account_type)).setText("Savings");
        add.findViewById(R.id.btn_save_bank_detail).performClick();
        // Saving finishes the form with RESULT_OK. The list does not see that result until the
        // caller passes it on with receiveResult.
        PracticeHost.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        return request;
    }

    /** Hub → Bank accounts: add an account (once the back office verifies it, listed as active; at the app's next start it is known, so a package can be created), then deactivate it (listed as inactive). */
    @Test
    public void addThenDeactivateABankAccount() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity listing = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_bank);
        assertTrue(String.valueOf(listing), listing instanceof BankDetailListingActivity);
        // The add waits until the list has asked the backend for its accounts.
        PracticeHost.await(() -> AppHost.backend().calls.contains("POST all/bank/accounts"));
        ShadowActivity.IntentForResult request = addAccount(listing);
        // stored is the backend's own list, so later reads of it see the status change.
        List<Map<String, Object>> stored = AppHost.backend().practice.practice(account).bankAccounts;
        assertEquals("12345678901", stored.get(0).get("accountNumber"));
        AppHost.backend().practice.verifyBankAccount(account, "12345678901");

        // the next start (on a phone where nothing is stored yet) learns of the active account from the backend
        AppPreferences.setIsBankDetailAvailable(AppHost.application(), false);
        // launch opens the app's first screen. Once that screen starts another activity, the start
        // is taken off the queue unopened, and the wait is on the stored flag.
        Activity splash = AppHost.launch();
        PracticeHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        PracticeHost.await(() -> AppPreferences.isBankDetailAvailable(AppHost.application()));
        Activity packages = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 19));
        // With the flag now set, create package has to open the package form.
        packages.findViewById(R.id.createNewPackage).performClick();
        assertTrue(AppHost.next(packages) instanceof CreateNewPackageActivity);

        // Delivering the saved form's result makes the list load again, and it should now hold one
        // account.
        shadowOf(listing).receiveResult(request.intent, Activity.RESULT_OK, null);
        ListView list = listing.findViewById(R.id.lsv_bankDetailListing);
        PracticeHost.await(() -> list.getAdapter().getCount() == 1);
        // populateItems makes the ListView build its row views, so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        assertEquals("Active", ((TextView) list.getChildAt(0).findViewById(R.id.txv_status)).getText().toString());

        // The row's status control asks for confirmation, and the positive button gives it.
        list.getChildAt(0).findViewById(R.id.btn_status_bank).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend stores the status as InActive while the row shows Inactive. The rows are
        // rebuilt inside the wait because the adapter changes only after the response.
        PracticeHost.await(() -> "InActive".equals(stored.get(0).get("status")));
        PracticeHost.await(() -> {
            shadowOf(list).populateItems();
            return "Inactive".equals(((TextView) list.getChildAt(0).findViewById(R.id.txv_status)).getText().toString());
        });
    }
}
