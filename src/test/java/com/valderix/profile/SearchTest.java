/*
 * Exercises doctor search from the home screen's Search tab. The tab first lists suggested
 * doctors, which must leave out the signed-in doctor. The search box then opens a separate search
 * screen, where typed text narrows the results to one doctor, and a tap on that result opens the
 * profile. The static rows helper finds list rows by name and is also used by ProfileDetailsTest.
 */
package com.valderix.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.chat.ChatDetailTest;
import com.valderix.chat.SignedInDoctor;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class SearchTest {
    /**
     * Reads only the children attached now and does not scroll. The match is a substring match, so
     * "Tarun Bose" also matches a row showing "Dr. Tarun Bose". A null list gives an empty result,
     * so the helper can be polled before the list exists.
     */
    static List<View> rows(RecyclerView list, String name) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtVw_name);
            if (text != null && text.getText().toString().contains(name))
                rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The Search tab suggests doctors; the search box finds one by name, and a tap opens their profile. */
    @Test
    public void searchTabFindsADoctorAndOpensTheProfile() {
        new SignedInDoctor("Neha Verma");
        Backend.Account ishita = AppHost.backend().createAccount("Ishita Kapoor", "ishita@example.org", "9822222222", "pw");
        AppHost.backend().createAccount("Tarun Bose", "tarun@example.org", "9833333333", "pw");
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(1).select();
        AppHost.idle(0);
        // The list is looked up again on every poll because it may not exist yet; the helper
        // handles null.
        ChatDetailTest.idleUntil(() -> !rows(home.findViewById(R.id.recyclerView_search), "Tarun Bose").isEmpty());
        assertFalse("suggested doctors are listed", rows(home.findViewById(R.id.recyclerView_search), "Tarun Bose").isEmpty());
        // The signed-in account must not suggest itself.
        assertTrue("not oneself", rows(home.findViewById(R.id.recyclerView_search), "Neha Verma").isEmpty());

        home.findViewById(R.id.txtVw_searchBox).performClick();
        Activity search = AppHost.next(home);
        assertTrue(String.valueOf(search), search instanceof GoodMDChatSearchActivity);
        ((EditText) search.findViewById(R.id.editText_search)).setText("ishita");
        RecyclerView results = search.findViewById(R.id.recyclerView_Search);
        // The test waits for both conditions together, because the list may still show the
        // earlier, wider results while the typed query is pending.
        ChatDetailTest.idleUntil(() -> !rows(results, "Ishita Kapoor").isEmpty() && rows(results, "Tarun Bose").isEmpty());
        assertEquals(1, rows(results, "Ishita Kapoor").size());
        assertTrue(rows(results, "Tarun Bose").isEmpty());

        rows(results, "Ishita Kapoor").get(0).performClick();
        Activity profile = AppHost.next(search);
        assertTrue(String.valueOf(profile), profile instanceof NewProfileDetailActivity);
        TextView name = profile.findViewById(R.id.txtVw_name);
        ChatDetailTest.idleUntil(() -> name.getText().length() > 0);
        // The profile shows the name with the "Dr." prefix.
        assertEquals("Dr. Ishita Kapoor", name.getText().toString());
    }
}
