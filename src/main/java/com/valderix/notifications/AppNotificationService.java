/*
 * Runs a one-shot check for the compose tip each time the service is started. onStartCommand
 * registers AppNotificationReceiver with LocalBroadcastManager once, decides whether the tip is
 * due, and if so sends the local broadcast synchronously so the receiver builds the notification
 * before the service stops itself. The due date is a day offset, computed by Utils.addDaysToDate,
 * from either the saved last scheduled tip date or, when none is saved, the APK file's
 * modification time. On Android O and later it runs in the foreground with a silent, ongoing
 * progress notification, which onDestroy removes along with the receiver registration.
 */
package com.valderix.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class AppNotificationService extends Service {
    private static final String TAG = AppNotificationService.class.getSimpleName();
    final Handler handler = new Handler();
    /**
     * Reused for each check; setTime overwrites it before every use, so no value carries over
     * between starts.
     */
    private Calendar timeCalendar = Utils.getCalender();
    /**
     * Stays null until the first onStartCommand, which is the only place it is registered.
     */
    private AppNotificationReceiver appNotificationReceiver;
    private Context mContext;

    public AppNotificationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a started service must enter the foreground, so onCreate does it
            // before onStartCommand runs.
            startMyOwnForeground();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "Dr. Valderix Service";
        String channelName = "Dr. Valderix Service";
        // Creating a channel that already exists keeps its settings, so repeated service starts do
        // not reset it.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        chan.setSound(null, null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppNotificationService.this, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle("Valderix");
        mBuilder.setContentText("Syncing Data");
        mBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        // Zero max and progress with indeterminate true shows a moving bar instead of a
        // percentage.
        mBuilder.setProgress(0, 0, true);
        mBuilder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Notification notification = mBuilder.build();
        // Assigning with plain = replaces any flags build() set, leaving only ongoing and
        // no-clear.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // The id ties this notification to the foreground state, so stopForeground(true) in
        // onDestroy removes it.
        startForeground(10006, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onStartCommand, so it lives no longer than the
        // service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appNotificationReceiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent incomingIntent, int flags, int startId) {

        // The null check keeps repeated starts from registering the receiver a second time.
        if (appNotificationReceiver == null) {
            appNotificationReceiver = new AppNotificationReceiver();
            // Register Receiver here.
            IntentFilter intentFilter = new IntentFilter("com.valderix.core.bcast_compose_tip");
            LocalBroadcastManager.getInstance(this).registerReceiver(appNotificationReceiver, intentFilter);
        }

        checkIfAnyNotificationsAreToBeShown();

        // START_STICKY asks the system to restart the service if it is killed, which reruns the
        // check.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent incomingIntent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * The check and the broadcast run synchronously, so stopSelf comes only after the receiver has
     * built any notification.
     */
    private void checkIfAnyNotificationsAreToBeShown() {
        checkForComposeTipNotification();
        stopSelf();
    }

    private void checkForComposeTipNotification() {

        try {
            long lastUpdatedTime = getAppLastUpdateTime();
            // The calendar is set to the APK time here even when a saved tip date is used below.
            timeCalendar.setTime(new Date(lastUpdatedTime));
            Date dateAfterLastUpdateOrInstall = Utils.addDaysToDate(timeCalendar);
            Date currentDate = new Date();

            // If a compose tip date was saved, compare against that date
            if (!TextUtils.isEmpty(AppPreferences.getLastSchduledTipDate(mContext))) {
                // If compose tip exists then use that one else use last updated date of app
                Date lastScheduledDate = new Date(Long.parseLong(AppPreferences.getLastSchduledTipDate(mContext)));
                Calendar lastScheduledTipCalendar = Utils.getCalender();
                lastScheduledTipCalendar.setTime(lastScheduledDate);
                Date dateAfterLastScheduledDate = Utils.addDaysToDate(lastScheduledTipCalendar);

                    /*
                     * If compose tip notification shows then we don't need to show again.
                     */
                if (currentDate.getTime() > dateAfterLastScheduledDate.getTime()
                        && AppPreferences.getIsComposeTipNotificationShown(mContext) == false) {
                    sendBroadcastToGenerateNotification();
                }
            } else if (TextUtils.isEmpty(AppPreferences.getLastSchduledTipDate(mContext))
                    && currentDate.getTime() > dateAfterLastUpdateOrInstall.getTime()
                    && AppPreferences.getIsComposeTipNotificationShown(mContext) == false) {
                    /*
                     * If compose tip notification shows then we don't need to show again.
                     */
                sendBroadcastToGenerateNotification();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private long getAppLastUpdateTime() throws PackageManager.NameNotFoundException {

        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), 0);
        String appFile = appInfo.sourceDir;
        // File.lastModified returns epoch milliseconds, or 0 when the file cannot be read, which
        // makes the offset start at 1970.
        long installed = new File(appFile).lastModified();

        return installed;
    }

    // Sends a broadcast that AppNotificationReceiver turns into the compose tip notification
    private void sendBroadcastToGenerateNotification() {
        Intent sendIntentForComposeNotification = new Intent("com.valderix.core.bcast_compose_tip");
        // sendBroadcastSync calls matching receivers on this thread before returning, unlike
        // sendBroadcast, which queues them.
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(sendIntentForComposeNotification);
    }
}
