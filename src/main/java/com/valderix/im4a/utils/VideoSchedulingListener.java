/*
 * Callback that receives a reschedule request, given as a VideoSchedulerActivity.FragmentTypeEnum
 * value and a Bundle of extras.
 */
package com.valderix.im4a.utils;

import android.os.Bundle;

import com.valderix.im4a.patientqna.VideoSchedulerActivity;

public interface VideoSchedulingListener {
    void onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum fragmentTypeEnum, Bundle bundle);
}
