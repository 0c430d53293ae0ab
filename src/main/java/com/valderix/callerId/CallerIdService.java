/*
 * Service that shows the caller ID overlay for the data in its start intent, and stops itself when
 * that data is missing or when a stop event arrives on the default EventBus. onCreate registers
 * with the bus and, on Android O and later, moves the service to the foreground. onStartCommand
 * creates at most one CallerIdWindow, onEvent removes the overlay if asked and then stops, and
 * onDestroy unregisters and leaves the foreground.
 */
package com.valderix.callerId;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.valderix.network.R;

import de.greenrobot.event.EventBus;

public class CallerIdService extends Service {

    private EventBus mEventBus;
    private CallerIdWindow callerIdWindow;

    Context mContext = null;

    @Override
    public void onCreate() {
        mContext = this;
        super.onCreate();
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, a service started with startForegroundService must call
            // startForeground promptly; doing it in onCreate covers that before any intent is
            // handled.
            startMyOwnForeground();
        }
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "Dr. Valderix Service";
        String channelName = "Dr. Valderix Service";

        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A null sound keeps the channel silent while the ongoing notification stays posted.
        chan.setSound(null, null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        mBuilder.setContentTitle("Valderix");
        mBuilder.setContentText("Caller Id Active");
        mBuilder.setSmallIcon(R.drawable.ic_caller_id_small_icon);
        mBuilder.setColor(ContextCompat.getColor(mContext, R.color.lybMessagingColor));

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        startForeground(10001, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A restart without an intent delivers null; stopSelf only requests the stop, so the
        // method goes on and returns normally.
        if (intent == null) {
            stopSelf();
        }

        CallerIdData callerIdData = null;

        if (intent != null && intent.hasExtra("caller_id_extra_info")) {
            callerIdData = intent.getParcelableExtra("caller_id_extra_info");
        }

        if (callerIdData == null) {
            stopSelf();
        } else {
            try {
                // Later start commands while the window exists are ignored, so the first caller's
                // data stays on screen.
                if (callerIdWindow == null) {
                    callerIdWindow = new CallerIdWindow(this, callerIdData);
                    callerIdWindow.instantiateCallerIdView();
                    callerIdWindow.addCallerIdViewToWindow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * EventBus delivers posted EventStopCallerIdService objects here by the onEvent method name;
     * the service stops whether or not the view is removed.
     */
    public void onEvent(EventStopCallerIdService event) {

        if (event.isShouldRemoveCallerIdView()) {

            if (callerIdWindow != null) {
                callerIdWindow.removeCallerIdViewFromWindow();
            }
        }

        stopSelf();
    }
}
