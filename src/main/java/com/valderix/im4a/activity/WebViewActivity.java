/*
 * Shows a web page in a WebView with a refresh menu item, keeps navigation inside the view and
 * hands app-scheme links to the system as VIEW intents. onCreate takes the URL either from a deep
 * link's part after /url/ or from a url extra, with the extra winning when both are present. It
 * loads that URL and installs clients that track currentLoadingURl, which refresh reloads. A
 * hide-action-bar flag, set by a YouTube deep link or an extra, unlocks rotation and hides the
 * action bar once loading passes 75 percent.
 */
package com.valderix.im4a.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valderix.im4a.R;
import com.valderix.im4a.patientqna.BaseActionBarActivity;

import java.lang.reflect.InvocationTargetException;

import okhttp3.HttpUrl;

public class WebViewActivity extends BaseActionBarActivity {

    /**
     * Extra key for a boolean that hides the action bar after loading and allows rotation.
     */
    public static String EXTRA_HIDE_ACTION_BAR_ON_TOUCH = "hide_action_bar";

    WebView webView;
    ActionBar actionBar;
    ProgressBar progBar_webView;
    boolean hideActionBar = false;

    /**
     * Set by getDataFromBundle and updated on each overridden navigation and each finished page;
     * refresh reloads whatever it holds.
     */
    String currentLoadingURl = "";
    /**
     * Replaced by getSource with the URL's lpt query value, which can be null; when it is null or
     * empty, the forwarded intent carries no source extras.
     */
    String mSourceForLocalytics = "DeepLink";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webView);
        progBar_webView = (ProgressBar) findViewById(R.id.progBar_webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Hardware layers from KitKat on, software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns on remote debugging for every WebView in the app process on KitKat and above.
            WebView.setWebContentsDebuggingEnabled(true);
        }


        getDataFromBundle();

        webView.loadUrl(currentLoadingURl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progBar_webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentLoadingURl = url;
                progBar_webView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentLoadingURl = url;

                if (url.contains("www.medapp.example/url/http")) {
                    String[] urlArray = url.split("/url/");

                    String webURL = urlArray[1];
                    webView.loadUrl(webURL);
                    currentLoadingURl = webURL;
                } else if (url.contains("valderix://")) {
                    try {
                        getSource(WebViewActivity.this.currentLoadingURl);
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (!TextUtils.isEmpty(mSourceForLocalytics)) {
                        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                        intent.putExtra("qSource", mSourceForLocalytics);
                    }
                    WebViewActivity.this.startActivity(intent);
                    WebViewActivity.this.finish();
                    return false;
                } else {
                    webView.loadUrl(url);
                }
                // Returns true because loadUrl was already called for this URL in the branches
                // above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress > 75) {
                    progBar_webView.setVisibility(View.GONE);
                    // The action bar is hidden only when the flag is set, and only after progress
                    // passes 75 percent.
                    if (hideActionBar) {
                        actionBar.hide();
                    }

                }
            }
        });

        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

        init();

    }

    private void getDataFromBundle() {
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                // For a deep link, the URL to show is the part after /url/, and a YouTube target
                // also turns on the hide flag.
                if (data.contains("/url/")) {
                    String[] urlArray = data.split("/url/");

                    currentLoadingURl = urlArray[1];
                    if (currentLoadingURl != null) {
                        if (currentLoadingURl.contains("https://www.youtube.com")) {
                            hideActionBar = true;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle != null) {
                // A url extra overrides any URL taken from the deep link.
                if (bundle.containsKey("url")) {
                    currentLoadingURl = bundle.getString("url");
                }

                if (bundle.containsKey(EXTRA_HIDE_ACTION_BAR_ON_TOUCH)) {
                    hideActionBar = bundle.getBoolean(EXTRA_HIDE_ACTION_BAR_ON_TOUCH);
                }
            }


            // Rotation is allowed only in hide mode; otherwise the screen is locked to portrait.
            if (hideActionBar) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {

        actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_valderix_mneumonic));

        if (getIntent().getExtras() != null) {
            // Uses the title extra when present, else "Valderix".
            if (getIntent().getExtras().containsKey("title")) {
                actionBar.setTitle(getIntent().getExtras().getString("title"));
            } else {
                actionBar.setTitle("Valderix");
            }
        } else {
            actionBar.setTitle("Valderix");
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_refresh) {
            // Refresh shows the spinner again and reloads the last tracked URL, not necessarily
            // the first one loaded.
            progBar_webView.setVisibility(View.VISIBLE);
            webView.loadUrl(currentLoadingURl);
        }

        // super is reached for home too, after onBackPressed has already run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {

        try {
            // Pauses the WebView before destroying it; reflection errors are ignored so destroy
            // still runs.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);
            webView.onPause();
        } catch (ClassNotFoundException cnfe) { } catch (NoSuchMethodException nsme) { } catch (InvocationTargetException ite) { } catch (IllegalAccessException iae) { }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getSource(String eventProperty) {
        try {
            if (eventProperty.contains("?")) {
                HttpUrl httpUrl = HttpUrl.parse(eventProperty);
                if(httpUrl != null) {
                    mSourceForLocalytics = httpUrl.queryParameter("lpt");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
