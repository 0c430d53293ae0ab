/*
 * Application-wide activity hooks that keep a running count of created-but-not-destroyed
 * activities and run AnalyticsPushService only while no activity is resumed: each pause starts the
 * service and the next resume stops it again.
 */
package com.valderix.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.valderix.Valderix;

/**
 * Counts live activities in Valderix.created and starts the push service whenever any activity
 * pauses.
 */
public class AnalyticsLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private Intent backgroundServiceIntent;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Valderix.created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Null until the first pause, so a resume before any pause has nothing to stop.
        if (this.backgroundServiceIntent != null) {
            activity.stopService(this.backgroundServiceIntent);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.backgroundServiceIntent = null;
        // Kept in the field so the next onActivityResumed can pass it to stopService.
        this.backgroundServiceIntent = new Intent(activity, AnalyticsPushService.class);
        activity.startService(this.backgroundServiceIntent);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Balances the increment in onActivityCreated, so the count only falls back once each
        // created activity is destroyed.
        Valderix.created--;
    }
}
