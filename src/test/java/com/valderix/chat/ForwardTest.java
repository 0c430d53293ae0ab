/*
 * Checks message forwarding: a long press on a received message, then the forward icon, then a
 * pick in MessageForwardChatListActivity, which closes and opens the picked chat while the backend
 * gets the forwarded text. An earlier message to the second doctor makes that conversation exist,
 * so it is listed in the forward picker. rowShowing finds an on-screen row by the text of one of
 * its child views and serves both the chat thread and the picker.
 */
package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatList.MessageForwardChatListActivity;
import com.valderix.network.data.response.GoodMDChatUser;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ForwardTest {
    /**
     * Scans only the RecyclerView's attached children, so a row that is not yet laid out or is
     * scrolled away gives null; callers poll it through idleUntil. It returns the whole row rather
     * than the matched TextView, so a caller can reach sibling views such as R.id.layout_message.
     * Example: with rows showing "Hi" and "ECG report is normal", asking for the second text
     * returns child 1.
     */
    static View rowShowing(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A null view means the row has no view with that id, so it is skipped rather than
            // failing.
            if (view != null && text.equals(view.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }

    /** A message held and forwarded goes to the chat picked in the forward list; that screen closes. */
    @Test
    public void forwardsAMessageToAnotherChat() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        Backend.Account rohan = AppHost.backend().createAccount("Rohan Das", "rohan@example.org", "9833333333", "pw");
        DoctorChatRoutes chats = AppHost.backend().doctorChat;
        // This earlier message creates the conversation with the second doctor so it appears in
        // the forward list; it also becomes message 0 of that conversation, which sets the index
        // checked at the end.
        chats.post(me.account, rohan, "Hi Rohan", null);
        DoctorChatRoutes.Message report = chats.post(arjun, me.account, "ECG report is normal", null);

        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = arjun.uid;
        user.displayName = "Dr. Arjun Rao";
        Intent intent = new Intent(AppHost.application(), GoodMDChatDetailActivity.class);
        intent.putExtra("user", user);
        // The conversation code makes the screen open the existing thread, so the received message
        // is listed.
        intent.putExtra("conversationCode", report.conversationCode);
        Activity chat = AppHost.start(intent);
        RecyclerView thread = chat.findViewById(R.id.recyclerView_chat);
        ChatDetailTest.idleUntil(() -> rowShowing(thread, R.id.txtVw_chat_message, "ECG report is normal") != null);
        // The long press goes to the row's layout_message view, not to the row itself.
        rowShowing(thread, R.id.txtVw_chat_message, "ECG report is normal").findViewById(R.id.layout_message).performLongClick();
        AppHost.idle(100);
        chat.findViewById(R.id.image_forward).performClick();
        // AppHost.next returns the activity that chat started, which must be the forward picker.
        Activity forward = AppHost.next(chat);
        assertTrue(String.valueOf(forward), forward instanceof MessageForwardChatListActivity);

        RecyclerView list = forward.findViewById(R.id.recyclerVw_items);
        // Names in the picker carry the "Dr. " prefix, so the match uses that form.
        ChatDetailTest.idleUntil(() -> rowShowing(list, R.id.txtVw_name, "Dr. Rohan Das") != null);
        View rohanRow = rowShowing(list, R.id.txtVw_name, "Dr. Rohan Das");
        assertNotNull(rohanRow);
        rohanRow.performClick();
        // Checked at once after the click, with no idle, so the picker must call finish inside its
        // click handling.
        assertTrue("the forward list closes", forward.isFinishing());
        Activity rohanChat = AppHost.next(forward);
        assertTrue(String.valueOf(rohanChat), rohanChat instanceof GoodMDChatDetailActivity);
        DoctorChatRoutes.Conversation withRohan = chats.conversationBetween(me.account, rohan);
        // Two messages are expected: "Hi Rohan" at index 0 and the forwarded text at index 1.
        ChatDetailTest.idleUntil(() -> withRohan.messages.size() == 2);
        assertEquals("ECG report is normal", withRohan.messages.get(1).body);
        // Identity comparison, since the backend stores the sender as the same Account instance.
        assertTrue(withRohan.messages.get(1).from == me.account);
    }
}
