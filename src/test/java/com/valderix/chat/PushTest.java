package com.valderix.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.notifications.MyGcmListenerService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PushTest {
    /** Hands a chat-message push to the app's messaging service, as the FCM host does; returns the notification posted. */
    static Notification deliverChatPush(Backend.Account from, DoctorChatRoutes.Message message) throws Exception {
        JSONObject payload = new JSONObject()
                .put("personName", "Dr. " + from.name)
                .put("personUid", from.uid)
                .put("conversationCode", message.conversationCode)
                .put("messageText", message.body)
                .put("message", new JSONObject().put("code", message.code).put("body", message.body).put("created", message.created)
                        .put("from", new JSONObject().put("personUid", from.uid).put("displayName", "Dr. " + from.name)));
        RemoteMessage push = new RemoteMessage.Builder("app@fcm.example")
                .addData("notificationType", "chatMessage")
                .addData("code", message.code)
                .addData("content", message.body)
                .addData("payload", payload.toString())
                .build();
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(push);
        AppHost.idle(100);
        NotificationManager manager = (NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(676);
    }

    /** A chat push posts a notification titled with the sender; tapping it opens that chat. */
    @Test
    public void chatPushOpensTheChat() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        DoctorChatRoutes.Message message = AppHost.backend().doctorChat.post(arjun, me.account, "Are you free at 5?", null);

        Notification notification = deliverChatPush(arjun, message);
        assertNotNull("a notification is posted", notification);
        assertEquals("Dr. Arjun Rao", shadowOf(notification).getContentTitle().toString());
        assertEquals("Are you free at 5?", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity chat = AppHost.start(tap);
        assertTrue(String.valueOf(chat), chat instanceof GoodMDChatDetailActivity);
        ChatDetailTest.idleUntil(() -> ChatDetailTest.rows(chat).contains("Are you free at 5?"));
        assertEquals("Dr. Arjun Rao", ((TextView) chat.findViewById(R.id.txt_person_name)).getText().toString());
        assertTrue(ChatDetailTest.rows(chat).contains("Are you free at 5?"));
    }

    /** The notification's reply action sends the typed text to the chat and dismisses the notification. */
    @Test
    public void replyFromTheNotificationIsSent() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        DoctorChatRoutes.Message message = AppHost.backend().doctorChat.post(arjun, me.account, "Are you free at 5?", null);
        Notification notification = deliverChatPush(arjun, message);
        PendingIntent reply = notification.actions[0].actionIntent;

        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence("NotificationReply", "Yes, call me");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("NotificationReply").build()}, typed, results);
        reply.send(AppHost.application(), 0, typed);
        DoctorChatRoutes.Conversation chat = AppHost.backend().doctorChat.conversationBetween(me.account, arjun);
        ChatDetailTest.idleUntil(() -> chat.messages.size() == 2
                && shadowOf((NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(676) == null);
        assertEquals("Yes, call me", chat.messages.get(1).body);
        assertTrue(chat.messages.get(1).from == me.account);
        assertNull("the notification is dismissed", shadowOf((NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(676));
    }
}
