package com.valderix.im4a.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import java.util.List;

/**
 * Opens a link in a Custom Tab when an installed browser offers them, and otherwise hands it to
 * the fallback.
 */
public class CustomTabActivityHelper {

    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /**
     * Opens the link another way when no browser offers Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        List<ResolveInfo> services = activity.getPackageManager()
                .queryIntentServices(new Intent(ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (services == null || services.isEmpty()) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(services.get(0).serviceInfo.packageName);
        customTabsIntent.launchUrl(activity, uri);
    }
}
