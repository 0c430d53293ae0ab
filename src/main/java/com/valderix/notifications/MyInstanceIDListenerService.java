/*
 * Responds to a Firebase registration-token refresh: a non-empty token is saved in AppPreferences,
 * sent to the app's push server through PushServerUtils, and set as WebEngage's registration id.
 */
package com.valderix.notifications;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;
import com.webengage.sdk.android.WebEngage;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        ValderixLogger.d("MyInstanceIDListenerService", "FCM registration token refreshed");
        // An empty or null token is ignored, so the stored token and both registrations keep their
        // previous value.
        if (!TextUtils.isEmpty(refreshedToken)) {
            AppPreferences.saveGCMRegId(refreshedToken, this);
            PushServerUtils.pushNotificationRegisterProcess(this, refreshedToken);

            // Sends our user unique token to WebEngage
            WebEngage.get().setRegistrationID(refreshedToken);
        }
    }

}
