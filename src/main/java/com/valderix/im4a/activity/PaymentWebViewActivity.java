/*
 * Hosts a payment web page in a WebView and turns the page's outcome into either a result for the
 * caller or a new launch through the ImRegister app instance. onCreate picks the URL to load,
 * first from a deep-link VIEW intent whose host is one of two payment hosts and then from a
 * paymentURL extra with an http or https scheme, which wins when both are present. It also gathers
 * analytics fields into localyticsMap. Success is detected either when the page navigates to a URL
 * containing /ic/connect? or when page script calls PaymentHandler.paymentCompletedv2. Cancelling
 * through back or the up arrow finishes with isPaymentSuccess false, and onStop reports whatever
 * localyticsMap holds by then.
 */
package com.valderix.im4a.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;

import java.util.Map;

import okhttp3.HttpUrl;

public class PaymentWebViewActivity extends AppCompatActivity {

    WebView webView_payment;
    ProgressBar progressBar_payment;

    /**
     * Stays empty unless a deep link or extra passes the URL checks, in which case the WebView is
     * asked to load the empty string.
     */
    String paymentURL = "";
    /**
     * Set in onCreate only when extras exist, then updated on each navigation seen by
     * MyWebViewClient.
     */
    String currentLoadingURL = "";

    String mSourceForLocalytics = "DeepLink";
    String mPaymentFor = "";
    String mQuestionType = "";
    /**
     * Kept as a string and reported unchanged with success events, defaulting to "0" when no
     * amount extra is supplied.
     */
    String paymentAmount = "0";

    /**
     * Attributes for the Make Payment Screen Viewed event fired in onStop; Payment Success starts
     * as No and becomes Yes on either success path.
     */
    private Map<String, String> localyticsMap = new ArrayMap<>();

    private String packageType;

