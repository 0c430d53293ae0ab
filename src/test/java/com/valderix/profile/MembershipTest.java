/*
 * Checks the membership screen, whose rows are nested lists, against points earned on the backend.
 * Two fetches that sign-in and the splash would normally make are triggered first, and the test
 * waits for both results on the application. allTexts scrolls the outer list row by row and
 * collects, depth first, the text of every view with a given id. The result is one ordered list
 * per id, covering views inside inner lists too.
 */
package com.valderix.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.chat.ChatDetailTest;
import com.valderix.chat.SignedInDoctor;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class MembershipTest {
    /** The texts of every view with the id in the list's rows and the lists inside them, each row scrolled into view. */
    static List<String> allTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The adapter is read on every pass; with no adapter the result is empty.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            // Only rows that are laid out have views, so each position is scrolled to and idled
            // before its view is fetched.
            list.scrollToPosition(p);
            AppHost.idle(20);
            // If the row still has no view, null fails both instanceof checks and the row adds
            // nothing.
            collect(list.getLayoutManager().findViewByPosition(p), id, texts);
        }
        return texts;
    }

    /**
     * Parents are visited before children, in child order, so texts come out in on-screen order.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view instanceof TextView && view.getId() == id)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, texts);
    }

    /** The membership screen shows the doctor's level from the points earned, the level guide and each level's benefits. */
    @Test
    public void showsLevelGuideAndBenefits() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // 400 + 200 = 600 points; the guide's thresholds are 0, 500, 2000 and 5000, so 600 is
        // Silver and 2000 − 600 = 1400 points remain to Gold.
        AppHost.backend().profile.earn(me.account, System.currentTimeMillis() - 1000, "Answered a question", 400);
        AppHost.backend().profile.earn(me.account, System.currentTimeMillis(), "Shared a post", 200);

        // what sign-in and the splash fetch for the membership screens
        com.valderix.Valderix app = (com.valderix.Valderix) AppHost.application();
        app.getComponent().apiController().getMembershipConfig(app);
        app.getComponent().apiController().getUserMembershipSummary(app);
        // The screen is opened only after both results are stored on the application.
        ChatDetailTest.idleUntil(() -> app.getUserMembershipSummary() != null && app.getMembershipConfig() != null);

        Activity membership = AppHost.start(new Intent(app, GoodMdMembershipActivity.class));
        RecyclerView sections = membership.findViewById(R.id.recyclerVw);
        // Both section headings appear only once the lists have loaded, so the count of two is
        // awaited before reading.
        ChatDetailTest.idleUntil(() -> allTexts(sections, R.id.txt_heading).size() == 2);
        assertEquals(List.of("Level Guide", "Membership Benefits"), allTexts(sections, R.id.txt_heading));
        assertEquals(List.of("Silver"), allTexts(sections, R.id.txt_membership_level));
        assertEquals(List.of("600"), allTexts(sections, R.id.txt_membership_point));
        assertEquals(List.of("1400 points remaining to upgrade to Gold"), allTexts(sections, R.id.txt_upgrade_text));
        assertEquals(List.of("Basic", "Silver", "Gold", "Platinum"), allTexts(sections, R.id.txtVw_membership_level));
        assertEquals(List.of("0", "500", "2000", "5000"), allTexts(sections, R.id.txtVw_points));
        List<String> benefits = allTexts(sections, R.id.txtVw_data);
        // The first ten cells are the header row (Benefits and the four levels), then the reward
        // row with each level's multiplier.
        assertEquals(List.of("Benefits", "Basic", "Silver", "Gold", "Platinum", "Reward Points", "1x", "1.5x", "2x", "3x"), benefits.subList(0, 10));
        // The remaining benefit names are checked only for presence, not for position.
        assertTrue(benefits.toString(), benefits.containsAll(List.of("Redeem Products", "Event Tickets")));
    }
}
