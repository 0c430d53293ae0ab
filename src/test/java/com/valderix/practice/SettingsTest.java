/*
 * Drives the practice's settings screens against the backend shared by every test in the JVM. Each
 * test opens a screen from the hub or directly, changes a value and checks where it lands: the
 * backend's practice or account record, its call log, SQLite through DBAdapter, or preferences.
 * Tests that wait on the settings fetch take settingsCalls() before opening the screen and wait
 * for the count to rise, so an older call by another test cannot satisfy the wait. settle() then
 * lets that call's response cross from the network thread to the main looper. The caller-ID test
 * feeds phone-state broadcasts and builds the started service itself, reading its overlay views
 * from the window manager shadow.
 */
package com.valderix.practice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AccountDetailsActivity;
import com.valderix.activity.AddSignatureActivity;
import com.valderix.activity.AppTourMain;
import com.valderix.activity.ChangePasswordActivity;
import com.valderix.activity.EmailSettingsActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.SettingsActivity;
import com.valderix.activity.SmsSettingsActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.PracticeRoutes;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.callerId.CallerIdService;
import com.valderix.database.DBAdapter;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class SettingsTest {
    /** Hub → Manage Settings → SMS: a switch and the summary number are saved on the backend and the screen closes. */
    @Test
    public void smsSettingsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // The count is taken before the screen opens, so only a call made after this point raises
        // it.
        long before = settingsCalls();
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        assertTrue(String.valueOf(manage), manage instanceof ManageDetailActivity);
        // the backend is shared by the tests in a JVM: wait for this screen's own settings call, then its answer
        PracticeHost.await(() -> settingsCalls() > before);
        // Seeing the call does not mean its answer has reached the screen; settle and the extra
        // idle let the loaded settings fill it before a row is tapped.
        settle();
        AppHost.idle(500);
        PracticeHost.tap(manage.findViewById(R.id.lnrLyt_sms));
        Activity sms = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(sms), sms instanceof SmsSettingsActivity);
        ((CheckBox) sms.findViewById(R.id.checkbox_sms_payment_reminder)).setChecked(true);
        ((EditText) sms.findViewById(R.id.et_sms_summary_mobile_number)).setText("9811122233");
        // Saving is a menu item here, not a button in the layout.
        shadowOf(sms).clickMenuItem(R.id.btn_check);
        PracticeHost.await(sms::isFinishing);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        // Only the checkbox and the number were set, yet the summary-number flag is also expected
        // true after the save.
        assertEquals(true, practice.sms.get("paymentReminderSms"));
        assertEquals(true, practice.sms.get("dailyApptSumAddonMobileEnabled"));
        assertEquals("9811122233", practice.sms.get("addonMobile"));
    }

    /** Hub → Manage Settings → E-mail: a switch is saved on the backend and the screen closes. */
    @Test
    public void emailSettingsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // Same guard as in the SMS test: the baseline count is taken before the screen opens.
        long before = settingsCalls();
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        // the backend is shared by the tests in a JVM: wait for this screen's own settings call, then its answer
        PracticeHost.await(() -> settingsCalls() > before);
        settle();
        AppHost.idle(500);
        PracticeHost.tap(manage.findViewById(R.id.lnrLyt_email));
        Activity email = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(email), email instanceof EmailSettingsActivity);
        ((CheckBox) email.findViewById(R.id.checkBoxPaymentReminder)).setChecked(true);
        // This screen saves through its actionSave menu item.
        shadowOf(email).clickMenuItem(R.id.actionSave);
        PracticeHost.await(email::isFinishing);
        assertEquals(true, AppHost.backend().practice.practice(account).email.get("paymentReminderEnabled"));
    }

    /** Settings → Change password: a wrong current password is refused and the screen stays; the right one changes it. */
    @Test
    public void passwordChangesOnlyWithTheCurrentPassword() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // Started directly rather than from the hub, so no settings fetch is awaited before
        // tapping.
        Activity settings = AppHost.start(new Intent(AppHost.application(), SettingsActivity.class));
        PracticeHost.tap(settings.findViewById(R.id.lnr_lyt_password));
        Activity change = PracticeHost.awaitNext(settings);
        assertTrue(String.valueOf(change), change instanceof ChangePasswordActivity);
        ((EditText) change.findViewById(R.id.et_currentPassword)).setText("wrong");
        ((EditText) change.findViewById(R.id.et_newPassword)).setText("newSecret2");
        ((EditText) change.findViewById(R.id.et_confirmPassword)).setText("newSecret2");
        // The save control sits in the action bar's custom view, so it is looked up there and not
        // in the content layout.
        View save = ((ChangePasswordActivity) change).getSupportActionBar().getCustomView().findViewById(R.id.basetab_button_refresh);
        PracticeHost.tap(save);
        // A refused password shows only as a toast, so the test polls its text rather than a view.
        PracticeHost.await(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // "secret1" is the password signIn gives the account; it still holds after the refusal.
        assertEquals("secret1", account.password);
        ((EditText) change.findViewById(R.id.et_currentPassword)).setText("secret1");
        PracticeHost.tap(save);
        PracticeHost.await(change::isFinishing);
        // The backend account object is read directly, so the change is seen as soon as the screen
        // finishes.
        assertEquals("newSecret2", account.password);
    }

    /** Hub → Sign out → confirm: the session ends on the backend, local data is cleared and the tour opens. */
    @Test
    public void signOutClearsTheSessionAndOpensTheTour() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        Activity home = hub.getActivity();
        // The logout row asks for confirmation first; the dialog is taken as the latest one shown.
        PracticeHost.tapRow(hub, R.id.txtVw_logout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity tour = PracticeHost.awaitNext(home);
        assertTrue(String.valueOf(tour), tour instanceof AppTourMain);
        // The call log records each request as method and path, so the logout request appears as
        // "POST applogout".
        assertTrue(AppHost.backend().calls.contains("POST applogout"));
        // isEmpty covers both a null and an empty token.
        assertTrue(TextUtils.isEmpty(com.valderix.utils.AppPreferences.getAuthToken(AppHost.application())));
    }

    /** Hub → Manage Settings → sync consultants: the doctor's consultants on the backend are stored in SQLite. */
    @Test
    public void consultantSyncStoresTheConsultants() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // The consultant is placed on the backend before the screen opens, so the sync finds
        // exactly one.
        AppHost.backend().prescriptions.shelf(account).consultants.add(new java.util.LinkedHashMap<>(Map.of("id", 7, "name", "Dr Arjun Mehta", "mobile", "9800000061")));
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        PracticeHost.tap(manage.findViewById(R.id.imaVw_syncConsultants));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        // The list can be null before the sync stores anything, so that is checked before its
        // size.
        PracticeHost.await(() -> db.getSearchConsultantSROList() != null && db.getSearchConsultantSROList().size() == 1);
        assertEquals("Dr Arjun Mehta", db.getSearchConsultantSROList().get(0).getName());
    }

    /** Settings shows the plan, its end (a free plan runs 30 days from the account's start) and the SMS count; Account: the backend's details are shown, a bad mobile number is refused and the screen stays, a good one is saved. */
    @Test
    public void accountDetailsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        long before = settingsCalls();
        // Set before the screen opens so the first settings fetch already returns 42.
        AppHost.backend().practice.practice(account).availableSmsCount = 42;
        Activity settings = AppHost.start(new Intent(AppHost.application(), SettingsActivity.class));
        PracticeHost.await(() -> settingsCalls() > before);
        settle();
        PracticeHost.await(() -> "42".equals(((TextView) settings.findViewById(R.id.txtvw_current_sms_count)).getText().toString()));
        assertEquals("Free", ((TextView) settings.findViewById(R.id.txtvw_current_plan)).getText().toString());
        // Expected end is the account's start in Asia/Kolkata plus 30 days, printed as "d MMM
        // yyyy"; for example, a start on the 5th of a 31-day month ends on the 4th of the next
        // month.
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH).format(java.time.Instant.ofEpochMilli(account.created)
                .atZone(java.time.ZoneId.of("Asia/Kolkata")).plusDays(30)), ((TextView) settings.findViewById(R.id.txtvw_current_expires)).getText().toString());
        PracticeHost.tap(settings.findViewById(R.id.lnr_lyt_lyb_account));
        Activity details = PracticeHost.awaitNext(settings);
        assertTrue(String.valueOf(details), details instanceof AccountDetailsActivity);
        // The last name comes from the details signIn gave the account.
        assertEquals("Rao", ((EditText) details.findViewById(R.id.editTextLastName)).getText().toString());
        ((EditText) details.findViewById(R.id.editTextFirstName)).setText("Asha M");
        ((EditText) details.findViewById(R.id.editTextMobile)).setText("98000");
        // Menu item id 1 is this screen's save.
        shadowOf(details).clickMenuItem(1);
        PracticeHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Please enter"));
        assertFalse(details.isFinishing());
        // For example, userId 5 gives "9700000005".
        String mobile = String.valueOf(9700000000L + account.userId); // no other account of the shared backend has it
        ((EditText) details.findViewById(R.id.editTextMobile)).setText(mobile);
        shadowOf(details).clickMenuItem(1);
        PracticeHost.await(details::isFinishing);
        // The backend keeps the full name as first name, a space and the untouched last name.
        assertEquals("Asha M Rao", account.name);
        assertEquals(mobile, account.mobile);
    }

    /** Settings that could not load (nothing cached, and the session has ended): tapping Account opens nothing and the screen stays. */
    @Test
    public void accountWaitsForTheSettings() {
        PracticeHost.signIn("VFD", 1);
        // The stored token is replaced, so the settings fetch this screen makes is refused.
        com.valderix.utils.AppPreferences.setAuthToken(AppHost.application(), "ended");
        long before = settingsCalls();
        Activity settings = AppHost.start(new Intent(AppHost.application(), SettingsActivity.class));
        PracticeHost.await(() -> settingsCalls() > before);
        settle();
        PracticeHost.tap(settings.findViewById(R.id.lnr_lyt_lyb_account));
        // Peek leaves the queue untouched; null means the tap started nothing.
        assertNull(shadowOf(settings).peekNextStartedActivity());
        assertFalse(settings.isFinishing());
    }

    /** Hub → Manage Settings → Signature: a picked image is uploaded and kept; Remove deletes it on the backend and locally. */
    @Test
    public void signatureIsUploadedThenRemoved() throws Exception {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        PracticeHost.tap(manage.findViewById(R.id.lnrLyt_signature));
        Activity signature = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(signature), signature instanceof AddSignatureActivity);
        // A short idle lets the new screen finish setting up before its buttons are used.
        AppHost.idle(300);
        // Both permissions are granted before Add is tapped, so its permission check passes and it
        // goes straight to its dialog.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Button add = signature.findViewById(R.id.btn_add_signature), remove = signature.findViewById(R.id.btn_remove_signature);
        add.performClick();
        // The dialog's second item starts an activity for result; that request is answered below
        // with the image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(signature).getNextStartedActivityForResult();
        // A real 300×100 PNG is written to the cache directory so the screen can open the returned
        // file URI.
        java.io.File image = new java.io.File(signature.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(signature).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Once an image is picked, the same button turns into the upload action.
        assertEquals("Upload signature", add.getText().toString());
        add.performClick();
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        PracticeHost.await(() -> db.getUploadedSignature() != null);
        // The locally stored record must hold the same URL the backend saved.
        assertEquals(practice.signature, db.getUploadedSignature().getSignatureImageUrl());
        assertEquals("Remove signature", remove.getText().toString());

        remove.performClick();
        // The remove button's disappearance marks the end of the removal; both stores are checked
        // after it.
        PracticeHost.await(() -> remove.getVisibility() == View.GONE);
        assertNull(practice.signature);
        assertNull(db.getUploadedSignature());
    }

    /** Caller ID (on by default): a stored patient's call shows the overlay with the name, the due and the next visit, the call's end removes it; switched off in Settings, a call shows nothing. */
    @Test
    public void callerIdFollowsTheCallAndTheSetting() {
        PracticeHost.signIn("VFD", 1);
        PatientSRO kavya = new PatientSRO();
        kavya.setId("41");
        kavya.setName("Kavya Menon");
        kavya.setMobile("9800000041");
        // Credit 1500 and debit 400 leave a due of 1500 − 400 = 1100, shown as "Rs 1,100".
        kavya.setCredit(1500);
        kavya.setDebit(400);
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        db.addPatientSRO(kavya);
        AppointmentSRO visit = new AppointmentSRO();
        visit.setId("77");
        visit.setPatientId("41");
        // Tomorrow is now plus 86,400,000 ms, and the visit lasts 900,000 ms (15 minutes).
        long tomorrow = System.currentTimeMillis() + 24 * 3600_000L;
        visit.setStart(tomorrow);
        visit.setEnd(tomorrow + 900_000L);
        db.addAppointmentSRO(visit, kavya);
        // The number-only intent is copied for each broadcast, and each copy adds its own call
        // state.
        Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "9800000041");
        AppHost.application().sendBroadcast(new Intent(call).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        AppHost.idle(100);
        // Robolectric records the start without running the service, so the test builds it from
        // the same intent.
        Intent started = shadowOf(AppHost.application()).getNextStartedService();
        assertEquals(CallerIdService.class.getName(), started.getComponent().getClassName());
        CallerIdService service = Robolectric.buildService(CallerIdService.class, started).create().startCommand(0, 1).get();
        // The overlay is a window added to the window manager, so its shadow lists the views; the
        // last one added is read.
        ShadowWindowManagerImpl window = Shadow.extract(service.getSystemService(WindowManager.class));
        List<View> overlays = window.getViews();
        assertEquals("Kavya Menon", ((TextView) overlays.get(overlays.size() - 1).findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals("Rs 1,100", ((TextView) overlays.get(overlays.size() - 1).findViewById(R.id.txtvw_numammount)).getText().toString());
        assertEquals(Utils.getMMMdd(new Date(tomorrow)), ((TextView) overlays.get(overlays.size() - 1).findViewById(R.id.txtvw_numAppointment)).getText().toString());
        AppHost.application().sendBroadcast(new Intent(call).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        AppHost.idle(100);
        // The idle state must stop the service and take the overlay off the window.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(window.getViews().isEmpty());

        Activity settings = AppHost.start(new Intent(AppHost.application(), SettingsActivity.class));
        // Caller ID starts switched on, so one tap on its row turns it off.
        PracticeHost.tap(settings.findViewById(R.id.rel_lyt_caller_id));
        AppHost.application().sendBroadcast(new Intent(call).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        AppHost.idle(100);
        // Nothing queued means the ringing broadcast started no service.
        assertNull(shadowOf(AppHost.application()).getNextStartedService());
    }

    /** Lets the answer that is on its way land (network thread, then the main looper). */
    static void settle() {
        // Ten rounds of a 50 ms looper idle and a 30 ms real sleep: the sleep gives the network
        // thread time to answer, and the idle runs the callback it posts to the main looper.
        for (int i = 0; i < 10; i++) {
            AppHost.idle(50);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    static long settingsCalls() {
        // The list is locked while streaming because backend threads can append to it during the
        // count; only exact "POST user/settings" entries are counted.
        synchronized (AppHost.backend().calls) {
            return AppHost.backend().calls.stream().filter("POST user/settings"::equals).count();
        }
    }
}
