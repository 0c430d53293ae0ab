/*
 * Restarts the notification service after the device boots, but only when notifications are
 * allowed in preferences, an auth token is stored and the service is not already running; any
 * other broadcast or state leaves it stopped.
 */
package com.valderix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valderix.notifications.AppNotificationService;

public class BootCompleteReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context mContext, Intent m_intent)
	{
		if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(m_intent.getAction()) && AppPreferences.getIsAllowedToShowNotifications(mContext)
				&& !StringUtils.isEmpty(AppPreferences.getAuthToken(mContext))
				&& !Utils.isValderixServiceRunning(mContext, AppNotificationService.class.getName()))
		{
			// Android O and later restrict background service starts, so startForegroundService is
			// used from O onward and startService before it.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				mContext.startForegroundService(new Intent(mContext, AppNotificationService.class));
			}else{
				mContext.startService(new Intent(mContext, AppNotificationService.class));
			}
		}
	}
}
