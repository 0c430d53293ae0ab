/*
 * Pulls incremental medicine and medicine-group updates from the server into the local database,
 * running as a foreground IntentService on Android 8.0 and later. Dependencies are injected into
 * the @Inject fields in onCreate. Each intent takes its start id from the queue filled by onStart,
 * resets two completion flags and, when online, runs the medicine request and then the group
 * request with blocking calls. Each request sends its stored last-sync time and saves the server's
 * new one after a 200 status. It sets its flag on every path, so mayBeStopService can stop the
 * service after both have run.
 */
package com.valderix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.bo.MedicineGroupSyncResponse;
import com.valderix.bo.MedicineSyncResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.retrofit.ApiService;
import com.valderix.utils.AppPreferences;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class UserMedicineSyncService extends IntentService {
    private static final String TAG = UserMedicineSyncService.class.getSimpleName();
    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiService apiService;
    Context mContext = null;
    private boolean isMedicineDataReceived = false;
    private boolean isMedicineGroupDataReceived = false;
    private final Queue<Integer> startIds = new ConcurrentLinkedQueue<>();
    private int currentStartId;

    public UserMedicineSyncService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        mContext = this;
        super.onCreate();
        ((Valderix) getApplication()).getComponent().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        String CHANNEL_ID = "Dr. Valderix Service";
        NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        chan.setSound(null, null);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle("Valderix")
                .setContentText("Syncing Medicines")
                .setSmallIcon(R.drawable.ic_valderix_lollipop)
                .setProgress(0, 0, true)
                .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // Notification id 10002 keeps this ongoing notification separate from the user data sync
        // service's 10004.
        startForeground(10002, notification);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The id is recorded before super.onStart queues the intent, keeping this queue in step
        // with the intents the worker thread will handle.
        startIds.add(startId);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            stopForeground(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Integer startId = startIds.poll();
        if (startId != null)
            currentStartId = startId;
        isMedicineDataReceived = false;
        isMedicineGroupDataReceived = false;
        if (RavenUtils.checkIfInternetAvialable(getApplication())) {
            maybeGetAllClinicMedicines();
            maybeGetAllClinicMedicineGroups();
        }
    }

    private void maybeGetAllClinicMedicines() {
        // The stored time is sent with the request and replaced only after a 200 response. It
        // therefore moves forward only when a batch has actually been stored.
        String updated = AppPreferences.getMedicinesLastSyncTime(this);
        Call<String> call = apiService.getAllMedicine(updated);
        try {
            Response<String> response = call.execute();
            if (response.isSuccessful()) {
                MedicineSyncResponse medicineSyncResponse = ParsingManager.doParsing(MedicineSyncResponse.class, response.body());
                if (medicineSyncResponse != null) {
                    if (medicineSyncResponse.getStatus().getCode() == 200) {
                        dbAdapter.addSearchMedicines(medicineSyncResponse.getMedicineSearchSROs());
                        // The timestamp is saved after the database insert. If the insert throws,
                        // the catch skips this line and the next sync resends the old time.
                        AppPreferences.setMedicinesLastSyncTime(this, String.valueOf(medicineSyncResponse.getUpdated()));
                    }
                }
            }
            // Set after a success, a non-200 status or an HTTP failure alike, so one failing step
            // never keeps the service from stopping.
            isMedicineDataReceived = true;
            mayBeStopService();
        } catch (Exception ex) {
            ex.printStackTrace();
            isMedicineDataReceived = true;
            mayBeStopService();
        }
    }

    private void maybeGetAllClinicMedicineGroups() {
        String updated = AppPreferences.getMedicineGroupsLastSyncTime(this);
        Call<String> call = apiService.getAllMedicineGroups(updated);
        try {
            Response<String> response = call.execute();
            if (response.isSuccessful()) {
                MedicineGroupSyncResponse medicineGroupSyncResponse = ParsingManager.doParsing(MedicineGroupSyncResponse.class, response.body());
                if (medicineGroupSyncResponse != null) {
                    if (medicineGroupSyncResponse.getStatus().getCode() == 200) {
                        dbAdapter.addMedicineGroups(medicineGroupSyncResponse.getMedicineGroupSROs());
                        // Same ordering as for medicines: groups are stored before their sync time
                        // advances.
                        AppPreferences.setMedicineGroupsLastSyncTime(this, String.valueOf(medicineGroupSyncResponse.getUpdated()));
                    }
                }
            }
            isMedicineGroupDataReceived = true;
            mayBeStopService();
        } catch (Exception ex) {
            ex.printStackTrace();
            isMedicineGroupDataReceived = true;
            mayBeStopService();
        }
    }

    private void mayBeStopService() {
        // Both flags must be set. The system ignores stopSelf(currentStartId) if a later start
        // request has already arrived.
        if (isMedicineDataReceived && isMedicineGroupDataReceived)
            stopSelf(currentStartId);
    }
}
