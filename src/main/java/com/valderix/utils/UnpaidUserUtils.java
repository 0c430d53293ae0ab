/*
 * Opens UnpaidUserActivity from the given context and plays a slide-in-up enter animation; the
 * context must be an Activity, because the cast fails otherwise.
 */
package com.valderix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valderix.activity.UnpaidUserActivity;

public abstract class UnpaidUserUtils {
    public static void redirectToUnpaidUserScreen(Context mContext) {
        Intent unpaidUserIntent = new Intent(mContext, UnpaidUserActivity.class);
        mContext.startActivity(unpaidUserIntent);
        ((Activity) mContext).overridePendingTransition(com.valderix.R.anim.slide_in_up, 0);
    }
}
