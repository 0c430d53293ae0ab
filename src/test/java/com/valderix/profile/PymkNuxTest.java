/*
 * Checks the people-you-may-know onboarding step through two launches. The first launch finds an
 * account with the step pending and must open the home screen, then the suggestion screen over it.
 * A Follow tap only marks the doctor; the follows are written on Done, together with an entry in
 * nuxDone, and the screen finishes. The second launch must show the feed and start nothing on top
 * of it. ProfileDetailsTest.rowWith is reused to find a suggestion by its name.
 */
package com.valderix.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.chat.ChatDetailTest;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PymkNuxTest {
    /**
     * People-you-may-know, pending for the doctor: the start opens it over the feed; doctors picked with Follow are
     * followed together on Done, the step is marked done and the screen closes; the next start does not ask again.
     */
    @Test
    public void followsPickedDoctorsAndMarksTheStepDone() {
        // Both doctors exist before sign-in, so they can appear as suggestions. The first one's
        // post is what the second launch later waits for in the feed.
        Backend.Account kavya = AppHost.backend().createAccount("Kavya Menon", "kavya.m@example.org", "9822222222", "pw");
        Backend.Account rohan = AppHost.backend().createAccount("Rohan Das", "rohan.d@example.org", "9833333333", "pw");
        AppHost.backend().feed.publish(kavya, "Monsoon fever clinic opens on Monday");
        Backend.Account me = FeedHost.signedIn("Meera Iyer");
        // The verification status and the pending step are set on the account before launch, so
        // the launch sees the step as pending.
        me.verificationStatus = "VFD";
        me.pendingSteps.add("PYMK");

        Activity home = PracticeHost.awaitNext(AppHost.launch());
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenActivity);
        Activity nux = PracticeHost.awaitNext(home);
        assertTrue(String.valueOf(nux), nux instanceof NetworkNuxActivity);
        RecyclerView list = nux.findViewById(R.id.recyclerView_Suggestions);
        ChatDetailTest.idleUntil(() -> ProfileDetailsTest.rowWith(list, R.id.txtVw_name, "Dr. Kavya Menon") != null);
        View kavyaRow = ProfileDetailsTest.rowWith(list, R.id.txtVw_name, "Dr. Kavya Menon");
        kavyaRow.findViewById(R.id.txtVw_follow).performClick();
        // After a short pause nothing is stored yet, because a Follow tap only marks the doctor
        // until Done.
        AppHost.idle(100);
        assertFalse("nothing is followed before Done", AppHost.backend().profile.follows.contains(me.uid + ">" + kavya.uid));

        nux.findViewById(R.id.button_done).performClick();
        Set<String> follows = AppHost.backend().profile.follows;
        // The follow and the step's completion are separate backend writes, so the test waits for
        // both.
        ChatDetailTest.idleUntil(() -> follows.contains(me.uid + ">" + kavya.uid)
                && AppHost.backend().profile.nuxDone.containsKey(me));
        assertTrue(follows.contains(me.uid + ">" + kavya.uid));
        // The suggested doctor who was not picked must not be followed.
        assertFalse(follows.contains(me.uid + ">" + rohan.uid));
        // nuxDone maps the account to its set of completed steps, and that set must be exactly
        // "PYMK".
        assertEquals(Set.of("PYMK"), AppHost.backend().profile.nuxDone.get(me));
        assertTrue("the step closes", nux.isFinishing());

        // the next start shows the feed and no people-you-may-know screen
        Activity again = PracticeHost.awaitNext(AppHost.launch());
        assertTrue(String.valueOf(again), again instanceof NewHomeScreenActivity);
        ChatDetailTest.idleUntil(() -> FeedHost.texts(again).contains("Monsoon fever clinic opens on Monday"));
        assertTrue(FeedHost.texts(again), FeedHost.texts(again).contains("Monsoon fever clinic opens on Monday"));
        // The pause gives the home screen time to start a screen, if it is going to.
        AppHost.idle(100);
        // Null means the home screen started nothing, so the suggestions were not shown again.
        assertNull(shadowOf(again).peekNextStartedActivity());
    }
}
