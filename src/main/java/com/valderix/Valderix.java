/*
 * Application entry point for the doctor app. It builds the dependency graph, registers analytics,
 * crash reporting and lifecycle callbacks, and then answers the callbacks that the Raven messaging
 * module and the network layer make through the interfaces it implements. onCreate must run
 * setApplicationComponent before initializeNecessaryObjects, because later steps and most
 * callbacks read the injected analyticsManager and userDatabaseManager. Most other methods pass
 * calls through to AppPreferences, the user database, ApiController or AnalyticsManager, or they
 * build Intents for the tags the module asks for. A lazily created video cache proxy is kept on
 * the application instance and shared through getProxy.
 */
package com.valderix;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.bo.PatientSRO;
import com.valderix.jsonparser.MapperTypeConverter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.danikula.videocache.HttpProxyCacheServer;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.BankDetailListingActivity;
import com.valderix.activity.IncomingInstantConnectActivity;
import com.valderix.activity.NewAddPrescriptionActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.analytics.AnalyticsLifeCycleCallbacks;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerApplicationComponent;
import com.valderix.di.module.ApplicationModule;
import com.valderix.di.module.DatabaseModule;
import com.valderix.di.module.NetModule;
import com.valderix.domain.executor.ExecutorModule;
import com.valderix.fragment.FragmentSCConsultationSettings;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.di.NetworkDaggerWrapper;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.notifications.NotificationActionCenter;
import com.valderix.notifications.NotificationContent;
import com.valderix.notifications.NotificationSettingsActivity;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.NewRequestInterceptor;
import com.valderix.service.ConsultantSyncService;
import com.valderix.service.DataForceService;
import com.valderix.service.ExpenseTypeSyncService;
import com.valderix.service.MasterDataSyncService;
import com.valderix.service.UserMedicineSyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.GcmNetworkManagerUtil;
import com.valderix.utils.Utils;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * This class initializes application context and other necessary
 * objects/settings
 */

public class Valderix extends MultiDexApplication implements ImRegister.RavenRegisterInterface, NewRequestInterceptor.ProgressListener, NetworkRegisterInterface {
    /**
     * Global flag that onBackPressedFromRaven reads: when it equals 1, leaving a screen returns to
     * the home screen instead of just finishing it.
     */
    public static int created = 0;
    public static boolean PRODUCTION = false;
    public static boolean IS_TESTING_PHASE = false;

    // The setting valderix.base_url points the app at another backend; the app's own URL is the default.
    public static String BASE_URL = System.getProperty("valderix.base_url", "https://api.service.example/api/");

    /**
     * Public handle to the API service, left for other classes to read.
     */
    public ApiService service;

    /**
     * Target of every request the module and network layer hand over (hitServerRequest,
     * getApiFromType, saveAccountStateInformation and others), so it must be set before those
     * callbacks arrive.
     */
    public ApiController apiController;

