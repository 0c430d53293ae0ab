/*
 * Keeps the doctor's local profile, notification settings and user settings in step with the
 * server, running as a foreground IntentService on Android 8.0 and later. For each queued intent,
 * onHandleIntent pairs itself with its start id and clears three completion flags. When a network
 * is available, it then runs the profile, notification-settings and user-settings requests one
 * after another, using blocking Retrofit calls on the worker thread. Each request sets its flag
 * whether it succeeds, gets a failed response or throws, and mayBeStopSelf stops the service with
 * the current start id once all three are set.
 */
package com.valderix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.bo.UserSettingsResponse;
import com.valderix.database.DBAdapter;
import com.valderix.database.NotificationSettingsDataManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.EventNotificationSettings;
import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.response.NotificationSettingsResponse;
import com.valderix.network.data.response.profileDetail.ProfileMinInfoResponse;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Response;

public class UserDataSyncService extends IntentService {
    private static final String TAG = UserDataSyncService.class.getSimpleName();
    DBAdapter dbAdapter;
    ApiService apiService;
    ApiV2Service apiV2Service;
    ApiController apiController;
    UserDatabaseManager userDatabaseManager;
    /**
     * Assigned at the top of onCreate, before super.onCreate, so startMyOwnForeground can read the
     * notification colour through it.
     */
    Context mContext = null;
    /**
     * These three flags are shared by the sync methods and mayBeStopSelf. They are reset at the
     * start of every intent because one service instance handles many queued intents.
     */
    private boolean isNotificationSettingsSynced = false;
    private boolean isUserSettingsFromServerSynced = false;
    private boolean isUserProfileFromServerSynced = false;
    /**
     * Holds start ids in arrival order. onStart adds one per start request before the base class
     * queues the intent, so the FIFO poll in onHandleIntent pairs each intent with its own id.
     */
    private final Queue<Integer> startIds = new ConcurrentLinkedQueue<>();
    /**
     * Keeps the previously polled id if the queue is empty, so stopSelf still receives the most
     * recent known id.
     */
    private int currentStartId;

