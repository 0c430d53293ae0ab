/*
 * Turns an incoming intent into a URL and hands it on, then closes at once. getDataFromBundle
 * checks deep links first and the "url" extra second. onCreate then sends PDF links to a system
 * chooser and every other link to CustomTabActivityHelper, with WebViewFallback passed in for when
 * a Custom Tab isn't opened.
 */
package com.valderix.im4a.customtabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;

/**
 * Opens the URL taken from the view intent or the "url" extra in a Custom Tab,
 * or offers a chooser for PDF links, then finishes.
 */
public class SimpleCustomTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        String url = getDataFromBundle();
        if (!TextUtils.isEmpty(url)) {
            // The match is on ".pdf" anywhere in the string, so a query string such as "?f=a.pdf"
            // also goes to the chooser.
            if (url.contains(".pdf")) {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Choose Viewer"));
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.valderix_red));
                builder.setShowTitle(true);
                builder.setExitAnimations(this, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                CustomTabActivityHelper
                        .openCustomTab(this, builder.build(), Uri.parse(url), new WebViewFallback());
            }
        }
        // Reached whether or not a URL was found, so an intent with no usable URL just closes the
        // activity with nothing opened.
        finish();
    }

    /**
     * Returns the first URL it can build, or null. A view intent whose data holds none of the
     * three markers, or whose handling throws, falls through to the extras lookup.
     */
    private String getDataFromBundle() {
        String action = getIntent().getAction();
        String dataString = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action)) {
            if (dataString != null) {
                try {
                    // The "/url/" check runs before the "/quiz/" and "/patient/" checks, so a link
                    // holding both gets the "/url/" handling.
                    if (dataString.contains("/url/")) {
                        // Returns only the text between the first and second "/url/":
                        // "a/url/b/url/c" yields "b". If nothing follows "/url/", the split has
                        // one element and the index throws, which is caught below.
                        return dataString.split("/url/")[1];
                    } else if (dataString.contains("/quiz/")) {
                        if (dataString.startsWith("valderix:")) {
                            // Quiz links get the http scheme and patient links get https, so both
                            // leave as web URLs.
                            dataString = dataString.replace("valderix:", "http:");
                        }
                        return dataString;
                    } else if (dataString.contains("/patient/")) {
                        if (dataString.startsWith("valderix:")) {
                            dataString = dataString.replace("valderix:", "https:");
                        }
                        // Only the app's own host gets the auto-login credentials.
                        if (ImRegister.getAppInstance().getHostForDeeplink().equalsIgnoreCase(Uri.parse(dataString).getHost()))
                            dataString = ImRegister.getAppInstance().addAutoLoginURL(dataString);
                        return dataString;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (bundle.containsKey("url")) {
                    return bundle.getString("url");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null here makes onCreate skip opening anything.
        return null;
    }
}
