package com.valderix.utils;

import android.content.Context;

import com.valderix.im4a.utils.RavenUtils;

/**
 * Tells whether the device has a working network connection.
 */
public class InternetUtil {

    private InternetUtil() {
    }

    public static boolean isInternetOn(Context context) {
        return RavenUtils.isConnected(context);
    }
}
