package com.valderix.practice;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ReferAndEarnActivity;
import com.valderix.backend.Backend;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ReferAndEarnTest {
    /** The start fetches the account state (with the referral code); Hub → Refer shows the code and shares an invitation holding it. */
    @Test
    public void referralCodeIsShownAndShared() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity splash = AppHost.launch();
        PracticeHost.await(() -> !AppPreferences.getReferralCode(AppHost.application()).isEmpty());
        // the splash's own next screen (after its timer) is not the one this test follows
        AppHost.idle(1500);
        while (shadowOf(splash).getNextStartedActivity() != null || shadowOf(AppHost.application()).getNextStartedActivity() != null) {
        }
        ProfileFragment hub = PracticeHost.openHub();
        Activity refer = PracticeHost.openFromHub(hub, R.id.txtVw_refer);
        assertTrue(String.valueOf(refer), refer instanceof ReferAndEarnActivity);
        assertEquals("DR" + account.userId, ((TextView) refer.findViewById(R.id.txtVw_referCode)).getText().toString());
        refer.findViewById(R.id.imgVw_share).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("referralCode=DR" + account.userId));
    }
}
