/*
 * Keeps a screen open only while the user is logged in, marks a notification as read when the
 * screen is opened from one, and passes Back to the host app. onCreate registers a receiver for
 * "com.package.ACTION_LOGOUT" that calls finish(), and onDestroy unregisters it. onNewIntent
 * stores the newest intent, so onResume reads the newest "notification_id". onResume sends that id
 * as request type 2009 through the host interface and NetworkManager, then removes the extra.
 * Replies come back through onDataReceived and onError, which are empty here and can be
 * overridden.
 */
package com.valderix.im4a.patientqna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;

import retrofit2.Call;

@Deprecated
public abstract class BaseActionBarActivity extends AppCompatActivity implements ApiDataReceiveCallback {

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so the two calls stay
     * paired for each activity instance.
     */
    private KillReceiver mKillReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKillReceiver = new KillReceiver();
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.package.ACTION_LOGOUT");
        registerReceiver(mKillReceiver, exitFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the intent that first
        // created the activity, and a notification delivered to an already running instance would
        // never be marked read.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("notification_id")) {
                    String NotificationID = intent.getExtras().getString("notification_id");
                    markAsReadOnServer(NotificationID);
                    // Removing the extra stops a later onResume, such as returning from another
                    // screen, from sending the same code again.
                    getIntent().removeExtra("notification_id");
                }
            }
        } catch (Exception e) {}
    }



    @Override
    public void onBackPressed() {

        // Back is handed to the host app's interface; the default back behaviour runs if none is
        // registered or that lookup or call throws.
        try {
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if(ravenRegisterInterface != null)
                ravenRegisterInterface.onBackPressedFromRaven(this);
            else
                super.onBackPressed();
        }catch (Exception e)
        {
            super.onBackPressed();
        }


    }

    /**
     * Empty; subclasses override this to handle replies, including the 2009 mark-read reply
     * started from onResume.
     */
    @Override
    public void onDataReceived(String response, int apiId) {
    }

    /**
     * Builds request type 2009 with the notification id under "code" and passes the Call to
     * NetworkManager, with this activity as callback and 2009 as apiId. Nothing is sent when no
     * host interface is registered or it returns no Call.
     */
    private void markAsReadOnServer(String notificationID) {

            final RequestBuilder uploadDocBuilder = new RequestBuilder(2009);

            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if(ravenRegisterInterface != null) {

                Map<String, String> extraParameters = new ArrayMap<>();
                extraParameters.put("code", notificationID);

                uploadDocBuilder.setExtraParameters(extraParameters);

                Call<String> clientAPI = ravenRegisterInterface.getApiFromType(uploadDocBuilder);
                if (clientAPI != null)
                    NetworkManager.getDataFromApi(clientAPI, BaseActionBarActivity.this, 2009);
        }
    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKillReceiver != null) {
            unregisterReceiver(mKillReceiver);
        }
    }

    /**
     * Any broadcast matching the logout filter closes this activity; the intent's contents are not
     * read.
     */
    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
