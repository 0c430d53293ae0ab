/*
 * Checks where rows of the profile hub lead. The ledger web page opens with an auto-login URL, two
 * Manage screens are picked by a screen id, and the store page, the support dialer, the feedback
 * dialog and recommendation sending are each covered. Each test signs a doctor in, opens the hub
 * from home and taps a row as a user would. It then inspects the intent started, the URL loaded or
 * what reached the in-memory backend.
 */
package com.valderix.practice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.RecommendationActivity;
import com.valderix.backend.Backend;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class HubLinksTest {
    /** Hub → Ledger: the payouts ledger page opens signed in (auto-login URL with the session's token). */
    @Test
    public void ledgerOpensSignedIn() {
        PracticeHost.signIn("VFD", 1);
        Activity web = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_ledger);
        assertTrue(String.valueOf(web), web instanceof NewWebViewActivity);
        // Robolectric's WebView shadow records the last URL loaded, which is parsed here so the
        // path and query can be checked separately.
        Uri loaded = Uri.parse(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("/taccess/login", loaded.getPath());
        // The "at" parameter must equal the token stored at sign-in, which is what keeps the page
        // signed in.
        assertEquals(AppPreferences.getAuthToken(AppHost.application()), loaded.getQueryParameter("at"));
        assertTrue(loaded.getQueryParameter("targetUrl").contains("/grow/doctor/ledger"));
    }

    /** Hub → Health packages and Hub → My feed: each row, scrolled to, opens its screen of Manage (19, 20). */
    @Test
    public void healthPackagesAndMyFeedOpenFromTheHub() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        Activity packages = PracticeHost.openFromHub(hub, R.id.txtVw_create_package);
        assertTrue(String.valueOf(packages), packages instanceof ManageDetailActivity);
        // Both rows open the same activity and differ only by the redirect_screen_id extra, 19 for
        // health packages and 20 for the feed, with the toolbar title following it.
        assertEquals(19, packages.getIntent().getIntExtra("redirect_screen_id", 0));
        assertEquals("Health Packages", ((ManageDetailActivity) packages).getSupportActionBar().getTitle());
        Activity feed = PracticeHost.openFromHub(hub, R.id.txtVw_feed);
        assertEquals(20, feed.getIntent().getIntExtra("redirect_screen_id", 0));
        assertEquals("My Feed", ((ManageDetailActivity) feed).getSupportActionBar().getTitle());
    }

    /** Hub → Rate app: the store page of this app opens. */
    @Test
    public void rateAppOpensTheStorePage() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        PracticeHost.tapRow(hub, R.id.txtVw_rateApp);
        Intent store = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the app's package name, not a web address.
        assertEquals("market://details?id=com.valderix", store.getDataString());
    }

    /** Hub → Call support opens the dialer on the support number; Send feedback takes a comment to the backend. */
    @Test
    public void supportCallAndFeedbackReachSupport() {
        PracticeHost.signIn("VFD", 1);
        // Calling is granted before the tap, and the tap is expected to start a direct ACTION_CALL
        // to the number held in preferences.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        ProfileFragment hub = PracticeHost.openHub();
        PracticeHost.tapRow(hub, R.id.textView_call);
        Intent call = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + AppPreferences.getSupportCall(AppHost.application()), call.getDataString());
        // The looper runs briefly between the call and the feedback tap so the first tap has
        // settled before the next one.
        AppHost.idle(100);
        PracticeHost.tapRow(hub, R.id.textView_email);
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.edtTxt_comments)).setText("The calendar is slow");
        AppHost.idle(100);
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<Map<String, String>> issues = AppHost.backend().consultExtra.issues;
        // The feedback reaches the backend asynchronously, so the issues list is polled under its
        // own lock, which keeps the scan from racing with an entry being added.
        PracticeHost.await(() -> {
            synchronized (issues) {
                return issues.stream().anyMatch(i -> "The calendar is slow".equals(i.get("issue")));
            }
        });
    }

    /** Hub → Recommendation → Send: the request goes to all 120 contacts, in batches of at most 50 (50, 50 and 20), then home opens. */
    @Test
    public void recommendationGoesToAllContactsInBatchesOfFifty() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // Installs a provider with 120 contacts before the screen reads them, and all of them show
        // as selected.
        PracticeHost.contacts(120);
        Activity reco = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.textView_recommendation);
        assertTrue(String.valueOf(reco), reco instanceof RecommendationActivity);
        assertEquals("120 contacts selected", ((TextView) reco.findViewById(R.id.txtVw_selectedNumber)).getText().toString());
        reco.findViewById(R.id.button_send).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending, once confirmed in the dialog, ends on the home screen, and the batches are
        // checked only after that.
        Activity home = PracticeHost.awaitNext(reco);
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenActivity);
        List<Integer> sizes = new ArrayList<>();
        List<Map<String, String>> invited = new ArrayList<>();
        for (List<Map<String, String>> batch : AppHost.backend().practice.practice(account).recommendationBatches) {
            sizes.add(batch.size());
            invited.addAll(batch);
        }
        // Batch order is not fixed, so the sizes are sorted: 120 contacts in batches of at most 50
        // give 50, 50 and 20.
        sizes.sort(null);
        assertEquals(List.of(20, 50, 50), sizes);
        // Counting distinct names shows that no contact was sent twice or left out.
        assertEquals(120, invited.stream().map(c -> c.get("name")).distinct().count());
        // The provider gives contact 120 the number "98000 00120", and the app is expected to send
        // it without the space, as "9800000120".
        assertTrue(invited.contains(Map.of("name", "Patient 120", "mobile", "9800000120")));
    }
}
