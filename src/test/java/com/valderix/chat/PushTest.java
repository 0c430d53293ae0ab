/*
 * Checks how the app's messaging service turns pushes into notifications and screens. deliver
 * builds a RemoteMessage from key/value pairs, calls onMessageReceived on a newly created
 * MyGcmListenerService, idles, and returns whatever notification sits under the given id.
 * deliverChatPush wraps a backend chat message into the chat payload and posts it under 676. The
 * tests read each notification's saved content intent and start it, then check the opened activity
 * and its extras, the reply action, video-call ringing and missed-call notices, and the rules for
 * dropping pushes and for WebEngage messages. Notifications stay posted between deliveries in a
 * test, so several steps call cancelAll first.
 */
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
import android.net.Uri;
import com.valderix.activity.ActivityTipAssist;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.ProfileActivity;
import com.valderix.activity.RecommendationActivity;
import com.valderix.activity.SplashActivity;
import com.valderix.im4a.activity.IncomingCallActivity;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.utils.AppPreferences;
import com.webengage.sdk.android.WebEngage;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PushTest {
    /**
     * The system notification service that deliver and the tests read posted notifications from.
     */
    static NotificationManager manager() {
        return (NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands a push with the given data to the app's messaging service, as the FCM host does; returns the notification posted under the id. */
    static Notification deliver(int id, String... data) {
        // data is read as alternating key and value, so callers pass an even count, e.g.
        // "notificationType", "openRecoScreen" adds one pair.
        RemoteMessage.Builder push = new RemoteMessage.Builder("app@fcm.example");
        for (int i = 0; i < data.length; i += 2)
            push.addData(data[i], data[i + 1]);
        // Calls onMessageReceived directly on a created service, the way the FCM host hands a
        // message over.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(push.build());
        // The service may finish its work on the looper, so a short idle runs before the
        // notification is looked up.
        AppHost.idle(100);
        // Gives null when nothing is under id, which the drop tests rely on; a notification left
        // from an earlier push with the same id would also be returned, hence the cancelAll calls
        // before repeats.
        return shadowOf(manager()).getNotification(id);
    }

    /** Hands a chat-message push to the app's messaging service, as the FCM host does; returns the notification posted. */
    static Notification deliverChatPush(Backend.Account from, DoctorChatRoutes.Message message) throws Exception {
        // The payload holds both the flat fields and a nested message object carrying code, body,
        // created time and sender, all taken from the backend message, so a screen reading either
        // form sees the same values.
        JSONObject payload = new JSONObject()
                .put("personName", "Dr. " + from.name)
                .put("personUid", from.uid)
                .put("conversationCode", message.conversationCode)
                .put("messageText", message.body)
                .put("message", new JSONObject().put("code", message.code).put("body", message.body).put("created", message.created)
                        .put("from", new JSONObject().put("personUid", from.uid).put("displayName", "Dr. " + from.name)));
        // Chat notifications use id 676, which the reply test also reads back to check dismissal.
        return deliver(676, "notificationType", "chatMessage", "code", message.code, "content", message.body, "payload", payload.toString());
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
        // getSavedIntent gives the Intent wrapped in the PendingIntent, so it can be started as if
        // the user tapped it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity chat = AppHost.start(tap);
        assertTrue(String.valueOf(chat), chat instanceof GoodMDChatDetailActivity);
        ChatDetailTest.idleUntil(() -> ChatDetailTest.rows(chat).contains("Are you free at 5?"));
        // The screen's header uses the "Dr. " name sent in the payload.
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
        // actions[0] is taken to be the reply action that carries the RemoteInput.
        PendingIntent reply = notification.actions[0].actionIntent;

        Intent typed = new Intent();
        Bundle results = new Bundle();
        // The key ties the typed text to the RemoteInput; addResultsToIntent stores the bundle's
        // value under it in the intent's clip data.
        results.putCharSequence("NotificationReply", "Yes, call me");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("NotificationReply").build()}, typed, results);
        // The PendingIntent is sent with typed as its fill-in intent, so the typed text travels
        // with it.
        reply.send(AppHost.application(), 0, typed);
        // The conversation already exists from the post above, so the same object can be polled
        // for the reply.
        DoctorChatRoutes.Conversation chat = AppHost.backend().doctorChat.conversationBetween(me.account, arjun);
        // Two messages means the original plus the reply, and the wait also needs notification 676
        // to be gone.
        ChatDetailTest.idleUntil(() -> chat.messages.size() == 2
                && shadowOf((NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(676) == null);
        assertEquals("Yes, call me", chat.messages.get(1).body);
        assertTrue(chat.messages.get(1).from == me.account);
        assertNull("the notification is dismissed", shadowOf((NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(676));
    }

    /** Each push type opens the screen its case names, with the code that screen needs. */
    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // Codes made on the backend, so the screens the taps start can load real records.
        String chat = AppHost.backend().consult.ask(me.account, "Ravi Kumar", "Fever for two days").code;
        String question = AppHost.backend().grow.ask("Asha", "Migraine", "Headaches every evening").code;
        String post = AppHost.backend().feed.publish(me.account, "Monsoon fever cases are up").code;
        JSONObject inChat = new JSONObject().put("conversationCode", chat).put("personName", "Ravi Kumar");
        JSONObject onQuestion = new JSONObject().put("messageCode", question).put("personPrefix", "Dr.").put("personName", "Arjun Rao");
        // Start and end times are placeholder numbers; the rows below check only the appointment
        // code and the message code.
        JSONObject call = new JSONObject().put("appointmentCode", "A1").put("startTime", 1).put("endTime", 2).put("messageCode", chat);
        // Columns are push type, payload, notification id, expected screen class, an extra's key
        // or null, and that extra's expected value. Example: "openWebsiteCTab" under id 3 must
        // open ProfileActivity with currentTab set to 1.
        Object[][] table = {
                {"uploadProfilePhoto", new JSONObject(), 2, OnBoardingActivity.class, null, null},
                {"openWebsite", new JSONObject(), 1, ProfileActivity.class, null, null},
                {"openWebsitePTab", new JSONObject(), 4, ProfileActivity.class, null, null},
                {"openWebsiteCTab", new JSONObject(), 3, ProfileActivity.class, "currentTab", 1},
                {"postTip", new JSONObject().put("topic", "Dengue"), 7, ActivityTipAssist.class, "topic", "Dengue"},
                {"openRecoScreen", new JSONObject(), 5, RecommendationActivity.class, null, null},
                {"unconfirmedAppointments", new JSONObject(), 6, NewHomeScreenActivity.class, "openUnconfirmedAppointments", true},
                {"upcomingAppointmentReminder", new JSONObject(), 0, NewHomeScreenActivity.class, "openUnconfirmedAppointments", true},
                {"questionReminderToDoctor", new JSONObject().put("screenCode", 2), 16, NewHomeScreenActivity.class, "screenCode", 2},
                {"callUnsuccessfullEnquiryNotifi2D", new JSONObject(), 18, NewHomeScreenActivity.class, "redirect_screen_id", 1002},
                {"instantConnectDisableReq", new JSONObject(), 18, NewHomeScreenActivity.class, "disable_instant_connect", true},
                {"questionAsked", inChat, 8, MessageActivity.class, "extra_code", chat},
                {"paymentSuccessToDoctor", inChat, 17, MessageActivity.class, "extra_code", chat},
                {"enquiryCreateConvNoti2D", inChat, 136, MessageActivity.class, "isFromEnquiryNotification", true},
                {"callEnquiryNotifi2D", inChat, 136, MessageActivity.class, "extra_code", chat},
                {"videoCallCancelledByP2D", inChat, 133, MessageActivity.class, "extra_code", chat},
                {"videoCallReminderByL2D", new JSONObject().put("messageCode", chat), 134, MessageActivity.class, "extra_code", chat},
                {"thanksToDoctor", new JSONObject(inChat.toString()).put("messageType", "PRIVATE").put("thCode", "T1").put("messageCode", "M1"), 15, MessageActivity.class, "actionMessageCodeExtra", chat},
                {"thanksToDoctor", new JSONObject(onQuestion.toString()).put("messageType", "PUBLIC"), 15, NewQuestionDetailActivity.class, "question_code", question},
                {"publicQuestionAsked", onQuestion, 14, NewQuestionDetailActivity.class, "question_code", question},
                {"otherDoctorNotification", onQuestion, 12, NewQuestionDetailActivity.class, "question_code", question},
                {"agreeWithAnswer", onQuestion, 13, NewQuestionDetailActivity.class, "question_code", question},
                {"videoCallRequestedByP2D", call, 131, VideoSchedulerActivity.class, "rfAppointmentCode", "A1"},
                {"videoCallScheduledByP2D", call, 132, VideoSchedulerActivity.class, "extra_code", chat},
                // a deep link goes first: the system hands the link to the screen the manifest names for it
                {"newComment", new JSONObject().put("deepLink", "https://www.valderix.example/feed/post/" + post), 1, NewHomeScreenActivity.class, "pnCode", "PN7"},
        };
        // Screen classes already started, so each screen is started once even when several rows
        // point to it.
        java.util.Set<Class<?>> opened = new java.util.HashSet<>();
        for (Object[] row : table) {
            // Clears earlier rows' notifications so a row with a reused id, such as 18 or 136,
            // cannot pass on a stale one.
            manager().cancelAll();
            // A fresh uid per row keeps the duplicate-uid rule from dropping repeated types such
            // as the two "thanksToDoctor" rows.
            Notification shown = deliver((Integer) row[2], "notificationType", (String) row[0], "code", "PN7", "content", "You have news",
                    "uid", java.util.UUID.randomUUID().toString(), "payload", row[1].toString());
            assertNotNull(row[0] + " posts its notification", shown);
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            // A deep-link tap has no component, so it is resolved the way the system would,
            // through the first activity the package manager matches.
            if (tap.getComponent() == null)
                tap.setClassName(AppHost.application(), AppHost.application().getPackageManager().queryIntentActivities(tap, 0).get(0).activityInfo.name);
            assertEquals((String) row[0], ((Class<?>) row[3]).getName(), tap.getComponent().getClassName());
            if (row[4] != null)
                assertEquals((String) row[0], row[5], tap.getExtras().get((String) row[4]));
            // add returns false for a class started before, so such rows are only checked on their
            // intent; deep-link rows are started every time so the link can be checked.
            if (opened.add((Class<?>) row[3]) || tap.getData() != null) {
                // Clearing first means the getNextStartedActivity below sees only what this screen
                // starts.
                shadowOf(AppHost.application()).clearNextStartedActivities();
                Activity screen = AppHost.start(tap);
                assertTrue(String.valueOf(screen), ((Class<?>) row[3]).isInstance(screen));
                if (tap.getData() != null) {
                    // The https link in the payload reaches the tap intent under the valderix
                    // scheme, with the same host and path.
                    assertEquals("valderix://www.valderix.example/feed/post/" + post, tap.getDataString());
                    // The home screen passes the link on by starting one more activity with the
                    // post code extra.
                    assertEquals(post, shadowOf(screen).getNextStartedActivity().getStringExtra("postCode"));
                }
            }
        }
        // The title is built from personPrefix and personName: "Dr." and "Arjun Rao" give "Dr.
        // Arjun Rao".
        assertEquals("Dr. Arjun Rao", shadowOf(deliver(12, "notificationType", "otherDoctorNotification", "payload", onQuestion.toString())).getContentTitle().toString());
    }

    /** Two push types that open the same screen, posted one after the other: the older notification's tap still works. */
    @Test
    public void olderNotificationForTheSameScreenStillOpens() throws Exception {
        // Only signing in is needed; these payloads use made-up codes and are never opened.
        new SignedInDoctor("Meera Iyer");
        String inChat = new JSONObject().put("conversationCode", "C1").put("personName", "Ravi Kumar").toString();
        // Types 8 and 17 both open MessageActivity, and 4 and 3 both open ProfileActivity, so each
        // later push is posted for the same screen as the one before it.
        Notification asked = deliver(8, "notificationType", "questionAsked", "payload", inChat);
        deliver(17, "notificationType", "paymentSuccessToDoctor", "payload", inChat);
        Notification profile = deliver(4, "notificationType", "openWebsitePTab");
        deliver(3, "notificationType", "openWebsiteCTab");
        // The later push for the same screen must leave the older tap's PendingIntent working.
        assertFalse("chat tap cancelled", shadowOf(asked.contentIntent).isCanceled());
        // The older profile tap must neither be cancelled nor carry the currentTab extra, which
        // only the later "openWebsiteCTab" push sets.
        assertFalse("profile-tab tap cancelled or taken over", shadowOf(profile.contentIntent).isCanceled()
                || shadowOf(profile.contentIntent).getSavedIntent().hasExtra("currentTab"));
    }

    /** A video-call push rings the call screen at once and an end-call push turns it into a missed call; a call pushed too late shows as missed. */
    @Test
    public void videoCallPushRingsAndEndCallLeavesAMissedCall() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        String chat = AppHost.backend().consult.ask(me.account, "Ravi Kumar", "Fever for two days").code;
        // An expiry one minute ahead keeps the call live, so it rings instead of showing as
        // missed.
        JSONObject call = new JSONObject().put("conversationCode", chat).put("personPrefix", "Mr.").put("personName", "Ravi Kumar")
                .put("messageCode", chat).put("expiryTime", System.currentTimeMillis() + 60_000);
        Notification ringing = deliver(380, "notificationType", "videoCallReceived", "payload", call.toString());
        assertEquals("Incoming video call", shadowOf(ringing).getContentTitle().toString());
        // The call screen is started by the push itself, with no tap.
        Intent ring = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals(IncomingCallActivity.class.getName(), ring.getComponent().getClassName());
        // a phone with no ringtone set still shows the call
        org.robolectric.android.controller.ActivityController<IncomingCallActivity> silent = Robolectric.buildActivity(IncomingCallActivity.class, ring).setup();
        assertEquals("Mr. Ravi Kumar", ((TextView) silent.get().findViewById(R.id.txtVw_callDetail)).getText().toString());
        // Destroyed before the next build, so only one call screen is live.
        silent.pause().stop().destroy();
        // the device's ringtone, which a phone has from the start
        android.net.Uri ringtone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE);
        // Registers the ringtone as playable media of 1000 ms with no preparation delay, so the
        // player can prepare it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(AppHost.application(), ringtone),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        ((android.media.AudioManager) AppHost.application().getSystemService(android.content.Context.AUDIO_SERVICE)).setStreamVolume(android.media.AudioManager.STREAM_RING, 5, 0);
        // This build has both the media info and a ring volume of 5 in place.
        org.robolectric.android.controller.ActivityController<IncomingCallActivity> callScreen = Robolectric.buildActivity(IncomingCallActivity.class, ring).setup();
        // Zero runs the tasks already queued without moving the clock forward.
        AppHost.idle(0);
        assertEquals("Mr. Ravi Kumar", ((TextView) callScreen.get().findViewById(R.id.txtVw_callDetail)).getText().toString());
        // the phone turned while it rings: the screen made anew rings alone, the old one's ring stops
        java.lang.reflect.Field ringtoneField = IncomingCallActivity.class.getDeclaredField("ringtone");
        // The ringtone field is private, so reflection is used to reach the screen's Ringtone
        // object.
        ringtoneField.setAccessible(true);
        android.media.Ringtone first = (android.media.Ringtone) ringtoneField.get(callScreen.get());
        // recreate destroys the old instance and builds a new one, so the old instance's ringtone
        // must stop.
        callScreen.recreate();
        assertFalse(first.isPlaying());
        Activity screen = callScreen.get();
        // the call pushed again, from another caller, reaches the ringing screen: the first ring stops as the new one starts
        first = (android.media.Ringtone) ringtoneField.get(screen);
        assertTrue(first.isPlaying());
        // callActivityOnNewIntent hands the second call to the same instance, changing only the
        // caller's name in the payload.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen,
                new Intent(ring).putExtra("payload", new JSONObject(call.toString()).put("personName", "Arun Das").toString()));
        // The earlier ring has to stop once the new call arrives.
        assertFalse(first.isPlaying());
        assertTrue(((android.media.Ringtone) ringtoneField.get(screen)).isPlaying());
        assertEquals("Mr. Arun Das", ((TextView) screen.findViewById(R.id.txtVw_callDetail)).getText().toString());
        // the patient hangs up before the doctor answers: the ringing screen closes and leaves a missed call from the latest caller
        deliver(380, "notificationType", "endVideoCall");
        // Lets the end-call handling close the screen and post the missed-call notice.
        AppHost.idle(200);
        assertTrue(screen.isFinishing());
        callScreen.pause().stop().destroy();
        // The missed-call notice replaces the ringing one under the same id 380.
        assertEquals("Missed video call", shadowOf(shadowOf(manager()).getNotification(380)).getContentTitle().toString());
        // The missed call names the latest caller, the one from the new intent, not the first.
        assertEquals("You have a missed video call from Mr. Arun Das", shadowOf(shadowOf(manager()).getNotification(380)).getContentText().toString());

        manager().cancelAll();
        shadowOf(AppHost.application()).clearNextStartedActivities();
        // put changes call itself, setting expiry to 1 ms after the epoch, which has long passed,
        // so this push counts as too late.
        Notification missed = deliver(380, "notificationType", "videoCallReceived", "payload", call.put("expiryTime", 1).toString());
        assertEquals("Missed video call", shadowOf(missed).getContentTitle().toString());
        assertEquals("You have a missed video call from Mr. Ravi Kumar", shadowOf(missed).getContentText().toString());
        // getNextStartedActivity is null only because the earlier ones were cleared above.
        assertNull("a missed call does not ring", shadowOf(AppHost.application()).getNextStartedActivity());
        Intent tap = shadowOf(missed.contentIntent).getSavedIntent();
        // The tap carries the expired flag, so the chat screen opens rather than the call screen.
        assertTrue(tap.getBooleanExtra("incoming_video_call_is_expired", false));
        assertTrue(AppHost.start(tap) instanceof MessageActivity);
    }

    /** Pushes are dropped without a session, when seen before, or when their type lacks what it needs; WebEngage's go to a plain notice for unverified doctors; sound follows the payload. */
    @Test
    public void pushRules() throws Exception {
        // Delivered before any sign-in, so there is no session and nothing is posted.
        assertNull("signed out: dropped", deliver(5, "notificationType", "openRecoScreen"));
        new SignedInDoctor("Meera Iyer");
        // The first push with uid "U1" is shown; the same uid is sent again below.
        Notification first = deliver(5, "notificationType", "openRecoScreen", "uid", "U1");
        assertNotNull(first);
        // The default sound is the app's own raw resource.
        assertEquals(Uri.parse("android.resource://com.valderix/" + R.raw.app_notification_sound), first.sound);
        // Cleared so the null results below show the push was dropped, not an empty lookup on a
        // stale id.
        manager().cancelAll();
        assertNull("the same uid again: dropped", deliver(5, "notificationType", "openRecoScreen", "uid", "U1"));
        // An empty payload has no messageCode, so the question screen has nothing to open.
        assertNull("no question code: nothing to open", deliver(14, "notificationType", "publicQuestionAsked", "payload", "{}"));
        assertNull("an unknown type", deliver(1, "notificationType", "somethingNew"));
        // Reading .sound requires the notification to be posted; only the sound is missing.
        assertNull("silent", deliver(5, "notificationType", "openRecoScreen", "payload", "{\"showSilently\":true}").sound);

        // Changes the user verification status, which decides how WebEngage pushes are handled
        // below.
        AppPreferences.setUserVerificationStatus(AppHost.application(), "PAL");
        // A WebEngage push carries source and message_data rather than notificationType.
        Notification plain = deliver(0, "source", "webengage", "message_data", "{\"expandableDetails\":{\"message\":\"Complete your profile\"}}");
        assertEquals("Complete your profile", shadowOf(plain).getContentText().toString());
        // The plain notice opens the splash screen, not the screen the message names.
        assertEquals(SplashActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
        // The WebEngage SDK object has received nothing, so the app handled the message itself.
        assertTrue(WebEngage.get().received.isEmpty());
        AppPreferences.setUserVerificationStatus(AppHost.application(), "VFD");
        manager().cancelAll();
        // With the status changed, nothing is posted under id 0 and the message goes to WebEngage
        // instead.
        assertNull("verified: WebEngage shows it", deliver(0, "source", "webengage", "message_data", "{}"));
        assertEquals(1, WebEngage.get().received.size());
    }
}
