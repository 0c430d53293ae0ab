/*
 * A started service that waits 20 seconds after a start command. It then reads the doctor session
 * summary map from RavenPreferences and sends it as a "Session Summary" event for client 101
 * through the AnalyticsManager singleton. Finally it clears the map and stops itself. Destroying
 * the service, as the lifecycle callbacks do on the next resume, cancels a countdown that has not
 * yet finished, so the summary is only sent after 20 seconds with no activity resumed.
 */
package com.valderix.analytics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.valderix.im4a.utils.RavenPreferences;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Started when an activity pauses; after a delay it sends the doctor session summary.
 */
public class AnalyticsPushService extends Service {
    private CountDownTimer mAnalyticsCountDownTimer;
    private Context mContext;
    private EventBus mEventBus;

    public AnalyticsPushService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        if (null == mEventBus) {
            mEventBus = EventBus.getDefault();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAnalyticsCountDownTimer != null) {
            mAnalyticsCountDownTimer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int valderixFlags, int startId) {
        // Created once per service instance; each later start command calls start() on the same
        // timer, moving its deadline to 20 seconds after the latest start.
        if (mAnalyticsCountDownTimer == null)
            mAnalyticsCountDownTimer = new CountDownTimer(20000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    try {
                        // An exception anywhere in this block jumps to the catch before stopSelf,
                        // so the service only stops itself after the send and clear complete.
                        Map<String, String> doctorSessionSummaryMap = RavenPreferences.getDoctorSessionSummaryMap(mContext);
                        AnalyticsManager.getInstance().sendEventToAnalytics("Session Summary", 101, doctorSessionSummaryMap);
                        doctorSessionSummaryMap.clear();
                        stopSelf();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        mAnalyticsCountDownTimer.start();
        return super.onStartCommand(intent, valderixFlags, startId);
    }

}
