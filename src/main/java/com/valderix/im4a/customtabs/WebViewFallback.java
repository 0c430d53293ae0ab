/*
 * Supplied to CustomTabActivityHelper.openCustomTab as the fallback. It starts NewWebViewActivity
 * with the URL under the same "url" extra key that SimpleCustomTabActivity reads.
 */
package com.valderix.im4a.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valderix.im4a.activity.NewWebViewActivity;

/**
 * Opens the URL on a simple WebView.
 */
public class WebViewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, NewWebViewActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);

    }
}
