/*
 * Holds, in one static field, the host app's implementation of RavenRegisterInterface, so library
 * code can call back into the app. The app calls registerApp with its implementation, and code
 * elsewhere reaches it through getAppInstance. getAppInstance returns null until registerApp has
 * run, and a later registerApp call replaces the earlier instance. The class is abstract and has
 * only static members, so it serves purely as this registry. The interface gathers what the
 * library needs from the app: user and doctor identity, configuration maps, analytics calls,
 * navigation intents, API call creation, XMPP host settings and various preference getters and
 * setters.
 */
package com.valderix.im4a.CallBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

public abstract class ImRegister {

    /**
     * Contract the host app implements. The getters supply data the library cannot produce itself,
     * and the void methods let the library push state or actions back to the app.
     */
    public interface RavenRegisterInterface {
        Bundle getExtraDataFromApp();

        boolean shouldAutoPlayVideo();

        String getDoctorUserName();

        String getDoctorPersonId();

        String getDoctorCode();

        GetMembershipConfigResponse getMembershipConfig();

        GetUserMembershipSumaryResponse getUserMembershipSummary();

        String getStaticResourceConfig();

        String getFormattedFullName();

        Map<String, Boolean> getUserConfig();

        boolean isPatientApp();

        Map<String, String> getWebLoginCredentials();

        int getAppPreferenceNotificationCount();

        void setAppPreferenceNotificationCount(int notifCount);

        String getDoctorWhatsAppProfilePic();

        String getDoctorProfilePic();

        Intent getActionIntentFromApp(String navigationHeader);

        void takeXMPPAction(String data);

        String getHostForDeeplink();

        Map<String, String> getExtraParametersRequiredForApi();

        /**
         * The library describes a request with a RequestBuilder, and the app turns it into a
         * Retrofit call that returns the raw response string.
         */
        Call<String> getApiFromType(RequestBuilder requestBuilder);

        void generateActionFromRaven(Context context, Intent intent, int requestCode);

        void onBackPressedFromRaven(Context context);

        String getSessionId();

        Map<String, String> getBasicUserData();

        void tagLocalyticsScreen(String screenName);

        void sendLocalyticsEvent(String action, Map<String, String> attributes);

        boolean getShouldMuteVideos();

        void setShouldMuteVideos(boolean shouldMuteVideos);

        void setVerificationStatus(String key, String value);

        void saveAccountStateInformation(String state);

        String getXMPPHostName();

        String getXMPPServiceName();

        void setIsNetworkAllowed(boolean isNetworkAllowed);

        void setIsGrowAllowed(boolean isGrowAllowed);

        Map<String, String> getVerificationStatus();

        Intent getBankActivity(boolean queryBankBranch);

        ArrayList<String> getPollColorConfig();

        void fireLocalyticsEventFromRaven(String key, Map<String, String> map);

        void openVideoFeedActivity(Context context, String videoURL, String videoPageRedirectionURL);

        String maybeAddAutoLoginURL(String url);

        String addAutoLoginURL(String url);

        String getBuildFlavour();

        String getProxyUrl(String urlToProxy);

        Fragment getOnlineConsultFragment();

        String getYouTubeKey();

        void startSyncServices();

        void hitPixelApi(String url, String method, String requestParams, String silentTrackerXFF);

        <T> ArrayList<T> getAppDataFromApi(Class<T> t,RequestBuilder requestBuilder, Bundle bundle);
    }

    /**
     * Must run before any code uses getAppInstance, otherwise callers get null.
     */
    public static void registerApp(RavenRegisterInterface appinterface) {
        myapp = appinterface;
    }

    public static RavenRegisterInterface getAppInstance() {
        return myapp;
    }


    /**
     * Static, so one registration is shared by the whole process until it is replaced.
     */
    private static RavenRegisterInterface myapp = null;
}