    public UserDataSyncService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        mContext = this;
        super.onCreate();
        dbAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();
        apiService = ((Valderix) getApplication()).getComponent().apiService();
        apiV2Service = ((Valderix) getApplication()).getComponent().apiV2Service();
        apiController = ((Valderix) getApplication()).getComponent().apiController();
        userDatabaseManager = ((Valderix) getApplication()).getComponent().userDatabaseManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        // Both sync services use this same channel id. Creating a channel that already exists
        // leaves it in place, so calling this on every onCreate is harmless.
        String CHANNEL_ID = "Dr. Valderix Service";
        NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A null sound makes the channel silent. setProgress(0, 0, true) below shows an
        // indeterminate bar because no progress total is known.
        chan.setSound(null, null);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle("Valderix")
                .setContentText("Syncing User Data")
                .setSmallIcon(R.drawable.ic_valderix_lollipop)
                .setProgress(0, 0, true)
                .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // Notification id 10004 differs from the medicine sync service's 10002, so the two ongoing
        // notifications do not replace each other when both services run.
        startForeground(10004, notification);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        startIds.add(startId);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification that startMyOwnForeground put up, on the same API levels where
        // it was shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            stopForeground(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Integer startId = startIds.poll();
        if (startId != null)
            currentStartId = startId;
        isNotificationSettingsSynced = false;
        isUserSettingsFromServerSynced = false;
        isUserProfileFromServerSynced = false;
        // When offline, none of the requests run and no flag is set, so mayBeStopSelf is never
        // reached for this intent.
        if (RavenUtils.checkIfInternetAvialable(getApplication())) {
            // The calls are synchronous, so the three requests run strictly in this order and the
            // last one to finish is the one that triggers the stop.
            syncUserProfileFromServer();
            syncNotificationSettings();
            syncUserSettingsFromServer();
        }
    }

    private void syncNotificationSettings() {
        Call call = apiController.getV2ApiFromApiType(2148,
                new BaseServiceRequest());
        try {
            // This is a blocking call on the IntentService worker thread. A network or parsing
            // failure jumps to the catch, which still marks this step as done.
            Response<String> response = call.execute();
            ValderixLogger.d("Raw Response", response.toString());
            if (response.isSuccessful()) {
                ValderixLogger.d("API Response", response.body());
                NotificationSettingsResponse notificationSettingsResponse = ParsingManager.doParsing(NotificationSettingsResponse.class, response.body());

                if (notificationSettingsResponse != null) {
                    if (notificationSettingsResponse.status.getCode() == 200) {
                        NotificationSettingsDataManager notificationSettingsDataManager = new NotificationSettingsDataManager(dbAdapter.open());

                        // Each event setting is inserted in turn. If the settings list is null,
                        // the loop throws into the catch, and inserts already made stay in place.
                        for (EventNotificationSettings eventNotificationSettings : notificationSettingsResponse.userNotificationSetting.eventNotificationSettings)
                            notificationSettingsDataManager.insertNotificationSettings(eventNotificationSettings);
                    }
                }
            }
            // Reached even for an unsuccessful HTTP status or a non-200 status code, so a failed
            // step never blocks the stop.
            isNotificationSettingsSynced = true;
            mayBeStopSelf();
        } catch (Exception ex) {
            ex.printStackTrace();
            isNotificationSettingsSynced = true;
            mayBeStopSelf();
        }
    }

    private void syncUserSettingsFromServer() {
        Call<String> call = apiService.getUserSettings(new ArrayMap<>());
        try {
            Response<String> response = call.execute();
            UserSettingsResponse userSettingsResposne = ParsingManager.doParsing(UserSettingsResponse.class, response.body());

            if (userSettingsResposne != null) {
                if (userSettingsResposne.status.getCode() == 200) {
                    // The settings object is stored as JSON under the profile-details preference
                    // and the appointment SMS flag is copied separately. The sync time is then
                    // recorded as a millisecond string from System.currentTimeMillis().
                    String response1 = LoganSquare.serialize(userSettingsResposne.data.settingSRO);
                    AppPreferences.setUserProfileDetails(this, response1);
                    AppPreferences.setSMSOnAppointCreated(userSettingsResposne.data.settingSRO.smsSettingsSRO.appointmentCreatedSms, this);
                    AppPreferences.setUserDetailsLastSyncTime(this, String.valueOf(System.currentTimeMillis()));
                }
            }
            isUserSettingsFromServerSynced = true;
            mayBeStopSelf();
        } catch (Exception ex) {
            ex.printStackTrace();
            isUserSettingsFromServerSynced = true;
            mayBeStopSelf();
        }
    }

    private void syncUserProfileFromServer() {
        ProfileMinInfoRequest profileMinRequest = new ProfileMinInfoRequest();
        // The request is keyed by the person uid saved in preferences. The stored doctor user id
        // is passed as the last argument of the database update below.
        profileMinRequest.personUid = AppPreferences.getDoctorPersonUid(getApplicationContext());
        Call call = apiController.getV2ApiFromApiType(2105, profileMinRequest);
        try {
            Response<String> response = call.execute();
            ValderixLogger.d("Raw Response", response.toString());
            if (response.isSuccessful()) {
                ValderixLogger.d("API Response", response.body());
                ProfileMinInfoResponse profileMinInfoResponse = ParsingManager.doParsing(ProfileMinInfoResponse.class, response.body());
                if (profileMinInfoResponse != null) {
                    if (profileMinInfoResponse.status.getCode() == 200) {
                        userDatabaseManager.updateUserData(profileMinInfoResponse.info.personUid, profileMinInfoResponse.info.namePrefix, profileMinInfoResponse.info.getFullName(), profileMinInfoResponse.info.profilePicUrl, profileMinInfoResponse.info.nameInitials, profileMinInfoResponse.info.city, AppPreferences.getDoctorUserid(getApplicationContext()));
                        // The update event is posted on the main looper 100 ms later, so
                        // subscribers receive it on the main thread after the database write above
                        // has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new EventProfileUpdated());
                            }
                        }, 100);
                    }
                }
            }
            isUserProfileFromServerSynced = true;
            mayBeStopSelf();
        } catch (Exception e) {
            e.printStackTrace();
            isUserProfileFromServerSynced = true;
            mayBeStopSelf();
        }
    }

    private void mayBeStopSelf() {
        // stopSelf(int) stops the service only when the id is the latest start id. For example,
        // with intents 1 and 2 queued, stopSelf(1) after intent 1 is ignored and intent 2 still
        // runs.
        if (isNotificationSettingsSynced && isUserProfileFromServerSynced && isUserSettingsFromServerSynced)
            stopSelf(currentStartId);
    }
}
