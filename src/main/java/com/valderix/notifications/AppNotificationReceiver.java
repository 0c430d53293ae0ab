/*
 * Turns the local compose-tip broadcast into a notification: when the action matches, ignoring
 * case, it asks the shared AppNotificationsController for notification type 0; any other action is
 * only logged.
 */
package com.valderix.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valderix.utils.ValderixLogger;

public class AppNotificationReceiver extends BroadcastReceiver {

    public AppNotificationReceiver() {

    }

    @Override
    public void onReceive(Context mComtext, Intent intent) {

        ValderixLogger.d("GCM", "onReceive - AppNotificationReceiver");
        // Generate compose tip notification
        if (intent.getAction().equalsIgnoreCase("com.valderix.core.bcast_compose_tip")) {
            // Type 0 is the only type the controller builds, so this is the compose-tip
            // notification.
            AppNotificationsController.getInstance(mComtext).generateNotification(0);
        }
    }
}
