/*
 * Robolectric tests drive the Grow screens of the profile hub against the in-process backend that
 * AppHost supplies, with a tall screen so the lists show whole. Each test signs in, seeds backend
 * records or the local patient table, starts ManageDetailActivity with a screen id, taps views
 * found by their text through row, and then polls with FeedHost.await until the backend record and
 * the on-screen list agree. The helpers share no state. confirm presses the positive button of the
 * newest dialog. syncedPatient stores a patient on the device so that pickPatient's search screen
 * has a first row to return to its caller.
 */
package com.valderix.grow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ActivatePackageActivity;
import com.valderix.activity.AssignSelfPackageActivity;
import com.valderix.activity.CreateNewPackageActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.GrowRoutes;
import com.valderix.bo.PatientSRO;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile hub's Grow screens, opened as ManageDetailActivity with their ids. */
@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class GrowManageTest {
    /**
     * Finds a row by the text it holds. Tests compare the result with null to check that a handled
     * item has left the list.
     */
    static View row(Activity screen, String text) {
        return FeedHost.rowWith(screen.getWindow().getDecorView(), text);
    }

    static void confirm() {
        // The short idle lets the dialog opened by the last tap appear before its button is read.
        // The cast assumes that dialog is a support AlertDialog.
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Content Approval (17): approving a pending item puts it live; rejecting one stores the doctor's comment; both leave the pending list. */
    @Test
    public void approveOrRejectPatientContent() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        // One harmless health tip and one testimonial that reads as an advert, so that one can be
        // approved and the other rejected.
        GrowRoutes.UserContent walk = AppHost.backend().grow.submit(me, "HEALTH_TIP", "Walk daily", "A brisk 30-minute walk keeps the heart healthy.");
        GrowRoutes.UserContent ad = AppHost.backend().grow.submit(me, "TESTIMONIAL", "Great doctor", "Buy cheap medicines at our shop.");
        // Id 17 opens the Content Approval screen.
        Activity panel = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 17));
        // The list loads asynchronously, so both rows are awaited before any tap.
        assertTrue(FeedHost.await(() -> row(panel, "A brisk 30-minute walk") != null && row(panel, "Buy cheap medicines") != null));

        row(panel, "A brisk 30-minute walk").findViewById(R.id.lnrLyt_approve).performClick();
        confirm();
        // Approval is checked on both sides: the backend status and the row leaving the pending
        // list.
        assertTrue(FeedHost.await(() -> "APPROVED".equals(walk.status) && row(panel, "A brisk 30-minute walk") == null));

        // The comment action opens a feedback dialog rather than rejecting at once.
        row(panel, "Buy cheap medicines").findViewById(R.id.lnrLyt_comment).performClick();
        AppHost.idle(100);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.editText_feedback)).setText("Advertising isn't allowed on your page.");
        // The submit button's id comes from the network module's R, not the app's.
        comment.findViewById(com.valderix.network.R.id.txtVw_submit).performClick();
        assertTrue(FeedHost.await(() -> "REJECTED".equals(ad.status) && row(panel, "Buy cheap medicines") == null));
        // The typed text must arrive unchanged as the rejection comment.
        assertEquals("Advertising isn't allowed on your page.", ad.comment);
    }

    /** Patient Feedback (15) lists what patients wrote with the doctor's reply; making one visible puts it live on the doctor's page. */
    @Test
    public void readPatientFeedbackAndMakeItVisible() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        GrowRoutes.Feedback kiran = AppHost.backend().grow.feedback(me, "Kiran", "Very patient, and explained every test.");
        // The reply is set on the backend record before the screen opens, so it must come back in
        // the loaded list.
        kiran.reply = "Thank you, Kiran. Get well soon.";
        Activity feedback = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 15));
        assertTrue(FeedHost.await(() -> row(feedback, "Very patient, and explained every test.") != null));
        // The reply has to render inside the same row as the patient's text.
        assertTrue(FeedHost.texts(row(feedback, "Very patient")).contains("Thank you, Kiran. Get well soon."));

        // Making feedback visible also goes through a confirm dialog, and afterwards the item
        // leaves this list.
        row(feedback, "Very patient").findViewById(R.id.lnrLyt_makeVisible).performClick();
        confirm();
        assertTrue(FeedHost.await(() -> "LIVE".equals(kiran.status) && row(feedback, "Very patient") == null));
    }

    /** A patient of the doctor's, as the patient sync stores it on the device. */
    static void syncedPatient(String id) {
        PatientSRO ravi = new PatientSRO();
        // The id is the value that a later activation is checked against, as with P-9.
        ravi.setId(id);
        ravi.setName("Ravi Kumar");
        ravi.setMobile("9800000071");
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addPatientSRO(ravi);
    }

    /** Taps the screen's patient field and picks the first patient in the search screen it opens. */
    static void pickPatient(Activity screen, int field) {
        screen.findViewById(field).performClick();
        // Peeking keeps the started intent in place for AppHost.next. The saved intent is then
        // passed to receiveResult so the result is matched to this request.
        Intent pick = shadowOf(screen).peekNextStartedActivity();
        Activity search = AppHost.next(screen);
        ListView patients = search.findViewById(R.id.list_content);
        // A row view is built from the adapter for position 0 instead of using a child of the
        // ListView.
        patients.performItemClick(patients.getAdapter().getView(0, null, patients), 0, 0);
        // The search screen's result intent is handed back with RESULT_OK, as if the search had
        // finished normally.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Health Packages (19): without bank details an action asks for them; with them a package is created, then activated for a patient picked from the synced list. */
    @Test
    public void createAndActivateAHealthPackage() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        syncedPatient("P-9");
        Activity packages = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 19));
        packages.findViewById(R.id.createNewPackage).performClick();
        AppHost.idle(100);
        // Without the bank-details flag, Create shows an alert instead of opening the form.
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Bank Account Details are mandatory"));

        // The flag is set directly, so the same tap now opens the create form.
        AppPreferences.setIsBankDetailAvailable(AppHost.application(), true); // as saving bank details stores it
        packages.findViewById(R.id.createNewPackage).performClick();
        Activity create = AppHost.next(packages);
        assertTrue(String.valueOf(create), create instanceof CreateNewPackageActivity);
        type(create, R.id.edt_package_name, "Diabetes care");
        type(create, R.id.edt_package_desc, "Three months of follow-up with sugar checks.");
        // A validity of 3, with the unit at spinner index 2, is checked below as 90 days, that is
        // 3 × 30.
        type(create, R.id.edt_validity, "3");
        create.findViewById(R.id.txv_validity).performClick();
        ((Spinner) create.findViewById(R.id.sp_validity)).setSelection(2);
        type(create, R.id.edt_text, "5");
        type(create, R.id.edt_mrp, "1500");
        AppHost.idle(100);
        create.findViewById(R.id.btn_save).performClick();
        // Saving is only complete once the backend holds a package for this doctor and the form is
        // finishing.
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.packages.stream().anyMatch(p -> p.doctor == me) && create.isFinishing()));
        GrowRoutes.HealthPackage made = AppHost.backend().grow.packages.stream().filter(p -> p.doctor == me).findFirst().get();
        assertEquals("Diabetes care", made.details.get("name"));
        assertEquals("90", made.details.get("validityInDays"));

        // The activation screen lists the doctor's packages, so the one just made must appear
        // before a patient is picked.
        packages.findViewById(R.id.assignToSelf).performClick();
        Activity activate = AppHost.next(packages);
        assertTrue(String.valueOf(activate), activate instanceof ActivatePackageActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(activate).contains("Diabetes care")));
        pickPatient(activate, R.id.txv_patient_name);
        activate.findViewById(R.id.btn_activate).performClick();
        // Activation is stored against the synced patient's id, P-9.
        assertTrue(FeedHost.await(() -> made.activatedFor.contains("P-9") && activate.isFinishing()));
    }

    /** Health Packages (19), activate before any package is made: the doctor is asked to add one, and Activate asks for a package and keeps the screen. */
    @Test
    public void activateWithNoPackageAsksForOne() {
        FeedHost.signedIn("Dr Asha Rao");
        syncedPatient("P-9");
        AppPreferences.setIsBankDetailAvailable(AppHost.application(), true);
        Activity packages = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 19));
        packages.findViewById(R.id.assignToSelf).performClick();
        Activity activate = AppHost.next(packages);
        // With no packages, the toast appears as soon as the activation screen loads.
        assertTrue(FeedHost.await(() -> "Please add at least one package.".equals(ShadowToast.getTextOfLatestToast())));
        pickPatient(activate, R.id.txv_patient_name);
        activate.findViewById(R.id.btn_activate).performClick();
        // A patient alone is not enough: Activate refuses without a package and keeps the screen
        // open.
        assertEquals("Please select a package", ShadowToast.getTextOfLatestToast());
        assertFalse(activate.isFinishing());
    }

    /** Health Packages (19), sell: a patient added in the add-patient dialog fills the form; the package made for that patient is stored and assigned to the patient's mobile. */
    @Test
    public void sellAPackageToANewPatient() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        // The doctor is marked as paid before the sell form is opened.
        AppHost.backend().setPaid(me, true);
        AppPreferences.setIsBankDetailAvailable(AppHost.application(), true);
        Activity packages = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 19));
        packages.findViewById(R.id.sellPackage).performClick();
        Activity sell = AppHost.next(packages);
        assertTrue(String.valueOf(sell), sell instanceof AssignSelfPackageActivity);
        // Searching for a patient here opens an add-patient dialog instead of the search screen.
        sell.findViewById(R.id.assign_package_btn_search_patient).performClick();
        AppHost.idle(100);
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.editText_first_name)).setText("Sunita");
        ((EditText) add.findViewById(R.id.editText_mobile)).setText("9800000088");
        ((EditText) add.findViewById(R.id.editText_email)).setText("sunita@example.com");
        add.findViewById(R.id.rdBtn_female).performClick();
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(FeedHost.await(() -> "Sunita".equals(((TextView) sell.findViewById(R.id.assign_package_edt_patient_name)).getText().toString())));
        // Adding through the dialog stores exactly one patient for this doctor on the backend.
        assertEquals(1, AppHost.backend().patients.patients(me).size());

        type(sell, R.id.assign_package_edt_text_consult, "3");
        type(sell, R.id.assign_package_edt_package_price, "999");
        type(sell, R.id.assign_package_edt_consult_validity, "30");
        // one count of 0 and two left blank make no consultation: the form refuses it
        type(sell, R.id.assign_package_edt_text_consult, "0");
        sell.findViewById(R.id.assign_package_btn_assign).performClick();
        // The error is compared with the string resource itself, so changes to its wording keep
        // this check valid.
        assertEquals(sell.getString(R.string.zero_assign_consult_or_note), String.valueOf(((EditText) sell.findViewById(R.id.assign_package_edt_text_consult)).getError()));
        // Putting the count back to 3 makes the form acceptable, and the same button now saves.
        type(sell, R.id.assign_package_edt_text_consult, "3");
        sell.findViewById(R.id.assign_package_btn_assign).performClick();
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.packages.stream().anyMatch(p -> p.doctor == me) && sell.isFinishing()));
        GrowRoutes.HealthPackage sold = AppHost.backend().grow.packages.stream().filter(p -> p.doctor == me).findFirst().get();
        assertEquals("sunita@example.com", sold.details.get("email"));
        // The sold package is assigned to the new patient's mobile number, not to a patient id.
        assertEquals("[9800000088]", sold.activatedFor.toString());
    }
}