    ActionBar actionBar;
    /**
     * On the /ic/connect? success path, chooses between returning a result to the caller and
     * launching the home-screen action through ImRegister.
     */
    boolean isActivityStartedForResult = false;
    boolean isInstantConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);

        ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
        if(ravenInstance != null) {
            ravenInstance.tagLocalyticsScreen("Make Payment Screen Launch");
        }

        // Deep-link launch: rewrite the app scheme to a web scheme
        localyticsMap.put("Payment Success", "No");
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                String deepLinkURL = data;
                if(deepLinkURL.contains("valderix://raven.medapp.example")) {
                    deepLinkURL = deepLinkURL.replace("valderix://", "http://");
                }
                if(deepLinkURL.contains("valderix://www.medapp.example")) {
                    deepLinkURL = deepLinkURL.replace("valderix://", "https://");
                }
                // Links for any other host, or still carrying the app scheme, are ignored and
                // paymentURL keeps its earlier value.
                if (isPaymentHostUrl(deepLinkURL)) {
                    paymentURL = deepLinkURL;
                }
            } catch (Exception e) { }
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("paymentURL")) {
                String extraPaymentURL = extras.getString("paymentURL");
                // Only http or https extras are taken; a null value or another scheme leaves any
                // deep-link URL in place.
                if (isWebUrl(extraPaymentURL)) {
                    paymentURL = extraPaymentURL;
                }
            }

            if(extras.containsKey("extra_question_type")) {
                mQuestionType = extras.getString("extra_question_type");
                localyticsMap.put("Type", mQuestionType);
            }
            if(extras.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extras.getString("extra_source_for_localytics");
            }
            if(extras.containsKey("extra_payment_amount")) {
                paymentAmount = extras.getString("extra_payment_amount");
                localyticsMap.put("paymentAmount", paymentAmount);
            }

            if (extras.containsKey("is_activity_startedForResult")) {
                isActivityStartedForResult = extras.getBoolean("is_activity_startedForResult");
            }

            if(extras.containsKey(packageType)) {
                packageType = extras.getString(packageType);
            }

            if(extras.containsKey("isInstantConnect")){
                isInstantConnect = extras.getBoolean("isInstantConnect");
            }

            // Runs only when extras exist, so a launch by deep link alone leaves currentLoadingURL
            // empty until the first overridden navigation.
            currentLoadingURL = paymentURL;
        }

        localyticsMap.put("Source", mSourceForLocalytics);

        setContentView(R.layout.activity_payment_webview);
        webView_payment = (WebView) findViewById(R.id.webView_payment);
        // JavaScript is required for the PaymentHandler bridge and DOM storage for the page's
        // scripts; file access is turned off for this WebView.
        webView_payment.getSettings().setJavaScriptEnabled(true);
        webView_payment.getSettings().setDomStorageEnabled(true);
        webView_payment.getSettings().setAllowFileAccess(false);
        webView_payment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // This plain chrome client is replaced further down by one that also hides the progress
        // bar.
        webView_payment.setWebChromeClient(new WebChromeClient());
        webView_payment.setWebViewClient(new MyWebViewClient());
        webView_payment.loadUrl(paymentURL);
        progressBar_payment = (ProgressBar) findViewById(R.id.progressBar_payment);
        progressBar_payment.setVisibility(View.VISIBLE);
        // Exposes PaymentHandler to page script under the global name PaymentHandler.
        webView_payment.addJavascriptInterface(new PaymentHandler(), "PaymentHandler");
        setupActionBar();

        webView_payment.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the spinner once progress passes 75 percent, before the page fully
                // finishes; nothing here shows it again.
                if (newProgress > 75) {
                    progressBar_payment.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Accepts a URL only when its parsed scheme is http or https, ignoring case; null or
     * scheme-less strings give false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private static boolean isPaymentHostUrl(String url) {
        if (!isWebUrl(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return "raven.medapp.example".equalsIgnoreCase(host) || "www.medapp.example".equalsIgnoreCase(host);
    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        // The mnemonic icon is replaced two lines later by a transparent drawable, so the bar
        // shows the title with no visible icon.
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_valderix_mneumonic));
        actionBar.setTitle("Payment");
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both the title and the up arrow ask for confirmation instead of leaving at once.
        if (itemId == android.R.id.title) {
            showAlertDialog();
            return true;
        } else if (itemId == android.R.id.home) {
            showAlertDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leads only to the cancel dialog; leaving this
        // way goes through its Yes button.
        showAlertDialog();
    }

    void showAlertDialog() {
        // The dialog is cancelable, so tapping outside it or pressing back dismisses it and stays
        // on the payment page.
        new AlertDialog.Builder(PaymentWebViewActivity.this)
                .setMessage("Are you sure, you  want to cancel this transaction?")
                .setCancelable(true)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        paymentFailed();
                    }
                })
                .create()
                .show();
    }

    /**
     * Reports the user's cancellation as a failed payment with an empty message code.
     */
    void paymentFailed() {
        setResult(false, "");

    }


    //Fire Payment Success Event
    private void hitPaymentSuccessEvent() {
        // The source, not the question type, is stored under Type for this event, and an empty
        // source leaves the key out.
        Map<String, String> paymentLocalyticsMap = new ArrayMap<>();
        if (!TextUtils.isEmpty(mSourceForLocalytics)) {
            paymentLocalyticsMap.put("Type", mSourceForLocalytics);
        }

        // When there is no app instance the whole event is skipped, including the amount.
        ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
        if(ravenInstance != null) {
            paymentLocalyticsMap.put("paymentAmount", paymentAmount);
            ravenInstance.fireLocalyticsEventFromRaven("Payment Successful", paymentLocalyticsMap);
        }
    }

    /**
     * Overloads Activity.setResult: the result code is always RESULT_OK, so callers must read
     * isPaymentSuccess rather than the code; the screen then finishes.
     */
    void setResult(boolean isPaymentSuccess, String messageCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isPaymentSuccess", isPaymentSuccess);
        returnIntent.putExtra("messageCode", messageCode);
        returnIntent.putExtra("cameFromPayment", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentLoadingURL = url;

            // A navigation to the connect path is the success signal, and its query supplies the
            // return values, e.g. ...?packageCode=P1&conversationCode=C9&expiryDurSec=600 yields
            // expiry_time 600.
            if (currentLoadingURL.contains("/ic/connect?")) {
                try {
                    //Fire Payment Success Event
                    localyticsMap.put("Payment Success", "Yes");
                    hitPaymentSuccessEvent();

                    String packageCode = "";
                    String conversationCode = "";
                    long expiryTime = 0;

                    HttpUrl parsedURL = HttpUrl.parse(url);
                    if(parsedURL != null) {
                        packageCode = parsedURL.queryParameter("packageCode");
                        conversationCode = parsedURL.queryParameter("conversationCode");
                        // Long.parseLong throws when expiryDurSec is absent or not numeric,
                        // sending control to the catch, which loads the URL in the WebView after
                        // the success event has already fired.
                        expiryTime = Long.parseLong(parsedURL.queryParameter("expiryDurSec"));
                    }

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("isPaymentSuccess", true);
                    returnIntent.putExtra("packageCode", packageCode);
                    returnIntent.putExtra("conversationCode", conversationCode);
                    returnIntent.putExtra("cameFromPayment", true);
                    returnIntent.putExtra("expiry_time", expiryTime);
                    returnIntent.putExtra("connectToIC", true);
                    returnIntent.putExtra("extra_question_type", mQuestionType);
                    if (isActivityStartedForResult) {
                        setResult(Activity.RESULT_OK, returnIntent);
                    } else {
                        returnIntent.setAction("action_show_home_screen");
                        returnIntent.putExtra("overRideAnimations", true);
                        ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
                        if(ravenInstance != null) {
                            // The launch goes through the app instance with request code 100 and
                            // the home-screen action set above; if there is no instance, the
                            // screen just finishes.
                            ravenInstance.generateActionFromRaven(PaymentWebViewActivity.this, returnIntent, 100);
                        }
                    }
                    finish();
                } catch (Exception e) {
                    webView_payment.loadUrl(url);
                    return true;
                }
                // Returning false lets the WebView load the connect URL itself while the activity
                // finishes.
                return false;
            } else {
                if (url.contains("mailto:")) {
                    // The text after the first mailto: becomes the recipient, e.g. mailto:NAME
                    // yields NAME.
                    String[] splitUrl = url.split("mailto:");

                    String emailID = splitUrl[1];
                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type steers the chooser toward email apps.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
                    startActivity(Intent.createChooser(i, "Send mail.."));
                    return true;
                } else if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            // Every other URL is loaded in this same WebView, and returning true keeps navigation
            // inside the activity.
            webView_payment.loadUrl(url);
            return true;
        }
    }

    /**
     * Methods reachable from page script; paymentDone and paymentCompleted accept calls but do
     * nothing.
     */
    public class PaymentHandler {
        @JavascriptInterface
        public void paymentDone(boolean paymentStatus) { }

        @JavascriptInterface
        public void paymentCompleted(boolean paymentStatus, final String messageCode) {
        }

        /**
         * Records the outcome, finishes this screen and hands deepLinkUrl on under the
         * action_activity_from_payment_deeplink action whether or not the payment succeeded; no
         * result intent is set on this path.
         */
        @JavascriptInterface
        public void paymentCompletedv2(boolean paymentStatus, String deepLinkUrl) {
            if (paymentStatus) {
                localyticsMap.put("Payment Success", "Yes");

                //Fire Payment Success Event
                hitPaymentSuccessEvent();
            } else {
                localyticsMap.put("Payment Success", "No");
            }

            // finish only schedules the close, so the launch below still runs.
            finish();

            //Add a New Intent
            Intent deepLinkIntent = new Intent("action_activity_from_payment_deeplink");
            deepLinkIntent.putExtra("activity_clear_top", true);
            // Falls back to DeepLink when the source extra was given as empty or null.
            if (!TextUtils.isEmpty(mSourceForLocalytics)) {
                deepLinkIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
            } else {
                deepLinkIntent.putExtra("extra_source_for_localytics", "DeepLink");
            }
            deepLinkIntent.putExtra("extra_deepLink_url", deepLinkUrl);
            deepLinkIntent.putExtra("isQuestionPosted", true);
            deepLinkIntent.putExtra("activity_clear_top", true);

            ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
            if(ravenInstance != null) {
                ravenInstance.generateActionFromRaven(PaymentWebViewActivity.this, deepLinkIntent, 100);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {


        // Wrapped so that an exception in analytics does not skip super.onStop.
        try {
            // The Partner flag is set only for a non-empty question type, with Yes for "Partner
            // Instant" in any letter case.
            if (!TextUtils.isEmpty(mQuestionType)) {
                if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
                    localyticsMap.put("Partner", "Yes");
                } else {
                    localyticsMap.put("Partner", "No");
                }
            }

            localyticsMap.put("Source", mSourceForLocalytics);

            ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
            if(ravenInstance != null) {
                // Fires each time the screen stops, including when it only goes to the background,
                // with the map's current contents.
                ravenInstance.fireLocalyticsEventFromRaven("Make Payment Screen Viewed", localyticsMap);
            }
        } catch (Exception e) {

        }

        super.onStop();
    }
}