    /**
     * Filled only by one of the component inject calls in onCreate, and needed by
     * initializeNecessaryObjects and the analytics callbacks.
     */
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Also filled by injection. The profile, name and user config callbacks read the stored user
     * through it.
     */
    @Inject
    UserDatabaseManager userDatabaseManager;
    /**
     * Built once in setApplicationComponent. getActionIntentFromApp reads its dbAdapter for the
     * city list.
     */
    private ApplicationComponent mComponent;
    /**
     * Created on first use by getProxy and then reused, so every caller shares one cache server.
     */
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the converter before anything can parse a PatientSRO with LoganSquare, so any
        // JSON holding that type maps through MapperTypeConverter.
        LoganSquare.registerTypeConverter(PatientSRO.class, new MapperTypeConverter<>(PatientSRO.class));

        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder().setWebEngageKey("YOUR_WEBENGAGE_KEY").setPushSmallIcon(getSmallIcon()).setPushLargeIcon(R.drawable.ic_small_notification_icon).setDebugMode(false).build();
        // Registered before the analytics callbacks, so both see every activity lifecycle event
        // from the first activity onwards.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
        // Sets a fixed +5:30 offset as the default time zone for the whole process, so date
        // formatting and parsing everywhere ignore the device's own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+5:30"));
        registerActivityLifecycleCallbacks(new AnalyticsLifeCycleCallbacks());
        // A new session id is stored only when a non-empty auth token exists, which means only
        // logged-in users get one at launch.
        if (!TextUtils.isEmpty(AppPreferences.getAuthToken(this))) {
            AppPreferences.setAppSessionId(this);
        }
        // Must come before initializeNecessaryObjects, which uses the injected fields.
        setApplicationComponent();
        initializeNecessaryObjects();
    }

    /**
     * Casting the application context requires this class to be the app's Application. The first
     * call creates the proxy and stores it on the instance, and later calls return that same
     * object.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        Valderix app = (Valderix) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * The order matters here: the Raven and network components are initialised and injected into
     * this instance before analyticsManager is used on the last line.
     */
    private void initializeNecessaryObjects() {
        ImRegister.registerApp(this);
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        // Crash reporting is switched on here, because the core is built with disabled(false).
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());
        RavenDaggerWrapper.initComponent(this);
        RavenDaggerWrapper.getComponent().inject(this);
        NetworkDaggerWrapper.initComponent(this, this);
        NetworkDaggerWrapper.getComponent().inject(this);
        analyticsManager.initializedAppsFlier(this);
    }

    private void setApplicationComponent() {
        // The network module gets BASE_URL as it stands at this moment. Changing the field later
        // does not change clients already built.
        mComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .netModule(new NetModule(BASE_URL))
                .executorModule(new ExecutorModule())
                .databaseModule(new DatabaseModule(this))
                .build();
        mComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mComponent;
    }

    private int getSmallIcon() {
        int icon = com.valderix.im4a.R.drawable.ic_app_icon;
        // Lollipop and newer devices get the dedicated notification icon, while older ones fall
        // back to the app icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = com.valderix.im4a.R.drawable.ic_notification_valderix;
        }
        return icon;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
    }

    /**
     * Hands the typed request and its callback straight to ApiController. The callback receives
     * the result.
     */
    @Override
    public void hitV2ServerRequest(int apiType, BaseServiceRequest baseServiceRequest, ApiDataReceiveCallback apiDataReceiveCallback) {
        apiController.hitV2Api(apiType, baseServiceRequest, apiDataReceiveCallback);
    }

    @Override
    public Call<String> getApiFromType(int apiType, BaseServiceRequest baseServiceReques) {
        return apiController.getV2ApiFromApiType(apiType, baseServiceReques);
    }

    @Override
    public void hitServerRequest(RequestBuilder requestBuilder, ApiDataReceiveCallback apiDataReceiveCallback) {
        apiController.hitApi(requestBuilder, apiDataReceiveCallback);
    }

    @Override
    public void generateActionFromRaven(Context context, Intent intent, int typeOfMessage) {
        // A null intent skips both action branches, but the typeOfMessage check below still runs.
        if (intent != null) {
            if ("action_show_home_screen".equalsIgnoreCase(intent.getAction())) {
                Intent mIntent = new Intent(context, NewHomeScreenActivity.class);
                // CLEAR_TOP removes any activities above an existing home screen instead of
                // stacking a second one.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);
            } else if ("update_profile".equalsIgnoreCase(intent.getAction())) {
                // Expects a UserProfileResponse in the USER_PROFILE extra. If that extra or its
                // personalDetail is missing, the dereferences below throw NullPointerException.
                UserProfileResponse userProfileResponse = intent.getParcelableExtra("USER_PROFILE");
                String userId = userDatabaseManager.getUserConfig().userId();
                // The stored user id is passed both as the first and the last argument, and an
                // empty string fills the fifth slot.
                userDatabaseManager.updateUserData(userId, userProfileResponse.personalDetail.namePrefix, userProfileResponse.personalDetail.getFormattedName(), userProfileResponse.personalDetail.profilePic, "", userProfileResponse.personalDetail.city, userId);
            }
        }
        // Starts DataForceService for this message type, whatever the intent carried.
        if (typeOfMessage == 903) {
            startService(new Intent(this, DataForceService.class));
        }
    }

    @Override
    public Bundle getExtraDataFromApp() {
        Bundle bundle = new Bundle();
        // uid is always present. The keys that follow are added only when a stored value exists or
        // is non-zero.
        bundle.putString("uid", AppPreferences.getDoctorPersonUid(getApplicationContext()));
        if (AppPreferences.getDefaultValderixCut(getApplicationContext()) != 0.f) {
            bundle.putFloat("valderix_comission", AppPreferences.getDefaultValderixCut(getApplicationContext()));
        }
        if (AppPreferences.getDoctorMaxConsultationFee(getApplicationContext()) != 0) {
            bundle.putInt("maxConsultationFee", AppPreferences.getDoctorMaxConsultationFee(getApplicationContext()));
        }
        if (AppPreferences.getPaymentForFields(getApplicationContext()) != null) {
            // The cast requires AppPreferences to return an ArrayList. Any other List
            // implementation would throw ClassCastException here.
            bundle.putStringArrayList("paymentFor", (ArrayList<String>) AppPreferences.getPaymentForFields(this));
        }
        // doctor_verification_status is always written: it is true only for the status VFD in any
        // letter case (for example "vfd" gives true), and false for any other value or an empty
        // one.
        if (!TextUtils.isEmpty(RavenPreferences.getDoctorVerificationStatus(getApplicationContext()))) {

            if (RavenPreferences.getDoctorVerificationStatus(getApplicationContext()).equalsIgnoreCase("VFD")) {
                bundle.putBoolean("doctor_verification_status", true);
            } else {
                bundle.putBoolean("doctor_verification_status", false);
            }


        } else {
            bundle.putBoolean("doctor_verification_status", false);
        }
        // Always included, unlike the optional keys above.
        bundle.putBoolean("scheduleEnabled", AppPreferences.getIsDoctorScheduleEnabled(getApplicationContext()));

        return bundle;
    }

    @Override
    public Call<String> getApiFromType(RequestBuilder requestBuilder) {
        int apiType = requestBuilder.getApiType();
        // Keys written later replace earlier ones. With maxResults 20 and extras holding
        // maxResults "50", the map ends up with "50", because the extras are copied again after
        // maxResults is written. A start count always wins over an extra "start" key.
        Map<String, String> finalParameters = new ArrayMap<>();
        if (requestBuilder.getExtraParameters() != null) {
            finalParameters.putAll(requestBuilder.getExtraParameters());
        }
        if (requestBuilder.getMaxResults() != null) {
            finalParameters.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
        }
        if (requestBuilder.getExtraParameters() != null) {
            finalParameters.putAll(requestBuilder.getExtraParameters());
        }
        if (requestBuilder.getStartCount() != null) {
            finalParameters.put("start", String.valueOf(requestBuilder.getStartCount()));
        }
        // The merged map is the full query for the chosen API type, and the call is returned
        // without being run.
        return apiController.getApiFromApiType(apiType, finalParameters);
    }

    @Override
    public <T> ArrayList<T> getAppDataFromApi(Class<T> data, RequestBuilder mRequestBuilder, Bundle extraInformation) {
        if (mRequestBuilder != null) {
            // Fires the request with a null callback, so no result comes back to the caller.
            apiController.hitApi(mRequestBuilder, null);
        }
        return null;
    }

    @Override
    public Map<String, String> getExtraParametersRequiredForApi() {
        // These base parameters go with module requests: source, model, os version, appVer and
        // authToken.
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("source", "mobile");
        parameters.put("model", "android");
        parameters.put("os", android.os.Build.VERSION.RELEASE);
        try {
            // If the package lookup fails, appVer is left out and the other keys are still
            // returned.
            parameters.put("appVer", getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the token each time, so a token changed at login or logout is used on the very
        // next request.
        parameters.put("authToken", AppPreferences.getAuthToken(getApplicationContext()));
        return parameters;
    }

    @Override
    public String getXMPPHostName() {
        // The host can be overridden through the valderix.xmpp_host system property, and the
        // default applies otherwise.
        return System.getProperty("valderix.xmpp_host", "realtime.service.example");
    }

    @Override
    public String getXMPPServiceName() {
        return "xmpp.service.example";
    }

    @Override
    public String getDoctorProfilePic() {
        String url = null;
        // Any failure while reading the stored user, such as no user row, gives null instead of
        // throwing.
        try {
            url = userDatabaseManager.getUserConfig().profilePicURL();
        } catch (Exception e) {
        }
        return url;
    }

    @Override
    public String getFormattedFullName() {
        return userDatabaseManager.getUserConfig().getFormattedName();
    }

    @Override
    public int getAppPreferenceNotificationCount() {
        return AppPreferences.getUnseenNotificationCount(this);
    }

    @Override
    public void setAppPreferenceNotificationCount(int count) {
        AppPreferences.setUnseenNotificationCount(this, count);
    }

    @Override
    public Map<String, String> getBasicUserData() {
        // If reading the user fails partway through, the keys written before the failure stay in
        // the returned map.
        Map<String, String> userData = new ArrayMap<>();
        try {
            userData.put("nameInitials", userDatabaseManager.getUserConfig().nameInitials());
            userData.put("formattedName", userDatabaseManager.getUserConfig().getFormattedName());
            userData.put("profilePicURL", userDatabaseManager.getUserConfig().profilePicURL());
            userData.put("mobile", userDatabaseManager.getUserConfig().mobile());
            userData.put("verificationStatus", userDatabaseManager.getUserConfig().verificationStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userData;
    }

    @Override
    public Map<String, Boolean> getUserConfig() {
        // Unlike getBasicUserData, nothing here is caught, so a failure while reading the user
        // config reaches the caller.
        Map<String, Boolean> userConfig = new ArrayMap<>();
        userConfig.put("student", userDatabaseManager.getUserConfig().isStudent());
        userConfig.put("skipWorkDetail", userDatabaseManager.getUserConfig().skipWorkDetail());
        userConfig.put("showOnPatientWeb", userDatabaseManager.getUserConfig().showOnPatientWeb());
        userConfig.put("student", userDatabaseManager.getUserConfig().isStudent());
        // The key is mrRequired, while the value comes from mrnRequired().
        userConfig.put("mrRequired", userDatabaseManager.getUserConfig().mrnRequired());
        //TODO: add any other user configurations here as on when required.

        return userConfig;
    }

    @Override
    public String getHostForDeeplink() {
        return getString(R.string.host_url);
    }

    @Override
    public Intent getActionIntentFromApp(String activityTag) {
        // A tag that matches no branch gives null, so callers must handle a null Intent. A null
        // tag throws NullPointerException on the first comparison.
        Intent returnIntent = null;
        if (activityTag.equalsIgnoreCase("is_uploading_prescription")) {
            returnIntent = new Intent(getApplicationContext(), NewAddPrescriptionActivity.class);
            returnIntent.putExtra("is_uploading_prescription", true);
        } else if (activityTag.equalsIgnoreCase("incoming_instant_connect_call")) {
            returnIntent = new Intent(this, IncomingInstantConnectActivity.class);
            // NEW_TASK lets this Intent start from a non-activity context, and SINGLE_TOP reuses
            // the incoming-call screen if it is already on top.
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (activityTag.equalsIgnoreCase("base_home_activity")) {
            returnIntent = new Intent(this, NewHomeScreenActivity.class);
        } else if (activityTag.equalsIgnoreCase("appointment_create_activity")) {
            returnIntent = new Intent(this, AppointmentEditActivity.class);
            // Carries the stored multi-clinic list to the appointment screen.
            returnIntent.putExtra("ClinicList", AppPreferences.getMulticlinicList(getApplicationContext()));
        } else if (activityTag.equalsIgnoreCase("city_list")) {
            // This Intent has no target component: it only carries the city list as data for the
            // caller.
            returnIntent = new Intent();
            // The cast requires getNewCityList to return an ArrayList of Parcelable items.
            returnIntent.putParcelableArrayListExtra("cityList", (ArrayList<? extends Parcelable>) mComponent.dbAdapter().getNewCityList());
        } else if (activityTag.equalsIgnoreCase("notification_settings")) {
            returnIntent = new Intent(this, NotificationSettingsActivity.class);
        }

        return returnIntent;
    }

    @Override
    public void fireLocalyticsEventFromRaven(String eventName, Map<String, String> attributes) {
        // A null or empty event name is dropped without sending anything.
        if (!TextUtils.isEmpty(eventName)) {
            analyticsManager.sendEventToAnalytics(eventName, 101, attributes);
        }
    }

    @Override
    public void tagLocalyticsScreen(String screenName) {
        // A null or empty screen name is ignored.
        if (!TextUtils.isEmpty(screenName)) {
            analyticsManager.trackCurrentScreenForAnalytics(101, screenName);
        }
    }

    @Override
    public boolean isPatientApp() {
        // Always false here, which tells the shared module it runs inside the doctor app.
        return false;
    }

    @Override
    public void onBackPressedFromRaven(Context mContext) {
        // When created is 1 and the screen is not the home screen, the screen finishes and the
        // home screen opens with CLEAR_TOP. On the home screen itself nothing happens. In every
        // other case the screen just finishes. mContext must be an Activity, or the cast throws
        // ClassCastException.
        if (created == 1) {
            // The match uses the simple class name with case ignored, so any class named
            // NewHomeScreenActivity counts as home.
            if (!mContext.getClass().getSimpleName().equalsIgnoreCase("NewHomeScreenActivity")) {
                ((Activity) mContext).finish();
                Intent newIntent = new Intent(mContext, NewHomeScreenActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(newIntent);
            }
        } else {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void takeXMPPAction(String extra) {
        try {
            // optString gives an empty string for a missing key, so absent fields fall through to
            // the empty checks below. Malformed JSON ends in the catch, and no action is taken.
            JSONObject extras = new JSONObject(extra);
            String uid = extras.optString("uid");
            String payload = extras.optString("payload");
            String notificationType = extras.optString("notificationType");
            String content = extras.optString("content");
            String notificationCode = "";

            NotificationContent.NotificationContentBuilder contentBuilder = null;

            // A builder exists only when the message has a notificationType. Each with-call below
            // also needs that builder.
            if (!TextUtils.isEmpty(notificationType)) {
                contentBuilder = NotificationContent.NotificationContentBuilder.generateNotificationContentBuilder(notificationType);
            }

            if (!TextUtils.isEmpty(notificationCode) && (contentBuilder != null)) {
                contentBuilder.withNotificationCode(notificationCode);
            }

            if (!TextUtils.isEmpty(payload) && (contentBuilder != null)) {
                contentBuilder.withNotificationPayload(payload);
            }

            if (!TextUtils.isEmpty(content) && (contentBuilder != null)) {
                contentBuilder.withNotificationContent(content);
            }

            if (!TextUtils.isEmpty(uid) && (contentBuilder != null)) {
                contentBuilder.withNotificationUID(uid);
            }

            // Always dispatched after parsing succeeds. When notificationType was empty, the
            // NotificationContent is built from a null builder.
            NotificationActionCenter.getInstance().takeActionForNotification(this, 1, new NotificationContent(contentBuilder));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startSyncServices() {

        // The block runs once per login: the flag is updated at its end, so later calls do nothing
        // until isFirstTimeAfterLogin returns true again.
        if (AppPreferences.isFirstTimeAfterLogin(this)) {
            // From Android O, an app in the background must use startForegroundService to start
            // services. Each of these services then has to call startForeground itself.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, MasterDataSyncService.class));
                startForegroundService(new Intent(this, UserMedicineSyncService.class));
                startForegroundService(new Intent(this, ExpenseTypeSyncService.class));
                startForegroundService(new Intent(this, ConsultantSyncService.class));
            } else {
                startService(new Intent(this, MasterDataSyncService.class));
                startService(new Intent(this, UserMedicineSyncService.class));
                startService(new Intent(this, ExpenseTypeSyncService.class));
                startService(new Intent(this, ConsultantSyncService.class));
            }
            // Four periodic tasks, each under its own tag, get the same two timing values.
            GcmNetworkManagerUtil.schedulePeriodicTask(this, "tag_task_user_data_sync", 172800L, 86400L);
            GcmNetworkManagerUtil.schedulePeriodicTask(this, "tag_task_medicine_sync", 172800L, 86400L);
            GcmNetworkManagerUtil.schedulePeriodicTask(this, "tag_task_expense_type_sync", 172800L, 86400L);
            GcmNetworkManagerUtil.schedulePeriodicTask(this, "tag_task_consultant_sync", 172800L, 86400L);
            AppPreferences.setFirstTimeAfterLogin(this);
        }

    }

    @Override
    public Map<String, String> getVerificationStatus() {
        Map<String, String> verificationStatusMap = new ArrayMap<>();
        // Both entries are read fresh from preferences on every call.
        verificationStatusMap.put("network_verification_status", AppPreferences.getNetworkVerificationStatus(this));
        verificationStatusMap.put("user_verification_status", AppPreferences.getUserVerificationStatus(this));

        return verificationStatusMap;
    }

    @Override
    public void setVerificationStatus(String userVerificationStatus, String networkVerificationStatus) {
        // A null or empty argument leaves the stored value unchanged, so one status can be updated
        // without touching the other.
        if (!TextUtils.isEmpty(userVerificationStatus)) {
            AppPreferences.setUserVerificationStatus(this, userVerificationStatus);
        }

        if (!TextUtils.isEmpty(networkVerificationStatus)) {
            AppPreferences.setNetworkVerificationStatus(this, networkVerificationStatus);
        }
    }

    @Override
    public void saveAccountStateInformation(String responseString) {
        // ApiController parses the raw response and stores the account state.
        apiController.parseAccountStateResponse(responseString);
    }

    @Override
    public void setIsGrowAllowed(boolean isGrowAllowed) {
        AppPreferences.setIsGrowAllowed(this, isGrowAllowed);
    }

    @Override
    public void setIsNetworkAllowed(boolean isNetworkAllowed) {
        AppPreferences.setIsNetworkAllowed(this, isNetworkAllowed);
    }

    @Override
    public void openVideoFeedActivity(Context mContext, String videoFeedId, String toolBarTitle) {
        Utils.openVideoFeedActivity(mContext, videoFeedId, toolBarTitle);
    }

    @Override
    public Map<String, String> getWebLoginCredentials() {
        Map<String, String> loginCredentials = new ArrayMap<>();
        loginCredentials.put("auth_token", AppPreferences.getAuthToken(this));
        loginCredentials.put("upec_token", AppPreferences.getUpecToken(this));

        return loginCredentials;
    }

    @Override
    public String getDoctorPersonId() {
        return AppPreferences.getDoctorPersonUid(this);
    }

    @Override
    public String getStaticResourceConfig() {
        // An empty string stands in when there is no application context, so callers get a value
        // rather than null.
        if (getApplicationContext() != null) {
            return AppPreferences.getStaticResourceConfig(getApplicationContext());
        } else {
            return "";
        }
    }

    @Override
    public String maybeAddAutoLoginURL(String deepLink) {
        String dLink = deepLink;
        // Only links containing "/url/" are passed to HtmlUtils. For example, ".../url/abc" may be
        // rewritten, while ".../feed/abc" comes back unchanged. A null link throws
        // NullPointerException.
        if (deepLink.contains("/url/")) {
            dLink = HtmlUtils.mayBeAddAutoLoginUrl(this, deepLink);
        }

        return dLink;
    }

    @Override
    public String addAutoLoginURL(String deepLink) {
        // Unlike maybeAddAutoLoginURL, this always sends the link to HtmlUtils, whatever path it
        // has.
        return HtmlUtils.addAutoLoginUrl(Valderix.this, deepLink);
    }

    @Override
    public boolean getShouldMuteVideos() {
        return AppPreferences.getShouldMuteVideos(this);
    }

    @Override
    public void setShouldMuteVideos(boolean shouldMuteVideos) {
        AppPreferences.setShouldMuteVideos(this, shouldMuteVideos);
    }

    @Override
    public String getBuildFlavour() {
        return "prod";
    }

    @Override
    public void sendLocalyticsEvent(String eventName, Map<String, String> eventMap) {
        // Uses the AnalyticsManager singleton rather than the injected field, so it does not
        // depend on injection having run.
        AnalyticsManager.getInstance().sendEventToAnalytics(eventName, 101, eventMap);
    }

    @Override
    public boolean shouldAutoPlayVideo() {
        return AppPreferences.getShouldVideoAutoPlay(this);
    }

    @Override
    public void hitPixelApi(String pixelApi, String pixelKey, String pageTitle, String historyHref) {
        Utils.hitPixelAPI(pixelApi, pixelKey, pageTitle, historyHref, this);
    }

    @Override
    public String getProxyUrl(String videoUrl) {
        // Goes through getProxy, so the cache server is created on the first call and shared with
        // every other caller.
        return Valderix.getProxy(this).getProxyUrl(videoUrl);
    }

    @Override
    public String getDoctorUserName() {
        return AppPreferences.getDoctorUserName(this);
    }

    @Override
    public String getSessionId() {
        return AppPreferences.getAppSessionId(this);
    }

    @Override
    public ArrayList<String> getPollColorConfig() {
        return AppPreferences.getPollColorConfig(this);
    }

    @Override
    public android.support.v4.app.Fragment getOnlineConsultFragment() {
        // Returns a new fragment instance on every call.
        return new FragmentSCConsultationSettings();
    }

    @Override
    public Intent getBankActivity(boolean isOnboardingFlow) {
        Intent intent = new Intent(this, BankDetailListingActivity.class);
        // The extra tells the bank screen whether it opened during onboarding.
        intent.putExtra("isOnBoardingFlow", isOnboardingFlow);
        return intent;
    }

    @Override
    public String getDoctorCode() {
        return AppPreferences.getDoctorCode(this);
    }

    @Override
    public String getDoctorWhatsAppProfilePic() {
        return AppPreferences.getDoctorWhatsappPicUrl(this);
    }

    @Override
    public String getYouTubeKey() {
        return getString(R.string.YouTube_Key);
    }

    @Override
    public GetMembershipConfigResponse getMembershipConfig() {
        return AppPreferences.getMembershipConfigResponse(this);
    }

    @Override
    public GetUserMembershipSumaryResponse getUserMembershipSummary() {
        return AppPreferences.getUserMembershipSummaryResponse(this);
    }

}
