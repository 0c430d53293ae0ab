/*
 * Drives the Payment Due flow from start to finish against the AppHost backend. Patients and
 * balances are seeded on the backend's patient records, and screens are opened and tapped through
 * Robolectric. Each test then checks those backend records, waiting with SignedInDoctor.await so
 * that network callbacks can run. The shared openDues helper seeds one patient who owes and one
 * who does not, then walks from the hub to the list to the owing row. It returns whatever screen
 * that tap started, so a paid and an unpaid account can be compared on the same path.
 */
package com.valderix.patient;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.SearchActivity;
import com.valderix.activity.UnpaidUserActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.fragment.ProfileFragment;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PaymentTest {
    /** Hub → Payment Due lists, without a pull, only the stored patients who owe; tapping one opens the payment form, whose deposit lowers the due on the server. */
    static Activity openDues(SignedInDoctor doctor) throws InterruptedException {
        PatientRoutes.Patient owes = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "lastName", "Menon", "mobile", "9800000041", "gender", "Female"));
        // Due is credit minus debit: 1500 - 400 = 1100, the figure the form shows later.
        owes.credit = 1500;
        owes.debit = 400;
        // This second patient has no credit or debit set, so the wait for exactly one row below
        // shows that patients who owe nothing are left out of the list.
        AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Ravi", "mobile", "9800000042", "gender", "Male"));
        // Called with 2, the number of patients just added on the backend, before any screen
        // opens.
        PatientListTest.syncedPatients(2);
        // the clinic count the app keeps from get/account/status, which opens the hub's Manage rows
        ((Valderix) AppHost.application()).getComponent().userDatabaseManager().updateAccountInfo("VFD", 1, false, "1", String.valueOf(doctor.account.userId));
        ProfileFragment hub = PracticeHost.openHub();
        PracticeHost.tapRow(hub, R.id.txtVw_payment);
        // The hub only starts the next screen; the intent it fired is taken from its shadow and
        // launched here with the early-data timing.
        Activity manage = SignedInDoctor.startBeforeFirstFrame(shadowOf(hub.getActivity()).getNextStartedActivity());
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.getChildAt(0).performClick();
        // Returns the screen the row tap started: the payment form for a paid account, and the
        // unpaid-user screen otherwise, as the last test checks.
        return AppHost.next(manage);
    }

    @Test
    public void listsDuesAndTakesADeposit() throws InterruptedException {
        // Passing true marks the account as paid, which openDues needs to reach the payment form.
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity form = openDues(doctor);
        assertTrue(String.valueOf(form), form instanceof AddPaymentActivity);
        assertEquals("Kavya Menon", ((TextView) form.findViewById(R.id.txtVwPatientName)).getText().toString());
        // 1500 credit minus 400 debit.
        assertEquals("1100", ((TextView) form.findViewById(R.id.txtVwDueAmount)).getText().toString());
        ((EditText) form.findViewById(R.id.et_amount)).setText("600");
        // Submits through the toolbar action; the save is asynchronous, hence the await on the
        // backend record below.
        shadowOf(form).clickMenuItem(R.id.action_done);
        PatientRoutes.Patient kavya = AppHost.backend().patients.patients(doctor.account).get(0);
        // The 400 already paid plus the 600 deposit gives 1000, leaving 500 due.
        SignedInDoctor.await(() -> kavya.debit == 1000);
        assertEquals("deposit", kavya.payments.get(0).get("paymentType"));
        SignedInDoctor.await(form::isFinishing);
    }

    /** The payment form opened from Payment Due's add button finds its patient by the name typed in the patient search. */
    @Test
    public void picksThePatientBySearch() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient ravi = PatientListTest.addPatient(doctor.account, "Ravi", "Kumar", "9800000011");
        PatientListTest.addPatient(doctor.account, "Anita", "Shah", "9800000012");
        PatientListTest.syncedPatients(2);
        // Started directly with the argument 1, the same value the reminder test below uses as its
        // fragment tag.
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 1));
        manage.findViewById(R.id.fabFeedSubscription).performClick();
        Activity form = AppHost.next(manage);
        form.findViewById(R.id.txtVwPatientName).performClick();
        // Kept before AppHost.next takes the started activity, because receiveResult needs the
        // intent the form used to start the search so that it can match the request.
        Intent searchIntent = shadowOf(form).peekNextStartedActivity();
        Activity search = AppHost.next(form);
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("rav");
        // Of the two stored patients, only one matches the lowercase fragment, so the adapter is
        // expected to hold a single row.
        ListView found = search.findViewById(R.id.list_content);
        assertEquals(1, found.getAdapter().getCount());
        // performItemClick needs a row view, and one is built from the adapter because the
        // ListView has not been laid out.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Robolectric does not route the search screen's result back to the form, so the result
        // intent is handed over here.
        shadowOf(form).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Ravi Kumar", ((TextView) form.findViewById(R.id.txtVwPatientName)).getText().toString());
        ((EditText) form.findViewById(R.id.et_amount)).setText("300");
        shadowOf(form).clickMenuItem(R.id.action_done);
        // A debit of exactly 300 shows the amount was booked to the patient picked by search, not
        // to the other one.
        SignedInDoctor.await(() -> ravi.debit == 300);
    }

    /** A due's row menu sends the patient a payment reminder through the server. */
    @Test
    public void remindsAPatientOfTheDue() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient owes = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "mobile", "9800000043", "gender", "Female"));
        owes.credit = 700;
        // There is no syncedPatients call in this test, so the list has nothing until the refresh
        // below fetches it from the backend.
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 1));
        ((NewPaymentListFragment) ((ManageDetailActivity) manage).getSupportFragmentManager().findFragmentByTag("1")).onRefresh();
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        SignedInDoctor.pickFromFirstRowMenu(rows, R.id.imageVw_additionalInfo, R.id.action_payment_reminder);
        // Checked on the backend record, whose smsSent collection holds the kinds of message the
        // server was asked to send.
        SignedInDoctor.await(() -> owes.smsSent.contains("paymentReminderSMS"));
    }

    /** An unpaid account's tap on a due opens the unpaid-user screen, not the payment form. */
    @Test
    public void unpaidAccountCannotTakePayments() throws InterruptedException {
        // Same seeding and taps as the paid case; only the account's paid flag differs.
        Activity next = openDues(new SignedInDoctor(false));
        assertTrue(String.valueOf(next), next instanceof UnpaidUserActivity);
    }
}
