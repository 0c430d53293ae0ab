package com.valderix.analytics;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.valderix.utils.ValderixLogger;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;

public class AnalyticsManager {

    private static AnalyticsManager analyticsManager;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static AnalyticsManager getInstance() {
        if (null == analyticsManager) {
            analyticsManager = new AnalyticsManager();
            return analyticsManager;
        } else {
            return analyticsManager;
        }
    }

    public void initializedAppsFlier(Application application) {
        try {
            // Set before startTracking so the setting is already in place when tracking begins.
            AppsFlyerLib.getInstance().setCollectIMEI(false);
            AppsFlyerLib.getInstance().startTracking(application, "YOUR_APPSFLYER_DEV_KEY");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends an event to WebEngage (client 101) and leaves a Crashlytics breadcrumb.
     *
     * @param eventName          name of the event; ignored when empty
     * @param clientWebEngage    analytics client id
     * @param attributesForEvent event attributes
     */
    public void sendEventToAnalytics(String eventName, int clientWebEngage, Map<String, String>
            attributesForEvent) {
        // Only client id 101 is forwarded. An empty or null event name sends nothing and leaves no
        // breadcrumb.
        if (101 != clientWebEngage || TextUtils.isEmpty(eventName))
            return;
        WebEngage.get().analytics().track(eventName, attributesForEvent);
        // The breadcrumb reads "name | {key=value}" via Map.toString. For example, "Login |
        // {source=app}", or "Login | " when attributes are null.
        leaveCrashlyticsBreadCrumbs(String.format("%s | %s", eventName, attributesForEvent != null ? attributesForEvent.toString() : ""));
    }

    /**
     * Reports a screen visit to WebEngage (client 101) and leaves a Crashlytics breadcrumb.
     *
     * @param screenClient      analytics client id
     * @param currentScreenName name of the screen; ignored when empty
     */
    public void trackCurrentScreenForAnalytics(int screenClient, String currentScreenName) {
        if (101 != screenClient || TextUtils.isEmpty(currentScreenName))
            return;
        WebEngage.get().analytics().screenNavigated(currentScreenName);
        leaveCrashlyticsBreadCrumbs(currentScreenName);
    }

    /**
     * Exceptions are swallowed so a logging failure never interrupts the tracking call that came
     * before it.
     */
    private void leaveCrashlyticsBreadCrumbs(String screenName) {
        try {
            ValderixLogger.d("App Event",screenName);
            Crashlytics.log(screenName);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs the user in to WebEngage.
     *
     * @param userId the user id
     */
    public static void setWengageUserId(String userId) {
        // Static, unlike the other methods, so it can be called without getInstance().
        WebEngage.get().user().login(userId);
    }

    /**
     * Registers user attributes (uid, e-mail, first name) with WebEngage.
     *
     * @param flag               analytics client id
     * @param customerAttributes the user attributes
     */
    public void registerAttributesForAnalytics(int flag, Map<String, String> customerAttributes) {
        // Only the three keys below are read; any other key is ignored.
        if (101 != flag || customerAttributes == null)
            return;
        // containsKey is true for a key mapped to null, so a null value is passed straight to
        // WebEngage. Absent keys leave that user field untouched.
        if (customerAttributes.containsKey("person_uid"))
            WebEngage.get().user().login(customerAttributes.get("person_uid"));
        if (customerAttributes.containsKey("customer_email"))
            WebEngage.get().user().setEmail(customerAttributes.get("customer_email"));
        if (customerAttributes.containsKey("first_name"))
            WebEngage.get().user().setFirstName(customerAttributes.get("first_name"));
    }

    /**
     * Sets the user membership status.
     *
     * @param membershipName  the membership status
     * @param currentPoints   the current points
     */
    public void setUserMembershipStatus(String membershipName, int currentPoints) {
        if (!TextUtils.isEmpty(membershipName))
            WebEngage.get().user().setAttribute("membershipStatus", membershipName);
        // Points are always sent, including 0, even when the membership name is empty and skipped.
        WebEngage.get().user().setAttribute("currentPoints", currentPoints);
    }
}
