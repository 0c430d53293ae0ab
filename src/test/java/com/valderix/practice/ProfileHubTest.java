package com.valderix.practice;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ProfileHubTest {
    /** Home's profile icon opens the account hub with the signed-in doctor's name; after the app's start, a sponsor's card shows on it, and the default home screen is picked there. */
    @Test
    public void profileIconOpensTheHubWithTheDoctorsName() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        account.verificationStatus = "VFD";
        AppHost.backend().feed.sponsor("Acme Pharma", "Flu vaccines are in stock", "Order now");
        Activity splash = AppHost.launch();
        PracticeHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        PracticeHost.await(() -> !AppPreferences.getSwanConfig(AppHost.application()).isEmpty());
        ProfileFragment hub = PracticeHost.openHub();
        TextView card = hub.getView().findViewById(R.id.txtVw_contentDescription);
        PracticeHost.await(() -> "Flu vaccines are in stock".equals(card.getText().toString()));
        AppHost.screenshot(hub.getActivity(), "practice-hub");
        assertEquals("Asha Rao", ((TextView) hub.getView().findViewById(R.id.txtVw_name)).getText().toString());
        // the default home screen: the hub offers the screens by the position home reads, and keeps the one picked
        Spinner screens = hub.getView().findViewById(R.id.spinner_clinic);
        assertEquals("Manage", screens.getAdapter().getItem(2).toString());
        screens.setSelection(2);
        AppHost.idle(50);
        assertEquals(2, AppPreferences.getDefaultSelectedHomeScreen(AppHost.application()));
    }
}
