package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ChatListTest {
    /** The laid-out row of the list that shows the given name, or null. */
    static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtVw_name);
            if (text != null && name.equals(text.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }

    /** The Messages tab lists the chat with its last message and unread count, kept current by pushes; a tap opens the thread, which stays read on the next start. */
    @Test
    public void messagesTabListsChatsAndOpensOne() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        AppHost.backend().doctorChat.post(arjun, me.account, "Hello Meera", null);
        AppHost.backend().doctorChat.post(arjun, me.account, "Can you see my patient tomorrow?", null);
        AppHost.backend().profile.follows.add(arjun.uid + ">" + me.account.uid);

        // the Messages hint was shown on an earlier start (home clears this flag as it shows it)
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        AppHost.idle(0);
        RecyclerView list = home.findViewById(R.id.recyclerVw_items);
        ChatDetailTest.idleUntil(() -> rowNamed(list, "Dr. Arjun Rao") != null);
        View row = rowNamed(list, "Dr. Arjun Rao");
        assertNotNull("the chat with Arjun is listed", row);
        assertEquals("Can you see my patient tomorrow?", ((TextView) row.findViewById(R.id.txt_last_message)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.txtVw_unread_message_count)).getText().toString());
        assertEquals(1, RavenPreferences.getUnreadGoodMDChatCount(home));

        // a push while the list shows goes into the list, not the notification tray
        DoctorChatRoutes.Message more = AppHost.backend().doctorChat.post(arjun, me.account, "She is 54, diabetic", null);
        assertNull(PushTest.deliverChatPush(arjun, more));
        ChatDetailTest.idleUntil(() -> "3".equals(((TextView) rowNamed(list, "Dr. Arjun Rao").findViewById(R.id.txtVw_unread_message_count)).getText().toString()));
        row = rowNamed(list, "Dr. Arjun Rao");
        assertEquals("She is 54, diabetic", ((TextView) row.findViewById(R.id.txt_last_message)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.txtVw_unread_message_count)).getText().toString());
        assertTrue("no other app can post into the list", ChatDetailTest.onlyTheAppReaches("goodmd_chat_xmpp_broadcast"));

        row.performClick();
        Activity chat = AppHost.next(home);
        assertTrue(String.valueOf(chat), chat instanceof GoodMDChatDetailActivity);
        assertEquals("Dr. Arjun Rao", ((TextView) chat.findViewById(R.id.txt_person_name)).getText().toString());

        // the thread shown is read: on the next start the chat comes back with no unread messages
        ChatDetailTest.idleUntil(() -> ChatDetailTest.rows(chat).size() == 3);
        chat.finish();
        home.finish();
        Activity again = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        ((TabLayout) again.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        AppHost.idle(0);
        RecyclerView relisted = again.findViewById(R.id.recyclerVw_items);
        ChatDetailTest.idleUntil(() -> rowNamed(relisted, "Dr. Arjun Rao") != null && RavenPreferences.getUnreadGoodMDChatCount(again) == 0);
        assertEquals(0, RavenPreferences.getUnreadGoodMDChatCount(again));
        assertEquals(View.INVISIBLE, rowNamed(relisted, "Dr. Arjun Rao").findViewById(R.id.txtVw_unread_message_count).getVisibility());
    }
}
