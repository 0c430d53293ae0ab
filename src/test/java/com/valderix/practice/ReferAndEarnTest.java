/*
 * Drives the refer screen, which is reached from the profile hub, against the in-process backend.
 * It checks the code that screen shows and the invitation it shares. The first test follows a real
 * app start: the splash's fetch must store the referral code before the hub is opened. The second
 * opens the screen straight from the hub, passes through the contact picker and routes the
 * picker's result back by hand. It then reads the backend's referral list.
 */
package com.valderix.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.PromoteActivity;
import com.valderix.activity.ReferAndEarnActivity;
import com.valderix.backend.Backend;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ReferAndEarnTest {
    /** The start fetches the account state (with the referral code); Hub → Refer shows the code and shares an invitation holding it. */
    @Test
    public void referralCodeIsShownAndShared() {
        // The returned account's userId builds the expected code, so the two tests never depend on
        // which account number the shared backend hands out.
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity splash = AppHost.launch();
        // The code reaches preferences only through the start's account fetch, so the test polls
        // until it is non-empty.
        PracticeHost.await(() -> !AppPreferences.getReferralCode(AppHost.application()).isEmpty());
        // the splash's own next screen (after its timer) is not the one this test follows
        AppHost.idle(1500);
        // The empty body is intended: each check pops one queued start, so the loop ends only when
        // both queues are empty and the next start read belongs to the hub's taps.
        while (shadowOf(splash).getNextStartedActivity() != null || shadowOf(AppHost.application()).getNextStartedActivity() != null) {
        }
        ProfileFragment hub = PracticeHost.openHub();
        Activity refer = PracticeHost.openFromHub(hub, R.id.txtVw_refer);
        assertTrue(String.valueOf(refer), refer instanceof ReferAndEarnActivity);
        // Expected text is "DR" plus the userId; for example, userId 12 gives "DR12".
        assertEquals("DR" + account.userId, ((TextView) refer.findViewById(R.id.txtVw_referCode)).getText().toString());
        PracticeHost.tap(refer.findViewById(R.id.imgVw_share));
        // Sharing goes through a chooser, so the invitation is the intent wrapped in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("referralCode=DR" + account.userId));
    }

    /** Hub → Refer → Invite: the two contacts chosen are invited on the backend, then the screen closes. */
    @Test
    public void chosenContactsAreInvited() {
        // Three contacts are set up; the assertion at the end shows rows 0 and 2 stand for Patient
        // 1 and Patient 3 with their mobiles.
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        PracticeHost.contacts(3);
        Activity refer = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_refer);
        refer.findViewById(R.id.btn_invite).performClick();
        // Peeking leaves the request queued so the next line can still start the picker from it,
        // while its intent is kept to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(refer).peekNextStartedActivityForResult();
        Activity choose = AppHost.next(refer);
        assertTrue(String.valueOf(choose), choose instanceof PromoteActivity);
        RecyclerView rows = choose.findViewById(R.id.recyclerVw_contacts);
        // Without a measure and layout pass the list has no child views and getChildAt would
        // return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Rows 0 and 2 are picked and row 1 is skipped, so a wrongly included middle contact would
        // fail the list comparison.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        shadowOf(choose).clickMenuItem(1);
        // Robolectric does not return a finished activity's result by itself, so the picker's code
        // and data are handed to the refer screen with the original request intent.
        shadowOf(refer).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        PracticeHost.await(refer::isFinishing);
        // The list is compared in order, so the invitations must follow the order of the rows
        // picked.
        assertEquals(List.of(Map.of("keyword", "Patient 1", "mobile", "9800000001"), Map.of("keyword", "Patient 3", "mobile", "9800000003")),
                AppHost.backend().practice.practice(account).referrals);
    }
}
