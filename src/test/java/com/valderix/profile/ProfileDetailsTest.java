/*
 * Drives the profile screens against the in-process backend. The test seeds one account with an
 * intro, six followers and one recommendation, then opens that account's profile. It follows the
 * "More Details" call to action, and from there the "View all followers" row into the followers
 * list. The two static helpers walk a RecyclerView one position at a time, scrolling each position
 * into view and pausing, because only rows currently on screen exist as child views. Follows and
 * recommendations are stored in the backend as "followerUid>followedUid" keys.
 */
package com.valderix.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.ProfileRoutes;
import com.valderix.chat.ChatDetailTest;
import com.valderix.chat.SignedInDoctor;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.profile.ProfileMoreDetailActivity;
import com.valderix.network.profile.UsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ProfileDetailsTest {
    /** What the given view shows in each row of the list, scrolling through it as a user would. */
    static List<String> texts(RecyclerView list, int id) {
        // A LinkedHashSet keeps the first-seen order and drops repeats, because a row stays on
        // screen across several scroll steps and would otherwise be read again. Two different rows
        // with the same text therefore count once.
        java.util.Set<String> texts = new java.util.LinkedHashSet<>();
        // A null list or a null adapter gives an empty result instead of throwing, so the helper
        // can be polled before the screen has set its adapter. The item count is read again on
        // every pass.
        for (int p = 0; list != null && list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // This pause lets the list lay out and bind the row at position p before its children
            // are read.
            AppHost.idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows of other section types have no such view, so findViewById returns null for
                // them and they are skipped.
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null)
                    texts.add(text.getText().toString());
            }
        }
        return new ArrayList<>(texts);
    }

    /** The row whose given view shows the text, scrolled into view; null if none. */
    static View rowWith(RecyclerView list, int id, String text) {
        // Unlike texts, this helper expects a non-null list; only a missing adapter is tolerated,
        // and it yields null.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(id);
                // The match is on the exact whole text, and the first match wins. The method
                // returns the row itself rather than the TextView, so callers can click the row or
                // look up sibling views in it. The row is left scrolled into view.
                if (view != null && text.equals(view.getText().toString()))
                    return list.getChildAt(i);
            }
        }
        // Also reached for an empty adapter.
        return null;
    }

    /** More Details shows the career sections: about, followers (five, then "View all"), recommendations; "View all" lists every follower. */
    @Test
    public void moreDetailsShowsCareerAndAllFollowers() {
        new SignedInDoctor("Meera Iyer");
        Backend backend = AppHost.backend();
        Backend.Account arjun = backend.createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        ProfileRoutes profiles = backend.profile;
        profiles.profile(arjun).intro = "Interventional cardiologist";
        // Six followers is one more than the five the section shows, so the "View all" row
        // appears. Each e-mail address is built from the name with spaces replaced by dots, which
        // keeps the accounts distinct.
        for (String name : new String[]{"Asha Nair", "Bina Shah", "Chetan Rao", "Dev Iyer", "Esha Jain", "Farid Khan"})
            profiles.follows.add(backend.createAccount(name, name.replace(' ', '.') + "@example.org", "9800000000", "pw").uid + ">" + arjun.uid);
        Backend.Account rohan = backend.createAccount("Rohan Das", "rohan.das@example.org", "9833333333", "pw");
        // The key has the same "from>to" form as a follow; the value is the text the section is
        // expected to show.
        profiles.recommendations.put(rohan.uid + ">" + arjun.uid, "Skilled and kind");

        Activity profile = AppHost.start(NewProfileDetailActivity.getStartIntent(AppHost.application(), arjun.uid));
        RecyclerView strips = profile.findViewById(R.id.recyclerVw_items);
        // The profile loads asynchronously, so the test waits until the call-to-action row exists
        // before clicking it.
        ChatDetailTest.idleUntil(() -> rowWith(strips, R.id.txtVw_cta, "More Details") != null);
        rowWith(strips, R.id.txtVw_cta, "More Details").findViewById(R.id.txtVw_cta).performClick();
        Activity details = AppHost.next(profile);
        assertTrue(String.valueOf(details), details instanceof ProfileMoreDetailActivity);

        RecyclerView sections = details.findViewById(R.id.recyclerVw);
        // The sections fill in after their data arrives, so the test waits for the about text
        // before asserting on any section.
        ChatDetailTest.idleUntil(() -> !texts(sections, R.id.txtVw_about).isEmpty());
        assertEquals(List.of("Interventional cardiologist"), texts(sections, R.id.txtVw_about));
        assertTrue(texts(sections, R.id.txtVw_name).contains("Dr. Asha Nair"));
        assertTrue(texts(sections, R.id.txtVw_recommendation).contains("Skilled and kind"));
        // The count in the label covers all six follow entries, not only the five rows shown.
        assertTrue(texts(sections, R.id.txtVw_see_more).contains("View all followers (6)"));

        rowWith(sections, R.id.txtVw_see_more, "View all followers (6)").performClick();
        Activity users = AppHost.next(details);
        assertTrue(String.valueOf(users), users instanceof UsersActivity);
        RecyclerView followers = users.findViewById(R.id.recyclerView_items);
        // The test waits for at least six items because the list may still be filling.
        ChatDetailTest.idleUntil(() -> followers.getAdapter() != null && followers.getAdapter().getItemCount() >= 6);
        assertEquals("Followers", ((TextView) users.findViewById(R.id.txtVw_title)).getText().toString());
        // SearchTest.rows reads only the attached children, without scrolling, so this checks that
        // all six rows are on screen together. "Dr." matches every row because names are shown
        // with that prefix.
        assertEquals("every follower shows at once", 6, SearchTest.rows(followers, "Dr.").size());
        assertTrue(texts(followers, R.id.txtVw_name).contains("Dr. Farid Khan"));
        // Exactly six distinct names means there is no extra follower and no follower is missing.
        assertEquals(6, texts(followers, R.id.txtVw_name).size());
    }
}
