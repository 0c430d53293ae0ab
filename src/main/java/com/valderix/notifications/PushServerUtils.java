/*
 * Sends the device's push registration id, device id, a timestamp and the stored auth token to the
 * server as request type 2073, and records the outcome in AppPreferences. Both register methods
 * build the same parameter map and use the same callback shape. A response that passes
 * JsonParser.verifyResponse marks server registration done, any exception while verifying marks it
 * not done, and onError leaves the flag unchanged. The static isRequestInProgress flag makes both
 * methods return without sending while it is true. processToGetRegisteredID re-sends the stored id
 * through the first method, which, unlike the second, does not skip when registration is already
 * marked done.
 */
package com.valderix.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.util.Date;
import java.util.Map;

public abstract class PushServerUtils {

    public static boolean isRequestInProgress = false;

    /**
     * Registers the GCM registration id with the server
     */
    public static void pushNotificationRegisterProcess(final Context mContext, String regId) {
        // Without an auth token nothing is saved or sent, not even a newly passed id.
        if (TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))) {
            return;
        }
        if (isRequestInProgress) {
            return;
        }

        // Only a non-empty id overwrites the stored one; the request below is sent either way,
        // with pnCode set to regId exactly as passed.
        if (regId != null && !TextUtils.isEmpty(regId)) {
            AppPreferences.saveGCMRegId(regId, mContext);
        }

        String uniqueId = RavenUtils.getDeviceID(mContext);

        Map<String, String> parameterMap = new ArrayMap<>();
        parameterMap.put("pnCode", regId);
        parameterMap.put("deviceId", uniqueId);
        // Current time as milliseconds since the epoch, written as a decimal string.
        parameterMap.put("updated", "" + new Date().getTime());
        parameterMap.put("authToken", AppPreferences.getAuthToken(mContext));

        // The same type number 2073 is passed again as the last argument of getDataFromApi below.
        RequestBuilder requestBuilder = new RequestBuilder(2073);
        requestBuilder.setExtraParameters(parameterMap);
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        NetworkManager.getDataFromApi(ravenRegisterInterface.getApiFromType(requestBuilder), new ApiDataReceiveCallback() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onDataReceived(String data, int type) {
                try {

                    // Any exception thrown while verifying, not only a rejected response, records
                    // registration as not done, which lets
                    // pushNotificationRegisterProcessWithResponse send again on its next call.
                    JsonParser.getInstance().verifyResponse(data);
                    AppPreferences.setServerRegDone(true, mContext);
                } catch (Exception e) {
                    AppPreferences.setServerRegDone(false, mContext);
                    e.printStackTrace();
                }
            }

        }, 2073);
    }

    /**
     * Registers the stored GCM registration id with the server, unless already done
     */
    public static void pushNotificationRegisterProcessWithResponse(final Context mContext) {
        ValderixLogger.d("GCM", "pushNotificationRegisterProcessWithResponse");

        try {
            // Returns when either the token or the stored id is empty; the request goes ahead only
            // when both are present.
            if (TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))
                    || TextUtils.isEmpty(AppPreferences.getGCMRegId(mContext))) {
                return;
            }
            // Skips once an earlier verified response set the flag; a failed verify clears it, so
            // this path then retries.
            if (AppPreferences.isServerRegDone(mContext)) {
                ValderixLogger.d("GCM", "Already registered");
                return;
            }
            if (isRequestInProgress) {
                ValderixLogger.d("GCM", "The request is already in progress");
                return;
            }

            String uniqueId = RavenUtils.getDeviceID(mContext);

            String regId = AppPreferences.getGCMRegId(mContext);
            Map<String, String> parameterMap = new ArrayMap<>();
            parameterMap.put("pnCode", regId);
            parameterMap.put("deviceId", uniqueId);
            parameterMap.put("updated", "" + new Date().getTime());
            parameterMap.put("authToken", AppPreferences.getAuthToken(mContext));

            RequestBuilder requestBuilder = new RequestBuilder(2073);
            requestBuilder.setExtraParameters(parameterMap);
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            NetworkManager.getDataFromApi(ravenRegisterInterface.getApiFromType(requestBuilder), new ApiDataReceiveCallback() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onDataReceived(String data, int type) {
                    try {

                        JsonParser.getInstance().verifyResponse(data);
                        AppPreferences.setServerRegDone(true, mContext);
                    } catch (Exception e) {
                        AppPreferences.setServerRegDone(false, mContext);
                        e.printStackTrace();
                    }
                }

            }, 2073);

        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is caught here; other runtime exceptions from the
            // calls above reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * Registers the stored GCM registration id with the back-end server
     */
    public static void processToGetRegisteredID(Context mContext) {
        // Passes the stored id, so this re-saves it and sends the request even when server
        // registration is already marked done.
        pushNotificationRegisterProcess(mContext, AppPreferences.getGCMRegId(mContext));
    }

}
