/*
 * Receives Firebase Cloud Messaging data messages and routes each one by its payload. Messages
 * whose "source" is "webengage" go to the WebEngage SDK when the stored verification status is
 * "VFD"; otherwise the app builds its own general notification from the message's JSON. All other
 * messages are copied into a Bundle, turned into a NotificationContent through its builder, and
 * handed to NotificationActionCenter, but only while an auth token is stored. Parse and build
 * errors are caught and printed, so a bad message never throws out of onMessageReceived.
 */
package com.valderix.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valderix.activity.SplashActivity;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;

import org.json.JSONObject;

public class MyGcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // The Bundle is built before routing because both the WebEngage fallback and digestData
        // read from it.
        Bundle bundle = convertMap(data);
        if (data.containsKey("source") && "webengage".equals(data.get("source"))) {
            // equalsIgnoreCase is called on the stored status, so a stored value is needed here.
            if (AppPreferences.getUserVerificationStatus(this).equalsIgnoreCase("VFD")) {
                ValderixLogger.d("MyGcmListenerService", "WebEngage PN came " + data.toString());
                WebEngage.get().receive(data);
            } else {
                ValderixLogger.d("MyGcmListenerService", "WebEngage PN came " + data.toString());
                // For other users the WebEngage payload is not handed to the SDK but shown as an
                // app notification.
                createCustomNotificationForInActiveUsers(bundle);
            }
        } else {
            ValderixLogger.d("MyGcmListenerService", "Normal PN" + data.toString());
            digestData(bundle);
        }
    }

    private void digestData(Bundle bundle) {

        try {
            // Without a stored auth token the message is dropped with no notification.
            if (!TextUtils.isEmpty(AppPreferences.getAuthToken(this))) {
                String payload = null;
                String code = null;
                String notificationType = null;
                String notificationContent = null;
                String notificationUID = null;
                NotificationContent.NotificationContentBuilder notificationContentBuilder = null;

                if (bundle.containsKey("payload")) {
                    payload = bundle.getString("payload");
                }
                if (bundle.containsKey("code")) {
                    code = bundle.getString("code");
                }
                if (bundle.containsKey("notificationType")) {
                    notificationType = bundle.getString("notificationType");
                }
                if (bundle.containsKey("content")) {
                    notificationContent = bundle.getString("content");
                }
                if (bundle.containsKey("uid")) {
                    notificationUID = bundle.getString("uid");
                }

                // The builder exists only when notificationType is non-empty, and each later
                // setter checks for it, so the code, payload, content and uid keys are applied
                // only once a type was given.
                if (!TextUtils.isEmpty(notificationType)) {
                    notificationContentBuilder = NotificationContent.NotificationContentBuilder
                            .generateNotificationContentBuilder(notificationType);
                }

                if (notificationContentBuilder != null) {
                    // The whole bundle is attached as extras, so keys other than the five read
                    // above still reach the content.
                    notificationContentBuilder.withNotificationExtrasBundle(bundle);
                }

                if (!TextUtils.isEmpty(code) && notificationContentBuilder != null) {
                    notificationContentBuilder.withNotificationCode(code);
                }

                if (!TextUtils.isEmpty(payload) && notificationContentBuilder != null) {
                    notificationContentBuilder.withNotificationPayload(payload);
                }

                if (!TextUtils.isEmpty(notificationContent) && notificationContentBuilder != null) {
                    notificationContentBuilder.withNotificationContent(notificationContent);
                }

                if (!TextUtils.isEmpty(notificationUID) && notificationContentBuilder != null) {
                    notificationContentBuilder.withNotificationUID(notificationUID);
                }

                // This call is made even when no builder was created, passing null into the
                // NotificationContent constructor.
                NotificationActionCenter.getInstance().takeActionForNotification(this,
                        2,
                        new NotificationContent(notificationContentBuilder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bundle convertMap(Map<String, String> data) {
        // A null map gives an empty Bundle, so callers never get null back.
        Bundle bundle = new Bundle(data != null ? data.size() : 0);
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    private void createCustomNotificationForInActiveUsers(Bundle bundle) {
        String mChannelId = "Valderix Notification";
        String mText = null;

        Intent bmiPostWorkoutIntent = new Intent(this, SplashActivity.class);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for SplashActivity, so a tap
        // always opens the app from its splash screen.
        PendingIntent pi = PendingIntent.getActivity(this, 0, bmiPostWorkoutIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingI = pi;
        try {
            String message_data = bundle.getString("message_data");
            // message_data is expected to hold JSON with an expandableDetails object carrying
            // "message"; if it is missing or malformed the exception is caught and mText stays
            // null, giving a notification with no text.
            JSONObject jsonObject = new JSONObject(message_data);
            JSONObject expandableDetails = jsonObject.optJSONObject("expandableDetails");
            mText = expandableDetails.optString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Channel Importance
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(mChannelId, "General", importance);
                notificationChannel.setDescription("All general notification from Dr. Valderix.");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // The builder is made without a channel; setChannelId below adds one on O and later,
            // where a notification without a channel is not shown.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    .setContentTitle("Valderix")
                    .setContentText(mText)
                    .setContentIntent(pendingI);
            NotificationCompat.BigTextStyle bigContentStyle = new NotificationCompat.BigTextStyle();
            bigContentStyle.bigText(mText);
            mBuilder.setStyle(bigContentStyle);
            NotificationCompat.Builder builder = mBuilder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(mChannelId);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Id 0 is reused, so each new message replaces the previous notification of this kind.
            mNotificationManager.notify(0, notification);
        }
    }
}
