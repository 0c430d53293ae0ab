package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.response.GoodMDChatUser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ChatDetailTest {
    /** Texts of the chat rows the list holds, top to bottom, each as its row shows it. */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView_chat);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(R.id.txtVw_chat_message);
            if (text != null)
                texts.add(text.getText().toString());
        }
        return texts;
    }

    /** True when each receiver registered for the action is not exported, so only the app's own broadcasts reach it. */
    public static boolean onlyTheAppReaches(String action) {
        boolean found = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper registered : org.robolectric.Shadows.shadowOf(AppHost.application()).getRegisteredReceivers())
            if (registered.intentFilter.hasAction(action)) {
                if ((registered.flags & android.content.Context.RECEIVER_NOT_EXPORTED) == 0)
                    return false;
                found = true;
            }
        return found;
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) {
        AppHost.await(done); // the backend answers on its own thread, in real time
    }

    /** The thread with another doctor opens with their message; a reply is sent, shown as the doctor's own and stored. */
    @Test
    public void readsAndRepliesToAChat() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        DoctorChatRoutes.Message first = AppHost.backend().doctorChat.post(arjun, me.account, "Can you see my patient tomorrow?", null);
        // the account state the app fetches at its start (SplashPresenter) stores the doctor's username
        ((com.valderix.Valderix) AppHost.application()).getComponent().apiController().getAccountStateInformation();
        idleUntil(() -> !"VFD".equals(com.valderix.utils.AppPreferences.getDoctorUserName(AppHost.application())));

        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = arjun.uid;
        user.displayName = "Dr. Arjun Rao";
        Intent intent = new Intent(AppHost.application(), GoodMDChatDetailActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("conversationCode", first.conversationCode);
        Activity chat = AppHost.start(intent);
        idleUntil(() -> !rows(chat).isEmpty());
        assertEquals(List.of("Can you see my patient tomorrow?"), rows(chat));
        assertTrue("no other app can post into the open chat", onlyTheAppReaches("goodmd_chat_xmpp_broadcast"));

        ((EditText) chat.findViewById(R.id.tv_chat_message)).setText("Yes, send her at 10");
        chat.findViewById(R.id.floatingActionButton).performClick();
        DoctorChatRoutes.Conversation conversation = AppHost.backend().doctorChat.conversationBetween(me.account, arjun);
        idleUntil(() -> conversation.messages.size() == 2 && rows(chat).size() == 2);
        AppHost.screenshot(chat, "chat-detail");
        // each row is as tall as its message, so both show at once
        RecyclerView list = chat.findViewById(R.id.recyclerView_chat);
        assertTrue(ForwardTest.rowShowing(list, R.id.txtVw_chat_message, "Can you see my patient tomorrow?") != null
                && ForwardTest.rowShowing(list, R.id.txtVw_chat_message, "Yes, send her at 10") != null);
        DoctorChatRoutes.Message reply = conversation.messages.get(1);
        assertEquals("Yes, send her at 10", reply.body);
        assertTrue(reply.from == me.account && reply.to == arjun);
        assertEquals(List.of("Can you see my patient tomorrow?", "Yes, send her at 10"), rows(chat));
        // my own message is drawn as sent: on the end side
        View sent = ForwardTest.rowShowing(list, R.id.txtVw_chat_message, "Yes, send her at 10").findViewById(R.id.layout_message);
        assertEquals(android.view.Gravity.END, ((android.widget.LinearLayout.LayoutParams) sent.getLayoutParams()).gravity);
    }

    /** The like on a received message toggles it on the server; leaving with it unliked asks once more, and Yes likes it. */
    @Test
    public void likesAReceivedMessage() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        DoctorChatRoutes.Message tip = AppHost.backend().doctorChat.post(arjun, me.account, "Try the new guideline", null);
        Activity chat = ChatMediaTest.openChat(arjun);
        RecyclerView list = chat.findViewById(R.id.recyclerView_chat);
        idleUntil(() -> ForwardTest.rowShowing(list, R.id.txtVw_chat_message, "Try the new guideline") != null);
        View like = ForwardTest.rowShowing(list, R.id.txtVw_chat_message, "Try the new guideline").findViewById(R.id.img_chat_interaction);
        assertEquals(View.VISIBLE, like.getVisibility());
        like.performClick();
        idleUntil(() -> "LK".equals(tip.reaction));
        assertEquals("LK", tip.reaction);
        like.performClick();
        idleUntil(() -> "ULK".equals(tip.reaction));
        assertEquals("ULK", tip.reaction);

        chat.onBackPressed();
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Did you like this message ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "LK".equals(tip.reaction));
        assertEquals("LK", tip.reaction);
        assertTrue(chat.isFinishing());
    }
}
