/*
 * Checks the notification centre from a cold start through the splash screen. A backend
 * notification for the signed-in doctor shows as a count on the Messages-tab bell; opening the
 * centre hides the count, lists the notification and marks it seen, and tapping its row marks it
 * read. rowWithText finds a listed row by its content text, and the backend Notification object
 * returned by notify is polled for its seen and read flags.
 */
package com.valderix.chat;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class NotificationsTest {
    /**
     * list can be null before the centre's view is inflated, so the loop condition checks it on
     * every pass and the method returns null; callers poll it through idleUntil.
     */
    static View rowWithText(RecyclerView list, String content) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtVw_content);
            if (text != null && content.equals(text.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }

    /** From the start, the bell on the Messages tab counts unseen notifications and opens the centre: listed, marked seen; a tap marks one read. */
    @Test
    public void notificationCentreListsAndMarksRead() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // The account status is changed on the backend before launch, so start-up reads the new
        // value.
        me.account.verificationStatus = "VFD";
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        // notify returns the backend's own Notification, whose seen and read flags are polled
        // further down.
        DoctorChatRoutes.Notification followed = AppHost.backend().doctorChat.notify(me.account, "Dr. Arjun Rao started following you", "valderix://profile/" + arjun.uid);
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity splash = AppHost.launch();
        // The splash screen moves on after its start-up work, so the test waits until it has
        // started its next activity.
        ChatDetailTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = AppHost.next(splash);
        assertTrue(String.valueOf(home), home instanceof com.valderix.activity.NewHomeScreenActivity);
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        AppHost.idle(0);
        View bell = home.findViewById(R.id.imgVw_notification);
        // The badge is looked up through the bell's parent because it is a sibling of the bell
        // view.
        TextView badge = ((View) bell.getParent()).findViewById(R.id.txtVw_notificationCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One unseen notification gives the count "1".
        assertEquals("1", badge.getText().toString());

        bell.performClick();
        // Checked with no idle: the badge must hide inside the click handler itself.
        assertEquals(View.GONE, badge.getVisibility());
        ChatDetailTest.idleUntil(() -> rowWithText(home.findViewById(R.id.recyclerVw_notifications), "Dr. Arjun Rao started following you") != null);
        View row = rowWithText(home.findViewById(R.id.recyclerVw_notifications), "Dr. Arjun Rao started following you");
        assertNotNull("the notification is listed", row);
        ChatDetailTest.idleUntil(() -> followed.seen);
        assertTrue("opening the centre marks all seen", followed.seen);
        // Opening the centre sets only seen; read stays false until a row is tapped.
        assertFalse(followed.read);

        row.performClick();
        ChatDetailTest.idleUntil(() -> followed.read);
        assertTrue("a tapped notification is marked read", followed.read);
    }
}
