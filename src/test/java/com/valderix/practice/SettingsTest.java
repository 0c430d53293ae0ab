package com.valderix.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.activity.AppTourMain;
import com.valderix.activity.ChangePasswordActivity;
import com.valderix.activity.EmailSettingsActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.SettingsActivity;
import com.valderix.activity.SmsSettingsActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.PracticeRoutes;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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
        long before = settingsCalls();
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        assertTrue(String.valueOf(manage), manage instanceof ManageDetailActivity);
        // the backend is shared by the tests in a JVM: wait for this screen's own settings call, then its answer
        PracticeHost.await(() -> settingsCalls() > before);
        settle();
        AppHost.idle(500);
        manage.findViewById(R.id.lnrLyt_sms).performClick();
        Activity sms = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(sms), sms instanceof SmsSettingsActivity);
        ((CheckBox) sms.findViewById(R.id.checkbox_sms_payment_reminder)).setChecked(true);
        ((EditText) sms.findViewById(R.id.et_sms_summary_mobile_number)).setText("9811122233");
        shadowOf(sms).clickMenuItem(R.id.btn_check);
        PracticeHost.await(sms::isFinishing);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        assertEquals(true, practice.sms.get("paymentReminderSms"));
        assertEquals(true, practice.sms.get("dailyApptSumAddonMobileEnabled"));
        assertEquals("9811122233", practice.sms.get("addonMobile"));
    }

    /** Hub → Manage Settings → E-mail: a switch is saved on the backend and the screen closes. */
    @Test
    public void emailSettingsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        long before = settingsCalls();
        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        // the backend is shared by the tests in a JVM: wait for this screen's own settings call, then its answer
        PracticeHost.await(() -> settingsCalls() > before);
        settle();
        AppHost.idle(500);
        manage.findViewById(R.id.lnrLyt_email).performClick();
        Activity email = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(email), email instanceof EmailSettingsActivity);
        ((CheckBox) email.findViewById(R.id.checkBoxPaymentReminder)).setChecked(true);
        shadowOf(email).clickMenuItem(R.id.actionSave);
        PracticeHost.await(email::isFinishing);
        assertEquals(true, AppHost.backend().practice.practice(account).email.get("paymentReminderEnabled"));
    }

    /** Settings → Change password: a wrong current password is refused and the screen stays; the right one changes it. */
    @Test
    public void passwordChangesOnlyWithTheCurrentPassword() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity settings = AppHost.start(new Intent(AppHost.application(), SettingsActivity.class));
        settings.findViewById(R.id.lnr_lyt_password).performClick();
        Activity change = PracticeHost.awaitNext(settings);
        assertTrue(String.valueOf(change), change instanceof ChangePasswordActivity);
        ((EditText) change.findViewById(R.id.et_currentPassword)).setText("wrong");
        ((EditText) change.findViewById(R.id.et_newPassword)).setText("newSecret2");
        ((EditText) change.findViewById(R.id.et_confirmPassword)).setText("newSecret2");
        View save = ((ChangePasswordActivity) change).getSupportActionBar().getCustomView().findViewById(R.id.basetab_button_refresh);
        save.performClick();
        PracticeHost.await(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("secret1", account.password);
        ((EditText) change.findViewById(R.id.et_currentPassword)).setText("secret1");
        save.performClick();
        PracticeHost.await(change::isFinishing);
        assertEquals("newSecret2", account.password);
    }

    /** Hub → Sign out → confirm: the session ends on the backend, local data is cleared and the tour opens. */
    @Test
    public void signOutClearsTheSessionAndOpensTheTour() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        Activity home = hub.getActivity();
        hub.getView().findViewById(R.id.txtVw_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity tour = PracticeHost.awaitNext(home);
        assertTrue(String.valueOf(tour), tour instanceof AppTourMain);
        assertTrue(AppHost.backend().calls.contains("POST applogout"));
        assertTrue(TextUtils.isEmpty(com.valderix.utils.AppPreferences.getAuthToken(AppHost.application())));
    }

    /** Lets the answer that is on its way land (network thread, then the main looper). */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            AppHost.idle(50);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static long settingsCalls() {
        synchronized (AppHost.backend().calls) {
            return AppHost.backend().calls.stream().filter("POST user/settings"::equals).count();
        }
    }
}
