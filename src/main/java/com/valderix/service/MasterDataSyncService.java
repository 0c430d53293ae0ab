/*
 * Runs one master-data check for each start intent, on the IntentService worker thread. onCreate
 * takes the API service and the database adapter from the application's component before any
 * intent is handled. On Android O and later it also puts the service in the foreground with a
 * silent notification. onHandleIntent sends the stored update time, if there is one, passes the
 * returned data to the JSON parser that writes the database, and records when the check went
 * through.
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
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.jsonparser.JsonParser;
import com.valderix.retrofit.ApiService;
import com.valderix.utils.AppPreferences;

import org.json.JSONObject;

import java.util.Map;

import retrofit2.Response;

/**
 * Asks the server for the treatment master data changed since the stored update time and writes
 * it to the local database.
 */
public class MasterDataSyncService extends IntentService {

    private static final String LOG_TAG = MasterDataSyncService.class.getSimpleName();
    private ApiService apiService;
    private DBAdapter dbAdapter;

    public MasterDataSyncService() {
        super(LOG_TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast assumes the running Application is Valderix; any other Application class throws
        // ClassCastException here.
        ApplicationComponent component = ((Valderix) getApplication()).getComponent();
        apiService = component.apiService();
        dbAdapter = component.dbAdapter();
        // Started with startForegroundService from Android O, which needs startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
    }

    private void startMyOwnForeground() {
        String channelId = "Dr. Valderix Service";
        NotificationChannel chan = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        // Clearing the sound stops the channel's default importance from playing a sound when the
        // sync notification is posted.
        chan.setSound(null, null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Valderix")
                .setContentText("Syncing Master Data")
                .setSmallIcon(R.drawable.ic_valderix_mneumonic)
                .build();
        startForeground(10007, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Map<String, String> params = new ArrayMap<>();
        String updated = AppPreferences.getMasterUpdateTime(this);
        // When no time is stored, the request goes out with no updated parameter at all.
        if (!TextUtils.isEmpty(updated))
            params.put("updated", updated);
        try {
            Response<String> response = apiService.isMasterDataUpdated(params).execute();
            if (response.isSuccessful()) {
                JSONObject object = new JSONObject(response.body());
                // An HTTP success whose status code is not 200, or that has no data, writes
                // nothing, yet it still counts as checked below.
                if (object.getJSONObject("status").getInt("code") == 200 && object.has("data")) {
                    JsonParser.parseMasterTreatment(dbAdapter, object.getJSONObject("data"));
                }
                // Reached only after an HTTP success. Network errors, parse errors and parser
                // failures all jump to the catch and leave the checked time as it was.
                AppPreferences.setMasterDataLastCheckedTime(this, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
