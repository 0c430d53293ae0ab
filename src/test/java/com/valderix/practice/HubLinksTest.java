package com.valderix.practice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.valderix.R;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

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
        Uri loaded = Uri.parse(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("/taccess/login", loaded.getPath());
        assertEquals(AppPreferences.getAuthToken(AppHost.application()), loaded.getQueryParameter("at"));
        assertTrue(loaded.getQueryParameter("targetUrl").contains("/grow/doctor/ledger"));
    }

    /** Hub → Rate app: the store page of this app opens. */
    @Test
    public void rateAppOpensTheStorePage() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        hub.getView().findViewById(R.id.txtVw_rateApp).performClick();
        Intent store = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valderix", store.getDataString());
    }
}
