/*
 * Checks the profile hub opened from home after a full app start: the doctor's name, a sponsored
 * card that opens the sponsor's feed, and the spinner that picks which screen home opens on. The
 * sponsor and its post are set up on the in-memory backend before the splash screen runs. The
 * picked home screen is then checked on fresh home activities, with and without network tabs.
 */
package com.valderix.practice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.feed.FeedHost;
import com.valderix.fragment.GrowFragment;
import com.valderix.fragment.ManageFragment;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.swanFeed.SwanFeedActivity;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ProfileHubTest {
    /** Home's profile icon opens the account hub with the signed-in doctor's name; after the app's start, a sponsor's card shows on it and opens the sponsor's feed, and the default home screen picked there opens at the next launch. */
    @Test
    public void profileIconOpensTheHubWithTheDoctorsName() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // The backend account's own status is set to match the status stored on the device at
        // sign-in.
        account.verificationStatus = "VFD";
        com.valderix.backend.FeedRoutes.Sponsor sponsor = AppHost.backend().feed.sponsor("Acme Pharma", "Flu vaccines are in stock", "Order now");
        AppHost.backend().feed.sponsoredPost(sponsor, "Our new cold chain reaches every district");
        Activity splash = AppHost.launch();
        // The splash screen runs only until it asks for its next screen, which is taken off the
        // queue without being started.
        PracticeHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        // The hub is opened only once the app's start has stored a non-empty swan config.
        PracticeHost.await(() -> !AppPreferences.getSwanConfig(AppHost.application()).isEmpty());
        ProfileFragment hub = PracticeHost.openHub();
        TextView card = hub.getView().findViewById(R.id.txtVw_contentDescription);
        // The card's text fills in asynchronously, so the test waits for it before the screenshot
        // and the name check.
        PracticeHost.await(() -> "Flu vaccines are in stock".equals(card.getText().toString()));
        AppHost.screenshot(hub.getActivity(), "practice-hub");
        assertEquals("Asha Rao", ((TextView) hub.getView().findViewById(R.id.txtVw_name)).getText().toString());
        // the card opens the sponsor's feed
        hub.getView().findViewById(R.id.lnrLyt_sticky_swan_add).performClick();
        Intent link = shadowOf(hub.getActivity()).getNextStartedActivity();
        // The link is resolved through the package manager to show it maps to the sponsor feed
        // activity, then started with that class set explicitly.
        ResolveInfo opens = AppHost.application().getPackageManager().resolveActivity(link, 0);
        assertEquals(SwanFeedActivity.class.getName(), opens.activityInfo.name);
        Activity feed = AppHost.start(link.setClassName(AppHost.application(), opens.activityInfo.name));
        PracticeHost.await(() -> FeedHost.texts(feed).contains("Our new cold chain reaches every district"));
        assertTrue(FeedHost.texts(feed).contains("Acme Pharma"));
        // the default home screen picked here opens at the next launch, with the network tabs and without
        Spinner screens = hub.getView().findViewById(R.id.spinner_clinic);
        assertEquals("Manage", screens.getAdapter().getItem(2).toString());
        for (boolean network : new boolean[]{true, false}) {
            // Each pass sets network access both on the backend account and in the local account
            // config, so both sides agree.
            account.networkAllowed = network;
            ((Valderix) AppHost.application()).getComponent().userDatabaseManager().updateAccountConfig(network, false, false, false, String.valueOf(account.userId));
            // Position 2 is Manage and position 1 is expected to open the Grow screen, giving four
            // runs in all.
            for (int picked : new int[]{2, 1}) {
                screens.setSelection(picked);
                AppHost.idle(50);
                // A new home activity reads the pick each time; it has 5 bottom tabs with network
                // access and 2 without.
                FragmentActivity home = (FragmentActivity) AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
                AppHost.idle(200);
                assertEquals(network ? 5 : 2, ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabCount());
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frmLyt_content);
                assertTrue(network + " " + picked + " " + shown, picked == 2 ? shown instanceof ManageFragment : shown instanceof GrowFragment);
            }
        }
    }
}
