package com.valderix.im4a.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps running while a video call is in the background, so that the ongoing-call notification
 * (NOTIFICATION_ID) is cleared when the app's task is removed or the service is stopped.
 */
public class ClearNotificationService extends Service {

    public static final int NOTIFICATION_ID = 1337;

    private final IBinder binder = new ClearBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        clearNotification();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        clearNotification();
        super.onDestroy();
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Hands the bound client the service itself.
     */
    public static class ClearBinder extends Binder {
        public final ClearNotificationService service;

        ClearBinder(ClearNotificationService service) {
            this.service = service;
        }
    }
}
