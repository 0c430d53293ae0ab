/*
 * Schedules a recurring job that runs CustomTaskService through Firebase JobDispatcher on the
 * Google Play driver, with a lifetime that survives reboots.
 */
package com.valderix.utils;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.valderix.service.CustomTaskService;

public abstract class GcmNetworkManagerUtil {
    public static void schedulePeriodicTask(Context mContext, String taskTag, long updateInterval, long windowFlex) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(mContext));
        Job.Builder builder = dispatcher.newJobBuilder();
        // executionWindow takes start then end in seconds, so windowFlex is the earliest and
        // updateInterval the latest run time, e.g. 600 and 3600; both longs are cast to int.
        // Reusing a tag replaces the existing job, and mustSchedule throws if scheduling fails.
        builder.setService(CustomTaskService.class)
                .setTag(taskTag)
                .setLifetime(Lifetime.FOREVER)
                .setRecurring(true)
                .setTrigger(Trigger.executionWindow((int) windowFlex, (int) updateInterval))
                .setReplaceCurrent(true);
        Job myJob = builder.build();
        dispatcher.mustSchedule(myJob);

    }
}
