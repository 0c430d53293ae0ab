/*
 * Builds and posts the compose-tip notification through one lazily created shared instance. Its
 * constructor creates the compose-tip channel on O and later and keeps one
 * NotificationCompat.Builder, which every call configures again. generateNotification picks the
 * content by type, and posting stores the shown flag that AppNotificationService reads before
 * broadcasting again.
 */
package com.valderix.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.valderix.activity.ActivityCustomComposer;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;

public class AppNotificationsController {

    private static final String COMPOSE_TIP_CHANNEL_ID = "compose_tip";
    /**
     * Created on the first getInstance call, so the Context of that first caller is kept for the
     * life of the process.
     */
    private static AppNotificationsController Instance = null;
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder mBuilder = null;
    private Context mContext;

    public AppNotificationsController(Context mContext) {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name comes from the write_tip string resource.
            notificationManager.createNotificationChannel(new NotificationChannel(COMPOSE_TIP_CHANNEL_ID,
                    mContext.getResources().getString(R.string.write_tip), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // One builder is kept and every setter is called again on each post, so later calls
        // overwrite the earlier values.
        mBuilder = new NotificationCompat.Builder(mContext, COMPOSE_TIP_CHANNEL_ID);
        this.mContext = mContext;
    }

    public static AppNotificationsController getInstance(Context mContext) {
        if (Instance == null) {
            Instance = new AppNotificationsController(mContext);
        }
        return Instance;
    }

    public void generateNotification(int notificationType) {
        // Any type other than 0 is ignored and nothing is posted.
        if (notificationType == 0) {
            PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                    0, new Intent(mContext, ActivityCustomComposer.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);

            generateNotificationForComposeTip(contentIntent, mContext.getResources().getString(R.string.write_tip),
                    mContext.getResources().getString(R.string.compose_tip_msg));
        }
    }

    private void generateNotificationForComposeTip(PendingIntent pendingIntent, String notificationTitle, String notificationMessage) {

        mBuilder.setContentTitle(notificationTitle);
        NotificationCompat.BigTextStyle bigContentStyle = new NotificationCompat.BigTextStyle();
        bigContentStyle.bigText(notificationMessage);
        mBuilder.setStyle(bigContentStyle);

        // Here we will set the content text.
        mBuilder.setContentText(notificationMessage);
        // This will dismiss the notification when the user taps it.
        mBuilder.setAutoCancel(true);

        // Here we will set the pending intent.
        mBuilder.setContentIntent(pendingIntent);
        // Setting the drawable.
        mBuilder.setSmallIcon(R.drawable.ic_notification_general);
        Notification n = mBuilder.build();
        // Adds the flag with |=, which keeps any flags build() already set.
        n.flags |= Notification.FLAG_AUTO_CANCEL;

        // Here we will generate the notification.
        notificationManager.notify(100, n);
        // Saving the flag stops AppNotificationService's checks from broadcasting the tip again.
        AppPreferences.setIsComposeTipNotificationShown(true, mContext);
    }
}
