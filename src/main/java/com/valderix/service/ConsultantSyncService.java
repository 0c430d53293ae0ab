/*
 * Downloads the consultants changed since the last stored sync time and saves them to the local
 * database. On Android O and above, onCreate registers a silent channel and puts the service in
 * the foreground with an ongoing, indeterminate notification before it handles any intent. Each
 * intent makes one blocking request on the worker thread. The server's updated value is stored
 * only after a successful save, so the next run asks for changes since the last good one.
 */
package com.valderix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.retrofit.ApiService;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultantSyncService extends IntentService {

    Context mContext = null;
    private static final String LOG_TAG = ConsultantSyncService.class.getSimpleName();
    @Inject
    ApiService apiService;
    @Inject
    DBAdapter dbAdapter;

    public ConsultantSyncService() {
        super(LOG_TAG);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so startMyOwnForeground can look up the notification color
        // through it.
        mContext = this;
        super.onCreate();
        ((Valderix) getApplication()).getComponent().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
    }

    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "Dr. Valderix Service";
        String channelName = "Dr. Valderix Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        chan.setSound(null,null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle("Valderix");
        mBuilder.setContentText("Syncing Consultation Data");
        mBuilder.setSmallIcon(R.drawable.ic_valderix_mneumonic);
        mBuilder.setProgress(0, 0, true);
        mBuilder.setColor(ContextCompat.getColor(mContext, R.color.valderix_red));
        Notification notification = mBuilder.build();
        // These flags keep the notification from being cleared by the user while the sync runs.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        startForeground( 10005, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fetchAllConsultants();
    }

    private void fetchAllConsultants() {
        Map<String, String> extraParams = new ArrayMap<>();
        long updated = AppPreferences.getAllConsultantsLastUpdateTime(this);
        // A stored time of 0 means no earlier sync, so the request goes out without the updated
        // parameter.
        if (updated != 0)
            extraParams.put("updated", updated+"");
        Call<String> call = apiService.getAllConsultants(extraParams);
        try {
            // execute blocks this worker thread until the response arrives; a network failure
            // lands in the IOException branch and leaves the stored time unchanged, so the next
            // run covers the same range again.
            Response<String> response = call.execute();
            if (response.isSuccessful()) {
                ValderixLogger.i(LOG_TAG, response.body());
                ProfileData profileData = ParsingManager.doParsing(ProfileData.class, response.body());
                // Consultants and the next update time are stored only with status code 200.
                if (profileData != null && profileData.getStatus().getCode() == 200) {
                    dbAdapter.addSearchConsultants(profileData.getConsultantSROs());
                    long nextUpdateTime = profileData.getUpdated();
                    AppPreferences.setAllConsultantsLastUpdateTime(this, nextUpdateTime);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
