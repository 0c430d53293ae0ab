package com.valderix.utils;

import android.text.TextUtils;

public class EntityValidatorUtils {

    /**
     * Returns the trimmed mobile number when it has at least 10 characters and matches
     * {@link IAppConstants#PHONE_PATTERN}, else null.
     */
    public static String getValidMobileOrNull(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return null;
        }
        String trimmed = mobile.trim();
        if (trimmed.length() < 10 || !trimmed.matches(IAppConstants.PHONE_PATTERN)) {
            return null;
        }
        return trimmed;
    }
}
