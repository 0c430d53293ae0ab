/*
 * Covers what a doctor can reach depending on payment. Robolectric records the unpaid screen's
 * permission request twice, as a request and as a started REQUEST_PERMISSIONS activity, and only a
 * granted result may lead to an ACTION_CALL intent. A paid account whose sign-in is stored in
 * preferences must launch toward home and end with both the write-allowed and paid flags set.
 */
package com.valderix.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.UnpaidUserActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class GateTest {
    /**
     * The intent action the platform uses to show its permission dialog; the first test expects
     * the request to surface as a started activity with it.
     */
    static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The unpaid screen's call button asks for the call permission, then dials the number it shows once granted. */
    @Test
    public void unpaidScreenCallsTheTeam() {
        Activity unpaid = AppHost.start(new Intent(AppHost.application(), UnpaidUserActivity.class));
        unpaid.findViewById(R.id.valderix_paid_subscribe).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(unpaid).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals(ACTION_REQUEST_PERMISSIONS, shadowOf(unpaid).getNextStartedActivity().getAction());

        // The grant is recorded before the result is delivered, so the permission already reads as
        // granted if the activity checks it again before dialing.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        // No real dialog answers in a test, so the result is delivered by hand with the request's
        // own code and permissions.
        unpaid.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+910000000000", call.getDataString());
    }

    /** Write access follows the account state the backend holds: only a paid account (a test's own call) may write. */
    @Test
    public void paidAccountMayWrite() {
        Backend.Account account = CoreHost.signedIn("Dr Sunil Das");
        AppHost.backend().setPaid(account, true);
        // Only the requested intent is checked, so home itself is never started here.
        Intent home = CoreHost.awaitNextIntent(AppHost.launch());
        assertEquals(NewHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // Polled because both flags may be stored only after launch returns.
        assertTrue(CoreHost.await(() -> AppPreferences.isWriteActionAllowed(AppHost.application()) && AppPreferences.getIsPaidUser(AppHost.application())));
    }
}
