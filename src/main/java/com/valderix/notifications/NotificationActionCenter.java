/*
 * Turns incoming push payloads into Android notifications, or into direct actions that replace
 * them. takeActionForNotification drops a payload whose uid the storage already reports, then
 * hands it to generateNotificationByType. That method reads the JSON payload and either opens a
 * deep link or, per notification type, builds a PendingIntent and picks a fixed notification id.
 * Some types show nothing and instead start a call screen, pass the message to an open chat, or
 * end a call. sendNotification builds the notification on one shared channel, picks the small icon
 * from the id, and downloads optional images. The single shared instance keeps the storage handle
 * and the notification manager between calls.
 */
package com.valderix.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.valderix.activity.ActivityTipAssist;
import com.valderix.activity.IncomingInstantConnectActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.ProfileActivity;
import com.valderix.activity.RecommendationActivity;
import com.valderix.im4a.Constants.MessageConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.IncomingCallActivity;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.activity.VideoCallActivity;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for push handling, used through getInstance so that the lazily fetched storage and
 * notification manager are reused across pushes.
 */
public class NotificationActionCenter {

    /**
     * The shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static NotificationActionCenter notificationActionCenter;
    /**
     * Fetched from the dependency component on the first takeActionForNotification call, then
     * reused.
     */
    private RavenStorage ravenStorage;
    /**
     * Taken from the first Context passed to generateNotificationByType. endVideoCall also uses it
     * to cancel the call notification.
     */
    private NotificationManager mNotificationManager;
    /**
     * The same string names the channel created in generateNotificationByType and the channel set
     * on every notification in sendNotification. Changing it on Android 8.0 and later creates a
     * new channel and leaves the old one in the system settings.
     */
    private String channelId = "Valderix Notification";

    /**
     * Private so that instances come only from getInstance.
     */
    private NotificationActionCenter() {
    }

    /**
     * Creates the instance on first use and returns the same object afterwards.
     */
    public static NotificationActionCenter getInstance() {
        if (notificationActionCenter == null) {
            notificationActionCenter = new NotificationActionCenter();
        }
        return notificationActionCenter;
    }

    /**
     * Delivery types 1 and 2 take the same path. Any other value is dropped without a
     * notification, even when the uid is new.
     */
    public void takeActionForNotification(Context mContext, int notificationDeliveryType, NotificationContent notificationContent) {
        // Lazy fetch, so the dependency component must be ready before the first push is handled.
        if (ravenStorage == null) {
            ravenStorage = RavenDaggerWrapper.getComponent().ravenStorage();
        }
        //if the notification already exist do not deliver it.
        boolean checkIfNotificationAlreadyExist = ravenStorage.checkIfNotificationExist(notificationContent.uid, System.currentTimeMillis());
        if (!checkIfNotificationAlreadyExist) {
            // Both handled cases do the same work, so a new delivery type needs its own case here
            // or it is ignored.
            switch (notificationDeliveryType) {
                case 1:
                    generateNotificationByType(mContext, notificationContent);
                    break;

                case 2:
                    generateNotificationByType(mContext, notificationContent);
                    break;

                default:
                    break;
            }
        }

    }

