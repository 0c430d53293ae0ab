/*
 * Drives the doctor-chat screens end to end through AppHost and its in-process backend, covering
 * two rules. In the first test, a doctor whose stored verification statuses are set before the
 * home screen starts sees a static blocker on the Messages tab, and no chat-list request is
 * logged. In the second, a first message sent from an empty chat screen creates a backend
 * conversation, and a later push in that conversation lands in the open chat, marked read, with no
 * notification posted. Each test signs a doctor in, starts activities, and lets the looper run
 * with AppHost.idle or ChatDetailTest.idleUntil before reading views or backend objects.
 */
package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ChatRulesTest {
    /** A doctor whose network access is still under verification gets the blocker, and no chat list is fetched. */
    @Test
    public void unverifiedDoctorSeesTheBlockerInsteadOfChats() {
        // Only the constructor's side effect of signing the doctor in is needed here, so the
        // instance is not kept.
        new SignedInDoctor("Meera Iyer");
        // Both verification statuses are stored before the home screen is started, so the screen
        // can read them from its first frame.
        AppPreferences.setNetworkVerificationStatus(AppHost.application(), "PAL");
        AppPreferences.setUserVerificationStatus(AppHost.application(), "PAL");
        // Sets the Messages-tab Nux preference before the screen starts, as the other Messages-tab
        // tests do.
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        // The backend call log keeps growing through the test, so its current size marks where
        // this screen's calls begin; the subList below looks only at entries added after it.
        int callsBefore = AppHost.backend().calls.size();
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        // Half a second of looper time lets the tab switch, and any fetch it would start, run
        // before the views are read.
        AppHost.idle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frmLyt_static).getVisibility());
        assertEquals("YOUR PROFILE IS UNDER VERIFICATION", ((TextView) home.findViewById(R.id.txtVw_static_title)).getText().toString());
        // contains compares whole strings, so the test fails only on an exact "POST chat/get/all"
        // entry logged after callsBefore.
        assertFalse(AppHost.backend().calls.subList(callsBefore, AppHost.backend().calls.size()).contains("POST chat/get/all"));
    }

    /** The first message to a doctor starts a conversation; a push in it then lands in the open chat, read, with no notification. */
    @Test
    public void firstMessageStartsTheConversationAndItsPushesGoToTheOpenChat() throws Exception {
        // The reference is kept because its account is needed to find the conversation and to
        // address the reply.
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account leela = AppHost.backend().createAccount("Leela Pillai", "leela@example.org", "9844444444", "pw");
        // The screen gets only a uid and a display name, with no conversationCode extra, so no
        // conversation exists when the first message is sent.
        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = leela.uid;
        user.displayName = "Dr. Leela Pillai";
        Intent intent = new Intent(AppHost.application(), GoodMDChatDetailActivity.class);
        intent.putExtra("user", user);
        Activity chat = AppHost.start(intent);
        AppHost.idle(500);
        ((EditText) chat.findViewById(R.id.tv_chat_message)).setText("Hello Leela");
        chat.findViewById(R.id.floatingActionButton).performClick();
        // Waits for both the backend conversation and the sent row, so the assertion below cannot
        // run ahead of the send request.
        ChatDetailTest.idleUntil(() -> AppHost.backend().doctorChat.conversationBetween(me.account, leela) != null
                && ChatDetailTest.rows(chat).contains("Hello Leela"));
        assertNotNull("the first message started a conversation", AppHost.backend().doctorChat.conversationBetween(me.account, leela));
        AppHost.idle(200);

        // The reply is posted on the backend as the other doctor and then pushed to the app, the
        // way the server would pass it on.
        DoctorChatRoutes.Message answer = AppHost.backend().doctorChat.post(leela, me.account, "Hi! Yes, till 6", null);
        // deliverChatPush returns whatever is posted under id 676; null means the open chat took
        // the push instead of a notification.
        assertNull("no notification for the chat on screen", PushTest.deliverChatPush(leela, answer));
        // answer is the backend's own Message object, so the wait sees its read flag change once
        // the screen reports the message as read.
        ChatDetailTest.idleUntil(() -> ChatDetailTest.rows(chat).contains("Hi! Yes, till 6") && answer.read);
        assertTrue(ChatDetailTest.rows(chat).contains("Hi! Yes, till 6"));
        assertTrue("shown in the open chat, so marked read", answer.read);
    }
}
