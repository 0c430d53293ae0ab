/*
 * Walks the sign-in screens end to end against the backend from AppHost: mobile number and texted
 * code, email and password, password reset, resending and changing the verification number, an
 * unknown number, the terms link and patient deep links. Each test types into the screens'
 * EditText views, clicks their buttons, and then follows the started activities through
 * AppHost.next or CoreHost.awaitNext, or takes only the intent with CoreHost.awaitNextIntent.
 * Success is judged on both sides. On the device it is the stored user id, token and person uid.
 * On the backend it is the code texted, the resets recorded and the account fields changed. Tests
 * that begin partway through a flow start that screen directly with an Intent instead of launching
 * the app.
 */
package com.valderix.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.activity.EmailSignInActivity;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.SignUpActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class SignInTest {
    /** From the start: tour, skip, mobile number, the code the backend texted, then the home screen with a session. */
    @Test
    public void mobileAndOtpSignInFromTheTour() {
        Backend.Account account = CoreHost.account("Dr Meera Iyer");
        // With no session stored, launching the app leads to the tour, which is awaited before its
        // skip link is pressed.
        Activity tour = CoreHost.awaitNext(AppHost.launch());
        tour.findViewById(R.id.txtVw_skip).performClick();
        // AppHost.next takes the activity the tour just started, and the instanceof message prints
        // it when it is the wrong screen.
        Activity signIn = AppHost.next(tour);
        assertTrue(String.valueOf(signIn), signIn instanceof MobileSignInActivity);

        ((EditText) signIn.findViewById(R.id.editText_mobile)).setText(account.mobile);
        signIn.findViewById(R.id.btn_verify).performClick();
        Activity verify = CoreHost.awaitNext(signIn);
        assertTrue(String.valueOf(verify), verify instanceof MobileVerificationActivity);
        // The code is read back from what the backend recorded as texted to this number, so no
        // fixed code is needed.
        String code = CoreHost.otp(account.mobile);
        assertNotNull("the backend texted a code", code);

        ((EditText) verify.findViewById(R.id.editText_otp)).setText(code);
        verify.findViewById(R.id.btn_verify).performClick();
        Intent home = CoreHost.awaitNextIntent(verify);
        assertEquals(NewHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // The user id is stored as text, so the account's numeric id is turned into a string
        // before comparing.
        assertEquals(String.valueOf(account.userId), AppPreferences.getDoctorUserid(AppHost.application()));
        // Only this account's session can yield its person uid, so a match ties the stored token
        // to this doctor.
        assertTrue("the stored token is a session of this account",
                CoreHost.await(() -> account.uid.equals(AppPreferences.getDoctorPersonUid(AppHost.application()))));
    }

    /** Email sign-in: a wrong password is refused with the backend's message and stores nothing; the right one signs in. */
    @Test
    public void emailSignInRefusesAWrongPassword() {
        Backend.Account account = CoreHost.account("Dr Kabir Shah");
        Activity mobile = AppHost.start(new Intent(AppHost.application(), MobileSignInActivity.class));
        mobile.findViewById(R.id.btn_email_login).performClick();
        Activity email = AppHost.next(mobile);
        assertTrue(String.valueOf(email), email instanceof EmailSignInActivity);

        ((EditText) email.findViewById(R.id.editText_email)).setText(account.email);
        ((EditText) email.findViewById(R.id.editText_password)).setText("wrong-password");
        email.findViewById(R.id.button_login).performClick();
        // The refusal text is the backend's message shown as a toast, and it is polled for because
        // it comes from a network reply.
        assertTrue(CoreHost.await(() -> "Incorrect email or password.".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A refused attempt must leave no token stored.
        assertEquals("", AppPreferences.getAuthToken(AppHost.application()));
        // No next screen may start after the refusal.
        assertNull(CoreHost.awaitNextIntent(email));

        ((EditText) email.findViewById(R.id.editText_password)).setText(account.password);
        email.findViewById(R.id.button_login).performClick();
        Intent home = CoreHost.awaitNextIntent(email);
        assertEquals(NewHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(account.userId), AppPreferences.getDoctorUserid(AppHost.application()));
    }

    /** Forgotten password: the request reaches the backend for that address and the app shows its confirmation. */
    @Test
    public void forgottenPasswordSendsTheReset() {
        Backend.Account account = CoreHost.account("Dr Leela Nair");
        Activity email = AppHost.start(new Intent(AppHost.application(), EmailSignInActivity.class));
        ((EditText) email.findViewById(R.id.editText_email)).setText(account.email);
        email.findViewById(R.id.button_forgot_password).performClick();
        assertTrue(CoreHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Instructions to reset your password")));
        // The backend keeps the addresses it was asked to reset, which shows the request carried
        // the typed email.
        assertTrue(AppHost.backend().core.passwordResets.contains(account.email));
    }

    /** Asking for the code again, once the wait is over, ends with its progress dialog closed. */
    @Test
    public void askingForTheCodeAgainEndsTheWait() {
        Backend.Account account = CoreHost.signedIn("Dr Vikram Rao");
        // With the mobile-verification step listed first, the splash opens verification and MANAGE
        // is left for later.
        account.pendingSteps.addAll(List.of("M-V-PEND", "MANAGE"));
        Activity verify = CoreHost.awaitNext(AppHost.launch());
        // Advancing the clock 61 seconds lets the wait before a resend run out, so the retry
        // button responds when clicked.
        AppHost.idle(61_000);
        verify.findViewById(R.id.btn_retry).performClick();
        assertTrue(CoreHost.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** A pending mobile verification: the splash opens it, the doctor changes the number, and the code texted to the new one verifies it. */
    @Test
    public void verifyAndChangeTheMobileNumber() {
        Backend.Account account = CoreHost.signedIn("Dr Vikram Rao");
        account.pendingSteps.addAll(List.of("M-V-PEND", "MANAGE"));
        Activity verify = CoreHost.awaitNext(AppHost.launch());
        assertTrue(String.valueOf(verify), verify instanceof MobileVerificationActivity);
        // Opening verification already texts a code to the registered number, before any edit.
        assertNotNull("a code went to the registered number", CoreHost.otp(account.mobile));

        verify.findViewById(R.id.txtVw_edit_number).performClick();
        // The edit dialog's view is the number field itself, hence the cast to EditText on the
        // next line.
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        // For a ten-digit number such as 9876510003 this gives "9" + "76510003" + "7" =
        // 9765100037, another ten-digit number that differs from the old one.
        String newNumber = "9" + account.mobile.substring(2) + "7";
        ((EditText) shadowOf(edit).getView()).setText(newNumber);
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A code texted to the new number shows that the backend accepted the change.
        assertTrue(CoreHost.await(() -> CoreHost.otp(newNumber) != null));

        ((EditText) verify.findViewById(R.id.editText_otp)).setText(CoreHost.otp(newNumber));
        verify.findViewById(R.id.btn_verify).performClick();
        Intent home = CoreHost.awaitNextIntent(verify);
        assertEquals(NewHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // Verification removes its own step, and home receives the remaining MANAGE step.
        assertEquals(List.of("MANAGE"), home.getStringArrayListExtra("PENDING_STEPS"));
        // The backend account itself now holds the new number, marked verified, with the
        // verification step gone.
        assertEquals(newNumber, account.mobile);
        assertTrue(account.mobileVerified);
        assertFalse(account.pendingSteps.contains("M-V-PEND"));
    }

    /** A number the backend doesn't know: no code is sent, the app offers to register, and sign-up opens with the number. */
    @Test
    public void unknownNumberOffersToRegister() {
        Activity signIn = AppHost.start(new Intent(AppHost.application(), MobileSignInActivity.class));
        ((EditText) signIn.findViewById(R.id.editText_mobile)).setText("9111111111");
        signIn.findViewById(R.id.btn_verify).performClick();
        assertTrue(CoreHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertBottomDialog));
        // An unknown number must get no code texted to it.
        assertNull(AppHost.backend().core.lastSms("9111111111"));
        // The bottom dialog's positive button is the choice to register.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Intent signUp = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("9111111111", signUp.getStringExtra("mobileNumber"));
    }

    /** The sign-in screen's terms link: with no custom-tab browser on the device, the terms page opens in the app's web view. */
    @Test
    public void termsOpenInTheWebView() {
        Activity signIn = AppHost.start(new Intent(AppHost.application(), MobileSignInActivity.class));
        android.widget.TextView terms = signIn.findViewById(R.id.txtVw_tnc);
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        // The terms link is a ClickableSpan inside the label's text, so its onClick is called
        // directly, and the first span is taken to be the link.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        Activity tab = AppHost.next(signIn);
        assertTrue(String.valueOf(tab), tab instanceof SimpleCustomTabActivity);
        // With no custom-tab browser found, SimpleCustomTabActivity starts the web view itself, so
        // the chain is followed one step further.
        Activity web = AppHost.next(tab);
        assertTrue(String.valueOf(web), web instanceof NewWebViewActivity);
        assertEquals("https://docs.healthapp.example/terms", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A patient link opens signed in on the app's own host; on any other host it opens without the sign-in. */
    @Test
    public void patientLinkSignsInOnlyOnTheAppsHost() {
        // The app's own host comes from the host_url string resource, so the test follows whatever
        // host the build sets.
        String own = AppHost.application().getString(R.string.host_url);
        Activity tab = AppHost.start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("valderix://" + own + "/patient/edit/7"), AppHost.application(), SimpleCustomTabActivity.class));
        String opened = AppHost.next(tab).getIntent().getStringExtra("url");
        // On the app's own host the screen opened gets a sign-in URL whose targetUrl carries the
        // original page.
        assertTrue(opened, opened.contains("/taccess/login?") && opened.contains("targetUrl=https://" + own + "/patient/edit/7"));
        tab = AppHost.start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("valderix://other.example/patient/edit/7"), AppHost.application(), SimpleCustomTabActivity.class));
        // On any other host the link is passed on as a plain https URL with no sign-in wrapper.
        assertEquals("https://other.example/patient/edit/7", AppHost.next(tab).getIntent().getStringExtra("url"));
    }
}
