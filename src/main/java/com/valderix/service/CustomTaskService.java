/*
 * Maps each job tag to one sync IntentService and starts it. On Android O and above it uses
 * startForegroundService, and the started service must then call startForeground, as
 * ConsultantSyncService does in onCreate.
 */
package com.valderix.service;

import android.content.Intent;
import android.os.Build;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class CustomTaskService extends JobService {
    @Override
    public boolean onStartJob(JobParameters job) {
        // An unknown tag matches no case, so nothing is started.
        switch (job.getTag()) {
            case "tag_task_master_sync":
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(this, MasterDataSyncService.class));
                else
                    startService(new Intent(this, MasterDataSyncService.class));
                break;
            case "tag_task_expense_type_sync":
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(this, ExpenseTypeSyncService.class));
                else
                    startService(new Intent(this, ExpenseTypeSyncService.class));
                break;
            case "tag_task_user_data_sync":
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(this, UserDataSyncService.class));
                else
                    startService(new Intent(this, UserDataSyncService.class));
                break;
            case "tag_task_medicine_sync":
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(this, UserMedicineSyncService.class));
                else
                    startService(new Intent(this, UserMedicineSyncService.class));
                break;
            case "tag_task_consultant_sync":
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(new Intent(this, ConsultantSyncService.class));
                else
                    startService(new Intent(this, ConsultantSyncService.class));
                break;
        }
        // Returning false marks the job done as soon as this returns; the started service runs on
        // its own, so the job is not held open.
        return false;
    }

    /**
     * Returning false from onStopJob asks for the job not to be retried when it is stopped.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