    /*
    * This method reads the payload and takes the appropriate action on the notification.
    * In case of an incoming video call the call screen is started right away.
    * */
    private void generateNotificationByType(Context mContext, NotificationContent notificationContent) {
        // Every value starts as an empty string, so a payload that lacks a key, or fails to parse,
        // still leaves usable defaults for the calls below.
        String payload = "";
        String content = "";
        String uid = "";
        String deepLink = "";
        String conversationCode = "";
        String personId = "";
        String bigImageURL = "";
        String largeIcon = "";
        boolean showNotification = true; // false when the message is handed to an open chat screen instead
        boolean showSilently = false;
        // When this is still null after the branch below, no notification is posted. That is how
        // types with missing data end up showing nothing.
        PendingIntent contentIntent = null;
        Intent intent = null;
        // Used as the id passed to NotificationManager.notify. A later notification with the same
        // id replaces the one already in the tray.
        int notificationId = 1;
        final String notificationType = notificationContent.notificationType;
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Runs on every push. Creating a channel whose id already exists does not add a second
        // channel. Importance set here applies only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "General", importance);
            notificationChannel.setDescription("All general notification from Dr. Valderix.");
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // An empty or null payload leaves payload as "" and payloadJsonObj as null. Cases that use
        // payloadJsonObj check it for null, and cases that re-parse payload fail into their catch
        // block.
        if (!TextUtils.isEmpty(notificationContent.payload)) {
            payload = notificationContent.payload;
        }

        if (!TextUtils.isEmpty(notificationContent.notificationContent)) {
            content = notificationContent.notificationContent;
        }

        // Assigned before the key reads. If a later read throws, such as getBoolean on a
        // non-boolean showSilently, the object stays non-null. Keys read before the failure keep
        // their values and later ones keep their defaults.
        JSONObject payloadJsonObj = null;
        if (!TextUtils.isEmpty(payload)) {
            try {
                payloadJsonObj = new JSONObject(payload);
                if (payloadJsonObj.has("deepLink"))
                    deepLink = payloadJsonObj.getString("deepLink");
                if (payloadJsonObj.has("conversationCode"))
                    conversationCode = payloadJsonObj.optString("conversationCode");
                if (payloadJsonObj.has("iconUrl"))
                    largeIcon = payloadJsonObj.getString("iconUrl");
                if (payloadJsonObj.has("bigImageUrl"))
                    bigImageURL = payloadJsonObj.getString("bigImageUrl");
                if (payloadJsonObj.has("showSilently"))
                    showSilently = payloadJsonObj.getBoolean("showSilently");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The uid is used again only by instantConnectReqByP2D, to avoid starting a second
        // incoming screen.
        if (!TextUtils.isEmpty(notificationContent.uid)) {
            uid = notificationContent.uid;
        }

        // Default title. Several cases replace it with a person name taken from the payload.
        String contentTitle = "Valderix";

        // A deep link wins over the per-type switch for every type except chatMessage, which
        // always goes to its chat screen. A literal "null" string is treated as no link.
        if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null") && !notificationContent.notificationType.equalsIgnoreCase("chatMessage")) {
            if (deepLink.contains("https"))
                deepLink = deepLink.replace("https", "valderix");
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            deepLinkIntent.putExtra("pnCode", notificationContent.code);
            // Extras are not part of a PendingIntent's identity, so a screen that several types
            // open gets a fresh request code each time; otherwise FLAG_CANCEL_CURRENT would cancel
            // the intent of an older notification still shown under another id. UPDATE_CURRENT
            // adds nothing once CANCEL_CURRENT is set. Deep links keep request code 0: those with
            // different URIs stay distinct because the data URI is part of the identity.
            contentIntent = PendingIntent.getActivity(mContext, 0, deepLinkIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            // Posts here and then returns past the switch. contentIntent is set but
            // showNotification stays true, so the check at the end would post again. The same id 1
            // is used both times, so the second notify replaces the first.
            sendNotification(mContext, contentIntent, contentTitle, content, notificationId, largeIcon, bigImageURL, showSilently, conversationCode, personId);
        } else {
            // Only reached without a usable deep link. An unknown type falls to default with
            // contentIntent null, so nothing is shown.
            switch (notificationContent.notificationType) {
                case "conversationMessage":
                    // The parsed message goes to an open chat screen when the conversation
                    // matches. In that case showNotification becomes false and only the
                    // PendingIntent is built.
                    PrivateMessage privateMessage = Utils.parseXMPPChatPayLoad(payloadJsonObj);
                    showNotification = updateChatOrCreateNotification(mContext, conversationCode, privateMessage);
                    contentIntent = openPrivateChatScreen(mContext, payload);
                    if (payloadJsonObj != null)
                        contentTitle = payloadJsonObj.optString("personPrefix") + " " + payloadJsonObj.optString("personName");
                    notificationId = 9;
                    break;
                case "chatMessage":
                    // conversationCode here is the value read from the payload above. It is read
                    // again a few lines down with optString, which gives the same result when the
                    // key exists.
                    GetGoodMDChatDetailResponse.ChatsBean chatsBean = Utils.parseXmppGoodMDChatPayload(payloadJsonObj, conversationCode);
                    // Suppressed when the same chat or the chat list is open. Otherwise the list
                    // is flagged for refresh and the notification is shown.
                    showNotification = updateGoodMDChatOrCreateNotification(mContext, conversationCode, chatsBean);
                    contentIntent = openGoodMdChatScreen(mContext, payload);
                    if ((payloadJsonObj != null) && payloadJsonObj.has("personName")) {
                        contentTitle = payloadJsonObj.optString("personName");
                    }
                    // personId and conversationCode travel to sendNotification for the reply
                    // action that only id 676 gets.
                    if ((payloadJsonObj != null) && payloadJsonObj.has("personUid")) {
                        personId = payloadJsonObj.optString("personUid");
                    }
                    if ((payloadJsonObj != null) && payloadJsonObj.has("conversationCode")) {
                        conversationCode = payloadJsonObj.optString("conversationCode");
                    }
                    if ((payloadJsonObj != null) && payloadJsonObj.has("mediaPath")) {
                        // The media path becomes the large icon, which sendNotification downloads
                        // over HTTP.
                        largeIcon = payloadJsonObj.optString("mediaPath");
                    }
                    // The helper runs twice, once for the check and once for the value. The
                    // payload text replaces content only when it is non-empty.
                    if (!TextUtils.isEmpty(Utils.getGoodMDChatNotificationContent(payloadJsonObj)))
                        content = Utils.getGoodMDChatNotificationContent(payloadJsonObj);
                    // 676 is the id that makes sendNotification add the inline reply action. Each
                    // chat notification replaces the previous one because they share this id.
                    notificationId = 676;
                    break;
                case "uploadProfilePhoto":
                    // Request code 0 with FLAG_CANCEL_CURRENT, so a later notification built from
                    // an equal intent cancels this one's PendingIntent.
                    contentIntent = PendingIntent.getActivity(mContext, 0, OnBoardingActivity.getStartIntent(mContext, 10000, null), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 2;
                    break;
                case "openWebsite":
                    // The cast keeps only the low 32 bits of the time, which can be negative. It
                    // works only as a request code that differs between pushes a millisecond or
                    // more apart.
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, ProfileActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 1;
                    break;
                case "openWebsitePTab":
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, ProfileActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 4;
                    break;
                case "openWebsiteCTab":
                    // Same screen as the two cases above, but with the extra that selects tab 1.
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, ProfileActivity.class).putExtra("currentTab", 1), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 3;
                    break;
                case "postTip":
                    // The intent and id are set only when a topic key is present. Without one,
                    // contentIntent stays null and no notification is posted.
                    if (payloadJsonObj != null) {
                        try {
                            if (payloadJsonObj.has("topic") && payloadJsonObj.getString("topic") != null) {
                                String tipTopic = payloadJsonObj.getString("topic");
                                contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(mContext, ActivityTipAssist.class).putExtra("topic", tipTopic), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationId = 7;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "openRecoScreen":
                    contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(mContext, RecommendationActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 5;
                    break;
                case "unconfirmedAppointments":
                    // Same intent as upcomingAppointmentReminder below. Only the notification id
                    // differs, 6 here and 0 there.
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, NewHomeScreenActivity.class).putExtra("openUnconfirmedAppointments", true), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 6;
                    break;

                case "upcomingAppointmentReminder":
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, NewHomeScreenActivity.class).putExtra("openUnconfirmedAppointments", true), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 0;
                    break;

                case "questionAsked":
                    // Uses the same chat-screen intent as conversationMessage but without the
                    // open-chat check, so it always shows when conversationCode parses.
                    contentIntent = openPrivateChatScreen(mContext, payload);
                    notificationId = 8;
                    break;
                case "publicQuestionAsked":
                    // notificationId is set to 14 even without messageCode. In that case
                    // contentIntent stays null and nothing is shown.
                    if ((payloadJsonObj != null)) {
                        try {
                            if (payloadJsonObj.has("messageCode")) {
                                String messageCode = payloadJsonObj.getString("messageCode");
                                contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), new Intent(mContext, NewQuestionDetailActivity.class).putExtra("question_code", messageCode), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    notificationId = 14;
                    break;
                // Re-parses the raw payload, so an empty or invalid payload throws here. The catch
                // then leaves contentIntent null and no notification is posted.
                case "videoCallReceived":
                    try {
                        JSONObject jsonObj = new JSONObject(payload);
                        // Writes into the caller's NotificationContent. These texts are replaced
                        // again below when the call is still live.
                        notificationContent.notificationContent = "You have a missed video call from " + jsonObj.optString("personPrefix") + " " + jsonObj.optString("personName");
                        contentTitle = "Missed video call";
                        notificationContent.bigContentText = "You have a missed video call from " + jsonObj.optString("personPrefix") + " " + jsonObj.optString("personName");
                        long currentTime = System.currentTimeMillis();
                        // optLong returns 0 for a missing key, so diffInTime becomes the whole
                        // current epoch time and the call counts as expired.
                        long expiryTime = jsonObj.optLong("expiryTime");
                        long diffInTime = currentTime - expiryTime;
                        long minute = TimeUnit.MILLISECONDS.toMinutes(diffInTime);
                        // toMinutes truncates. A call that expired 150000 ms ago gives 2 minutes,
                        // which is not more than 2, so the incoming screen still opens. From
                        // 180000 ms the call is treated as missed.
                        if (currentTime > expiryTime && minute > 2) {
                            // A missed call opens the conversation with the expired flag instead
                            // of the call screen.
                            Intent intent1 = new Intent(mContext, MessageActivity.class)
                                    .putExtra("extra_code", conversationCode)
                                    .putExtra("incoming_video_call_is_expired", true)
                                    .putExtra("is_from_patient", true)
                                    .putExtra("extra_code_paran", "conversationCode")
                                    .putExtra("extra_contact_id_param", "toPersonUId");
                            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent1, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            // Kept for the notification's tap action. A separate intent with the
                            // same extras starts the call screen right away.
                            Intent intent1 = new Intent(mContext, IncomingCallActivity.class)
                                    .putExtra("notification_id", 380)
                                    .putExtra("payload", payload)
                                    .putExtra("incoming_video_call_is_expired", false)
                                    .putExtra("notificationType", notificationType);

                            notificationContent.bigContentText = "Touch to accept the incoming call from " + jsonObj.optString("personPrefix") + " " + jsonObj.optString("personName");
                            notificationContent.notificationContent = notificationContent.bigContentText;
                            contentTitle = "Incoming video call";
                            try {
                                Intent startIncomingCallIntent = new Intent(mContext, IncomingCallActivity.class);
                                startIncomingCallIntent.putExtra("notification_id", 380)
                                        .putExtra("payload", payload)
                                        .putExtra("incoming_video_call_is_expired", false)
                                        .putExtra("notificationType", notificationType);

                                // NEW_TASK is needed because mContext may not be an Activity.
                                // SINGLE_TOP reuses a call screen already on top rather than
                                // stacking another.
                                startIncomingCallIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The icon name comes from the push extras, not from the JSON
                                // payload.
                                startIncomingCallIntent.putExtra("nIcon", notificationContent.extras.getString("nIcon"));
                                // Starting the call screen is wrapped in its own try, so a failure
                                // here still leaves the notification below to be posted.
                                mContext.startActivity(startIncomingCallIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Request code 0 here, unlike the time-based codes elsewhere. The tap
                            // intent still carries the payload of the latest call.
                            contentIntent = PendingIntent.getActivity(mContext, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        content = notificationContent.notificationContent;
                        // 380 is also passed to the call screen as notification_id, and
                        // endVideoCall cancels this same id.
                        notificationId = 380;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Shows nothing. It tells the call screen to close, clears the saved call state,
                // and removes the incoming or missed call notification.
                case "endVideoCall":
                    showNotification = false;
                    Intent endCallIntent = new Intent(VideoCallActivity.INTENT_ACTION_BROADCAST_END_CALL);
                    mContext.sendBroadcast(endCallIntent);
                    RavenPreferences.setVideoCallSessionStatus(mContext, false);
                    RavenUtils.removeAnySavedVideoSessions(mContext);
                    // Requires mNotificationManager, which is set at the start of this method, so
                    // it is non-null here.
                    mNotificationManager.cancel(380);
                    break;
                case "otherDoctorNotification":
                    Intent intent1 = new Intent(mContext, NewQuestionDetailActivity.class);
                    StringBuilder stringBuilder = new StringBuilder("");
                    if (payloadJsonObj != null) {
                        try {
                            // isNull skips a JSON null value, so no "null" text ends up in the
                            // title. Prefix "A" with name "B" gives "A B", and a name alone gives
                            // "B".
                            if (payloadJsonObj.has("personPrefix") && !payloadJsonObj.isNull("personPrefix")) {
                                String personNamePrefix = payloadJsonObj.getString("personPrefix");
                                stringBuilder.append(personNamePrefix);
                                stringBuilder.append(" ");
                            }
                            if (payloadJsonObj.has("personName") && !payloadJsonObj.isNull("personName")) {
                                String personName = payloadJsonObj.getString("personName");
                                stringBuilder.append(personName);
                            }
                            if (!TextUtils.isEmpty(stringBuilder.toString()))
                                contentTitle = stringBuilder.toString();
                            // getString throws when messageCode is missing. The catch then leaves
                            // contentIntent null, so only the title was changed and nothing is
                            // posted.
                            intent1.putExtra("question_code", payloadJsonObj.getString("messageCode"));
                            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent1, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set only when a payload exists. The agreeWithAnswer case below sets its
                        // id outside that check.
                        notificationId = 12;

                    }
                    break;

                case "agreeWithAnswer":
                    // Same title building as otherDoctorNotification, with its own id 13 and the
                    // alert icon.
                    Intent intError = new Intent(mContext, NewQuestionDetailActivity.class);
                    StringBuilder builder = new StringBuilder("");
                    if (payloadJsonObj != null) {
                        try {

                            if (payloadJsonObj.has("personPrefix") && !payloadJsonObj.isNull("personPrefix")) {
                                String personNamePrefix = payloadJsonObj.getString("personPrefix");
                                builder.append(personNamePrefix);
                                builder.append(" ");
                            }
                            if (payloadJsonObj.has("personName") && !payloadJsonObj.isNull("personName")) {
                                String personName = payloadJsonObj.getString("personName");
                                builder.append(personName);
                            }
                            if (!TextUtils.isEmpty(builder.toString()))
                                contentTitle = builder.toString();

                            intError.putExtra("question_code", payloadJsonObj.getString("messageCode"));
                            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intError, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    notificationId = 13;
                    break;

                // Shows nothing and starts the incoming screen directly instead.
                case "instantConnectReqByP2D":
                    showNotification = false;
                    try {
                        // Making sure when on heads-up notification tapped, one instance of IncomingInstantConnectActivity won't be launch
                        if (TextUtils.isEmpty(uid) || !uid.equalsIgnoreCase(RavenPreferences.getIncomingICCallUid(mContext))) {
                            Intent startIncomingInstantConnectCallIntent = new Intent(mContext, IncomingInstantConnectActivity.class);
                            startIncomingInstantConnectCallIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startIncomingInstantConnectCallIntent.putExtra("payload", payload);
                            if (!TextUtils.isEmpty(uid))
                                startIncomingInstantConnectCallIntent.putExtra("uid", uid);
                            mContext.startActivity(startIncomingInstantConnectCallIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Uses the method-wide intent variable, which is still null here. A missing or
                // empty messageType, or a PRIVATE type without both thCode and messageCode, leaves
                // it null so nothing is shown.
                case "thanksToDoctor":
                    if (payloadJsonObj != null) {
                        try {
                            if (payloadJsonObj.has("messageType") && !TextUtils.isEmpty(payloadJsonObj.getString("messageType"))) {
                                // PRIVATE, in any case, opens the conversation given by
                                // conversationCode, which may be empty if the payload lacked that
                                // key. Any other type opens the question screen.
                                if (payloadJsonObj.getString("messageType").equalsIgnoreCase("PRIVATE")) {
                                    if (payloadJsonObj.has("thCode") && payloadJsonObj.has("messageCode")) {
                                        intent = new Intent(mContext, MessageActivity.class);
                                        intent.putExtra("extra_code", conversationCode);
                                        intent.putExtra("extra_code_paran", "conversationCode");
                                        intent.putExtra("actionMessageCodeExtra", conversationCode);
                                    }
                                } else {
                                    intent = new Intent(mContext, NewQuestionDetailActivity.class);
                                    if (payloadJsonObj.has("messageCode"))
                                        intent.putExtra("question_code", payloadJsonObj.getString("messageCode"));
                                }
                            }
                            if (intent != null) {
                                contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            // Set inside the try. A JSONException before this line keeps the
                            // default id 1, but contentIntent is then null too.
                            notificationId = 15;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "paymentSuccessToDoctor":
                    contentIntent = openPrivateChatScreen(mContext, payload);
                    notificationId = 17;
                    break;

                case "questionReminderToDoctor":
                    Intent remindIntent = new Intent(mContext, NewHomeScreenActivity.class);
                    // NEW_TASK is set on the intent, so the activity can also be started from a
                    // non-Activity context.
                    remindIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (payloadJsonObj != null) {
                        try {
                            if (payloadJsonObj.has("screenCode")) {
                                // getInt throws when screenCode is not a number. The catch keeps
                                // the intent without the extra, and the notification is still
                                // posted.
                                int screenCode = payloadJsonObj.getInt("screenCode");
                                remindIntent.putExtra("screenCode", screenCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), remindIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 16;
                    break;

                case "videoCallCancelledByP2D":
                    Intent intentVideoCallCancelledByPatient = new Intent(mContext, MessageActivity.class);
                    intentVideoCallCancelledByPatient.putExtra("extra_code", conversationCode);
                    intentVideoCallCancelledByPatient.putExtra("extra_code_paran", "conversationCode");
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intentVideoCallCancelledByPatient, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 133;
                    break;

                case "videoCallRequestedByP2D":
                    Intent videoCallIntentReq = new Intent(mContext, VideoSchedulerActivity.class);
                    // Opens the scheduler on the booked appointments list with scheduling off.
                    // Each appointment field is copied only when present.
                    Bundle extraParamsReq = new Bundle();
                    extraParamsReq.putBoolean("is_schedule_enabled", false);
                    // A serializable enum extra, so VideoSchedulerActivity must read it back with
                    // the same key.
                    extraParamsReq.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS);
                    extraParamsReq.putBoolean("is_from_patient", false);
                    videoCallIntentReq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (payloadJsonObj != null) {
                        try {
                            if (payloadJsonObj.has("appointmentCode")) {
                                String rfAppointmentCode = payloadJsonObj.getString("appointmentCode");
                                extraParamsReq.putString("rfAppointmentCode", rfAppointmentCode);
                            }
                            if (payloadJsonObj.has("startTime")) {
                                long appointmentStartTime = payloadJsonObj.getLong("startTime");
                                extraParamsReq.putLong("startTime", appointmentStartTime);
                            }
                            if (payloadJsonObj.has("endTime")) {
                                long appointmentEndTime = payloadJsonObj.getLong("endTime");
                                extraParamsReq.putLong("endTime", appointmentEndTime);
                            }
                            if (payloadJsonObj.has("patientUID")) {
                                String patientUID = payloadJsonObj.getString("patientUID");
                                extraParamsReq.putString("patientUID", patientUID);
                            }
                            if (payloadJsonObj.has("messageCode")) {
                                String messageCode = payloadJsonObj.getString("messageCode");
                                // The payload's messageCode is passed under extra_code.
                                extraParamsReq.putString("extra_code", messageCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    videoCallIntentReq.putExtras(extraParamsReq);
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), videoCallIntentReq, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 131;
                    break;

                // Same bundle as videoCallRequestedByP2D, with the null check moved into each
                // condition. Only id 132 differs from 131.
                case "videoCallScheduledByP2D":
                    Intent videoCallIntent = new Intent(mContext, VideoSchedulerActivity.class);
                    Bundle extraParams = new Bundle();
                    extraParams.putBoolean("is_from_patient", false);
                    extraParams.putBoolean("is_schedule_enabled", false);
                    extraParams.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS);
                    videoCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        if (payloadJsonObj != null && payloadJsonObj.has("appointmentCode")) {
                            String rfAppointmentCode = payloadJsonObj.getString("appointmentCode");
                            extraParams.putString("rfAppointmentCode", rfAppointmentCode);
                        }
                        if (payloadJsonObj != null && payloadJsonObj.has("startTime")) {
                            long appointmentStartTime = payloadJsonObj.getLong("startTime");
                            extraParams.putLong("startTime", appointmentStartTime);
                        }
                        if (payloadJsonObj != null && payloadJsonObj.has("endTime")) {
                            long appointmentEndTime = payloadJsonObj.getLong("endTime");
                            extraParams.putLong("endTime", appointmentEndTime);
                        }
                        if (payloadJsonObj != null && payloadJsonObj.has("patientUID")) {
                            String patientUID = payloadJsonObj.getString("patientUID");
                            extraParams.putString("patientUID", patientUID);
                        }
                        if (payloadJsonObj != null && payloadJsonObj.has("messageCode")) {
                            String messageCode = payloadJsonObj.getString("messageCode");
                            extraParams.putString("extra_code", messageCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    videoCallIntent.putExtras(extraParams);
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), videoCallIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationId = 132;
                    break;

                case "videoCallReminderByL2D":
                    Intent intentVideoCallReminderByValderix = new Intent(mContext, MessageActivity.class);
                    // The PendingIntent is built only when messageCode exists. Id 134 is set
                    // either way, so a payload without it shows nothing.
                    if (payloadJsonObj != null) {
                        try {
                            if (payloadJsonObj.has("messageCode")) {
                                intentVideoCallReminderByValderix.putExtra("extra_code", payloadJsonObj.getString("messageCode"));
                                intentVideoCallReminderByValderix.putExtra("extra_code_paran", "conversationCode");
                                intentVideoCallReminderByValderix.putExtra("codeType", "message");
                                contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intentVideoCallReminderByValderix, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    notificationId = 134;
                    break;
                // Both types share this case. conversationCode is required: without it getString
                // throws and no notification is posted.
                case "enquiryCreateConvNoti2D":
                case "callEnquiryNotifi2D":
                    try {
                        JSONObject enquiryPayLoadObject = new JSONObject(payload);
                        Intent enquiryMessageIntent = new Intent(mContext, MessageActivity.class);
                        String code = enquiryPayLoadObject.getString("conversationCode");
                        enquiryMessageIntent.putExtra("extra_code", code);
                        enquiryMessageIntent.putExtra("extra_code_paran", "conversationCode");
                        enquiryMessageIntent.putExtra("isFromEnquiryNotification", true);
                        // Only FLAG_CANCEL_CURRENT here. The time-based request code keeps it
                        // apart from earlier enquiry notifications.
                        contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), enquiryMessageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    notificationId = 136;
                    break;

                case "callUnsuccessfullEnquiryNotifi2D":
                    Intent mNewHomeIntent = new Intent(mContext, NewHomeScreenActivity.class);
                    mNewHomeIntent.putExtra("redirect_screen_id", 1002);
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), mNewHomeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // Shares id 18 with instantConnectDisableReq, so either one replaces the other
                    // in the tray.
                    notificationId = 18;
                    break;

                case "instantConnectDisableReq":
                    Intent newHomeIntent = new Intent(mContext, NewHomeScreenActivity.class);
                    newHomeIntent.putExtra("disable_instant_connect", true);
                    contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), newHomeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationId = 18;
                    break;

                default:
                    break;
            }
        }
        // Both checks are needed. Cases that pass work to an open chat build an intent but set
        // showNotification false, while cases with missing data leave contentIntent null.
        if (contentIntent != null && showNotification) {
            sendNotification(mContext, contentIntent, contentTitle, content, notificationId, largeIcon, bigImageURL, showSilently, conversationCode, personId);
        }
    }

    /**
     * proposalCode and personUid are used only by the reply action for id 676. Every other
     * notification ignores them.
     */
    private void sendNotification(Context context, PendingIntent notificationIntent, String contentTitle, String message, int notificationId, String largeIcon, String bigImageUrl, boolean isSilentNotification, String proposalCode, String personUid) {

        // Fetched again from the passed context rather than from the cached field, so this method
        // does not depend on generateNotificationByType having set it.
        NotificationManager mNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        // The icon depends only on the id, so two types that share an id also share an icon.
        notification.setSmallIcon(getIconBasedOnNotificationType(notificationId));
        notification.setContentTitle(contentTitle);
        notification.setContentText(message);
        notification.setContentIntent(notificationIntent);
        // Replaced below by the picture or text style chosen from bigImageUrl. Only the last
        // setStyle call takes effect.
        NotificationCompat.BigTextStyle bigTextStyles = new NotificationCompat.BigTextStyle();
        bigTextStyles.bigText(message);
        notification.setStyle(bigTextStyles);
        notification.setAutoCancel(true);
        notification.setPriority(NotificationCompat.PRIORITY_MAX);

        // RemoteInput replies from the notification shade exist from Android 7.0, so older
        // versions get no reply button.
        if (notificationId == 676 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String replyLabel = "Send Message";
            // The typed reply is placed in the RemoteInput results bundle under this key, so
            // whatever reads the reply must use the same string.
            RemoteInput remoteInput = new RemoteInput.Builder("NotificationReply")
                    .setLabel(replyLabel)
                    .build();
            NotificationCompat.Action action =
                    new NotificationCompat.Action.Builder(android.R.drawable.ic_delete,
                            "Reply Now...", getReplyPendingIntent(context, notificationId, proposalCode, personUid))
                            .addRemoteInput(remoteInput)
                            .build();
            notification.addAction(action);
        }

        // From Android 8.0 a notification without a valid channel is not shown. This id matches
        // the channel created in generateNotificationByType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId(channelId);
        }
        if (!TextUtils.isEmpty(largeIcon) && !"null".equalsIgnoreCase(largeIcon))
            notification.setLargeIcon(getBitmapFromUrl(largeIcon));
        // A picture expands with the title and the message as summary. Otherwise the message is
        // shown as expanding text.
        if (!TextUtils.isEmpty(bigImageUrl) && !"null".equalsIgnoreCase(bigImageUrl)) {
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.setSummaryText(message);
            pictureStyle.setBigContentTitle(contentTitle);
            pictureStyle.bigPicture(getBitmapFromUrl(bigImageUrl));
            notification.setStyle(pictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            notification.setStyle(bigTextStyle);
        }
        notification.setPriority(NotificationCompat.PRIORITY_MAX);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The accent color setter exists from Android 5.0, hence the version check.
            notification.setColor(ContextCompat.getColor(context, R.color.valderix_new_theme));
        }

        Notification notif = notification.build();
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        // Sound and vibration come from the user's app preference. A silent payload turns them off
        // even when the preference is on.
        boolean vibrate = AppPreferences.getNotificationVibrationState(context);

        // From Android 8.0 the channel's settings decide sound and vibration, so these fields take
        // effect only on older versions.
        if (vibrate && !isSilentNotification) {
            // The URI uses the fixed package name com.valderix, so it resolves only under that
            // package.
            Uri notification1 = Uri.parse("android.resource://com.valderix/" + R.raw.app_notification_sound);
            notif.sound = notification1;
            notif.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        }

        if (mNotifManager != null) {
            // Posting with an id already shown replaces that notification, which is how repeat
            // chat or call pushes update a single tray entry.
            mNotifManager.notify(notificationId, notif);
        }
    }

    /**
     * Returns false, meaning the notification is suppressed, when the user is already in this
     * conversation. The message then goes to that screen both by broadcast and through EventBus.
     */
    private boolean updateChatOrCreateNotification(Context mContext, String conversationCode, PrivateMessage privateMessage) {
        boolean showNotification = true;
        String currentConversationCode = RavenPreferences.getCurrentChatConversationCode(mContext);
        // Called on the stored code, so the preference read must not return null. An empty
        // conversationCode matches only an empty stored code.
        if (currentConversationCode.equals(conversationCode)) {
            Intent broadCastMessageIntent = new Intent(MessageConstants.INTENT_ACTION_BROADCAST_MESSAGE);
            // setPackage keeps the broadcast inside this app's package.
            broadCastMessageIntent.setPackage(mContext.getPackageName());
            broadCastMessageIntent.putExtra(MessageConstants.EXTRA_XMPP_MESSAGE_OBJECT, privateMessage);
            mContext.sendBroadcast(broadCastMessageIntent);
            EventBus.getDefault().post(privateMessage);
            showNotification = false;
        }
        return showNotification;
    }

    /**
     * Suppresses the notification when the matching chat or the chat list is open, and hands the
     * parsed chat to it by broadcast. Otherwise it marks the list to refresh on its next visit.
     */
    private boolean updateGoodMDChatOrCreateNotification(Context mContext, String conversationCode, GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        boolean showNotification = true;
        String currentGoodMDChatConversationCode = RavenPreferences.getCurrentGoodmdChatConversationCode(mContext);
        if (currentGoodMDChatConversationCode.equals(conversationCode) || RavenPreferences.isOnGoodMDChatListScreen(mContext)) {
            Intent broadCastMessageIntent = new Intent("goodmd_chat_xmpp_broadcast");
            broadCastMessageIntent.setPackage(mContext.getPackageName());
            broadCastMessageIntent.putExtra("goodmd_xmppp_chat_object", chatsBean);
            mContext.sendBroadcast(broadCastMessageIntent);
            showNotification = false;
        } else {
            RavenPreferences.setShouldRefreshGoodMDChatListScreen(true, mContext);
        }
        return showNotification;
    }

    /**
     * Returns null when the payload does not parse or lacks conversationCode, which makes the
     * caller skip the notification.
     */
    private PendingIntent openPrivateChatScreen(Context mContext, String payload) {
        PendingIntent contentIntent = null;
        try {
            JSONObject payLoadObject = new JSONObject(payload);
            Intent intent = new Intent(mContext, MessageActivity.class);
            String code = payLoadObject.getString("conversationCode");
            intent.putExtra("extra_code", code);
            intent.putExtra("extra_code_paran", "conversationCode");
            // optString gives "" for missing keys, so prefix "A" with name "B" gives "A B", and no
            // keys at all give a single space.
            intent.putExtra("personName", payLoadObject.optString("personPrefix") + " " + payLoadObject.optString("personName"));
            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentIntent;
    }

    /**
     * Builds the chat user from whatever of name, picture url and uid the payload has. Missing
     * keys leave those fields at their defaults.
     */
    private PendingIntent openGoodMdChatScreen(Context mContext, String payload) {
        PendingIntent contentIntent = null;
        try {
            JSONObject payLoadObject = new JSONObject(payload);
            GoodMDChatUser goodMDChatUser = new GoodMDChatUser();
            if (payLoadObject.has("personName")) {
                goodMDChatUser.displayName = payLoadObject.getString("personName");
            }
            if (payLoadObject.has("profilePicUrl")) {
                goodMDChatUser.profilePicUrl = payLoadObject.getString("profilePicUrl");
            }
            if (payLoadObject.has("personUid")) {
                goodMDChatUser.personUid = payLoadObject.getString("personUid");
            }
            Intent intent = new Intent(mContext, GoodMDChatDetailActivity.class);
            intent.putExtra("user", goodMDChatUser);
            if (payLoadObject.has("conversationCode")) {
                String conversationCode = payLoadObject.getString("conversationCode");
                intent.putExtra("conversationCode", conversationCode);
            }
            // Request code 0 with CANCEL_CURRENT, so each new chat notification cancels the
            // previous one's intent. They also share id 676, so the old notification is replaced
            // anyway.
            contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentIntent;
    }

    /**
     * Maps the notification id chosen in generateNotificationByType to a small icon. Ids not
     * listed, such as 676, 18 or 1 to 7, get the default icon.
     */
    private int getIconBasedOnNotificationType(int notificationId) {
        int resourceIconForNotification = R.drawable.ic_valderix_mneumonic;
        switch (notificationId) {
            case 8:
            case 14:
                resourceIconForNotification = R.drawable.ic_notification_question;
                break;
            case 9:
            case 12:
            case 136:
                resourceIconForNotification = R.drawable.ic_notification_message;
                break;
            case 13:
                resourceIconForNotification = R.drawable.ic_notification_alert;
                break;
            case 15:
                resourceIconForNotification = R.drawable.ic_notification_reminder;
                break;
            case 16:
                resourceIconForNotification = R.drawable.ic_notification_general;
                break;
            case 17:
                resourceIconForNotification = R.drawable.ic_notification_payment;
                break;
            case 131:
            case 132:
            case 133:
            case 134:
                resourceIconForNotification = R.drawable.ic_video_schedule;
                break;
            case 380:
                resourceIconForNotification = R.drawable.ic_notification_incoming_call;
                break;
            default:
                resourceIconForNotification = R.drawable.ic_valderix_mneumonic;
                break;
        }
        return resourceIconForNotification;
    }

    /*
     * Downloads the image at the given url.
     * Callers skip empty urls and the text "null".
     * */
    private Bitmap getBitmapFromUrl(String largeIcon) {
        // Both are kept outside the try so the finally block can close the stream and release the
        // connection on success and on failure.
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            // A malformed url throws MalformedURLException, which is an IOException, so it also
            // ends in the null return.
            java.net.URL url = new java.net.URL(largeIcon);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image, so callers can get null
            // even without an exception.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs after the return value is computed, so the stream is closed
            // once decoding has finished.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The extras carry the notification id, conversation code and person uid, so the reply handler
     * knows where to send the reply and which notification to update.
     */
    private PendingIntent getReplyPendingIntent(Context context, int notificationId, String proposalCode, String personUid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(context, ReplyNotificationBroadcastReceiver.class);
            intent.setAction("com.valderix.notifications.reply_action");
            intent.putExtra("key_notification_id", notificationId);
            intent.putExtra("key_conversation_code", proposalCode);
            intent.putExtra("key_person_id", personUid);
            // Fixed request code 100 with FLAG_UPDATE_CURRENT, so every reply intent shares one
            // PendingIntent. Its extras always hold the latest conversation, which matches the
            // single notification kept under id 676.
            return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // The branch below Android 7.0 opens the chat screen with the reply action instead of
            // a broadcast, since inline replies are not available there.
            Intent intent = new Intent(context, GoodMDChatDetailActivity.class);
            intent.setAction("com.valderix.notifications.reply_action");
            intent.putExtra("key_notification_id", notificationId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }
}
