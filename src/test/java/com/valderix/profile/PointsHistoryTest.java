/*
 * Earns points on three entries across two days, triggers the membership fetches and opens the
 * membership screen. From there it follows the "View points history" row to the history screen.
 * The history list must show the entries newest day first, with each entry's description and
 * points. Row lookups and texts come from ProfileDetailsTest's helpers, and each step is polled
 * until its rows exist.
 */
package com.valderix.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valderix.R;
import com.valderix.chat.ChatDetailTest;
import com.valderix.chat.SignedInDoctor;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.pointsHistory.PointsHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class PointsHistoryTest {
    /** Membership's "view more" opens the points history: each day's points, newest day first. */
    @Test
    public void membershipOpensPointsHistory() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // today is the start of the current UTC day: the time in milliseconds floored to a
        // multiple of 86,400,000.
        long day = 86_400_000L, today = System.currentTimeMillis() / day * day;
        // 20 points two days back; the two entries that follow fall on today, at +1 s with 10
        // points and at +2 s with 50.
        AppHost.backend().profile.earn(me.account, today - 2 * day + 1000, "Answered a question", 20);
        AppHost.backend().profile.earn(me.account, today + 1000, "Shared a post", 10);
        AppHost.backend().profile.earn(me.account, today + 2000, "Got a recommendation", 50);

        // what sign-in and the splash fetch for the membership screens
        com.valderix.Valderix app = (com.valderix.Valderix) AppHost.application();
        app.getComponent().apiController().getMembershipConfig(app);
        app.getComponent().apiController().getUserMembershipSummary(app);
        // Only the summary is awaited here before the screen is opened.
        ChatDetailTest.idleUntil(() -> app.getUserMembershipSummary() != null);

        Activity membership = AppHost.start(new Intent(AppHost.application(), GoodMdMembershipActivity.class));
        RecyclerView sections = membership.findViewById(R.id.recyclerVw);
        // The row is found by its text and polled until the sections have loaded.
        ChatDetailTest.idleUntil(() -> ProfileDetailsTest.rowWith(sections, R.id.txt_view_more, "View points history") != null);
        ProfileDetailsTest.rowWith(sections, R.id.txt_view_more, "View points history").findViewById(R.id.txt_view_more).performClick();
        Activity history = AppHost.next(membership);
        assertTrue(String.valueOf(history), history instanceof PointsHistoryActivity);
        RecyclerView list = history.findViewById(R.id.recyclerVw);
        // Three rows are awaited, one per earned entry.
        ChatDetailTest.idleUntil(() -> ProfileDetailsTest.texts(list, R.id.txtVw_description).size() == 3);
        // Today comes first, with its entries earliest first (10 at +1 s, then 50 at +2 s), and
        // the entry from two days back comes last.
        assertEquals(java.util.List.of("Shared a post", "Got a recommendation", "Answered a question"), ProfileDetailsTest.texts(list, R.id.txtVw_description));
        assertEquals(java.util.List.of("10", "50", "20"), ProfileDetailsTest.texts(list, R.id.txtVw_points));
    }
}
