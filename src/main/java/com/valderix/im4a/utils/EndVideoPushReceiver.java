/*
 * On the end-push-notification broadcast, matched on its action ignoring case, builds an Intent
 * for ClearNotificationService and hands it to RavenUtils.closeRunningService; other actions are
 * ignored, and any exception is printed.
 */
package com.valderix.im4a.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EndVideoPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context mContext, Intent incomingIntent) {
		if (incomingIntent.getAction().equalsIgnoreCase(
				"com.valderix.im4a.Utils.EndVideoPushReceiver.endPushNotification")) {
			try {

				Intent serviceIntent = new Intent(mContext, ClearNotificationService.class);

				RavenUtils.closeRunningService(mContext, serviceIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
