/*
 * Keeps the app's persisted settings, tokens, counters, sync times and cached server responses as
 * key/value pairs in two private SharedPreferences files, read and written through static getters
 * and setters keyed by fixed strings. Each call opens its file by name through the given Context,
 * so callers share state only through those files; apart from the two file names, no field holds
 * values between calls. Getters return a fixed fallback when a key is absent, so an unset key
 * cannot be told apart from one stored with the fallback value. Each file is wiped separately, by
 * clearAppPreferences or clearCleanableAppPreference. A few accessors do more: the session id
 * combines the clock with the stored user id, lists round-trip through a string set or JSON array
 * text, and membership responses are parsed through ParsingManager.
 */
package com.valderix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Static accessors over two SharedPreferences files. Every key lives in exactly one file, and its
 * getter must open the same file as its setter, because a key written to one file is never seen in
 * the other.
 * Almost every setter uses apply(). That updates the in-memory copy before returning, so a
 * getter called right afterwards in the same process already sees the new value, but the disk
 * write finishes later. Passing null to putString removes the key, so the getter then returns its
 * default.
 */
public abstract class AppPreferences {
    /**
     * Name of the main preferences file. It holds the tokens, doctor identity, counters, flags and
     * cached responses, and only clearAppPreferences wipes it. The field is not final, so
     * assigning it at runtime would point every accessor of this file at a differently named file,
     * and values written under the old name would no longer be read.
     */
    private static String Dental_App_PREF="com.mofirst.lybrtae.abcdef";
    /**
     * Name of the second preferences file, which holds session data, NUX state, media flags,
     * verification statuses and sync timestamps. clearCleanableAppPreference wipes it without
     * touching the main file. Like the main name it is a mutable static, so it must stay fixed for
     * the life of the process for getters to find what setters wrote.
     */
    private static String Dental_App_Cleanable_Pref="com.mofirst.valderix.noncleanble";

    // Session id is the current time joined with the doctor's user id
    public static void setAppSessionId(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // Example: with currentTimeMillis 1000 and a stored user id "42", the value is "1000_42".
        // With no user id stored, getDoctorUserid gives "" and the value is "1000_". The user id
        // is read at call time from the main file, so setDoctorUserid must run first for the
        // session id to carry it.
        String app_session_id = String.valueOf(System.currentTimeMillis()) + "_" +
                AppPreferences.getDoctorUserid(mContext);
        editor.putString("app_session_id",app_session_id);
        editor.apply();
    }

    /**
     * Returns "" until setAppSessionId has run, and again after clearCleanableAppPreference. The
     * id survives clearAppPreferences because it is stored in the second file.
     */
    public static String getAppSessionId(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getString("app_session_id", "");
    }

    public static void setDoctorWhatsappPicUrl(Context mContext,String doctorWhatsappPicUrl){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("doctor_whatsapp_pic_url",doctorWhatsappPicUrl);
        editor.apply();
    }


    /**
     * Returns "" when no URL is stored, so callers check for an empty string rather than null
     * before loading the picture.
     */
    public static String getDoctorWhatsappPicUrl(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getString("doctor_whatsapp_pic_url", "");
    }
    public static void setIsNetworkAllowed(Context mContext,boolean isNetworkAllowed){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // Written with putBoolean, so the key must be read back with getBoolean; SharedPreferences
        // throws ClassCastException when a key is read as a different type than it was stored.
        editor.putBoolean("network_allowed", isNetworkAllowed);
        editor.apply();
    }

    /**
     * Stores the steps as a string set, so duplicates collapse and order is not kept:
     * ["a","b","a"] comes back from getUserPendingNuxSteps as two entries, in no fixed order. A
     * null list makes the HashSet constructor throw before anything is written.
     */
    public static void setUserPendingNuxSteps(Context mContext, ArrayList<String> pendingNuxSteps){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // Copying into a fresh HashSet means later changes to the caller's list do not reach the
        // stored value.
        editor.putStringSet("user_pending_nux_steps",new HashSet<String>(pendingNuxSteps));
        editor.apply();
        // The saved flag is set in a second, separate edit after the steps are applied, so the two
        // keys are not written as one atomic change.
        setIsUserPendingNuxStepsSaved(mContext,true);
    }

    /**
     * Returns a new list on every call, empty when the key is absent or the second file was
     * cleared. Changing the returned list does not change what is stored.
     */
    public static ArrayList<String> getUserPendingNuxSteps(Context mContext){
        ArrayList<String> nuxSteps = new ArrayList<String>();
        SharedPreferences preferences = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Android requires that the set returned by getStringSet is not modified, which is why its
        // contents are copied into nuxSteps instead of being handed out.
        HashSet<String> hashSet = (HashSet<String>) preferences.getStringSet("user_pending_nux_steps", null);
        if(hashSet != null)
            nuxSteps.addAll(hashSet);
        return nuxSteps;
    }

    /**
     * Unlike the NUX steps, this list is stored as JSON array text, which keeps order and
     * duplicates: ["red","blue","red"] is stored as that three-element array and read back in the
     * same order by getPollColorConfig.
     */
    public static void setPollColorConfig(Context mContext, ArrayList<String> pendingNuxSteps){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();

        editor.putString("poll_color_config",new JSONArray(pendingNuxSteps).toString());
        editor.apply();
        setIsUserPendingNuxStepsSaved(mContext,true);
    }

    /**
     * Returns an empty list when the key is absent. When the stored text is not a JSON array, the
     * parse error is printed and the list comes back empty. If reading an element fails partway,
     * the elements added before it are kept, so callers get a shorter list rather than an
     * exception.
     */
    public static ArrayList<String> getPollColorConfig(Context mContext){
        ArrayList<String> nuxSteps = new ArrayList<String>();
        SharedPreferences preferences = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        String jsonString = preferences.getString("poll_color_config",null);
        if (jsonString == null) {
            return nuxSteps;
        }

        try {
            JSONArray array = new JSONArray(jsonString);
            // Elements are read by position, so the list order matches the order of the stored
            // array.
            for(int i=0;i<array.length();i++){
                nuxSteps.add(array.getString(i));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return nuxSteps;
    }

    public static void setIsUserPendingNuxStepsSaved(Context mContext,boolean isNuxStepsSaved){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_user_pending_nux_steps_saved", isNuxStepsSaved);
        editor.apply();
    }

    /**
     * Whatever the parameter is called, the argument is stored as doctor_username in the second
     * file.
     */
    public static void setDoctorUserName(Context mContext,String userVerificationStatus){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("doctor_username", userVerificationStatus);
        editor.apply();
    }
    public static String getDoctorUserName(Context mContext)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Falls back to "VFD" when nothing is stored, the same fallback used by
        // getUserVerificationStatus and getNetworkVerificationStatus. A caller cannot tell an
        // unset name from one stored as that text.
        return mSettings.getString("doctor_username", "VFD");
    }

    public static void setDoctorCode(Context mContext,String userVerificationStatus){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("doctor_code", userVerificationStatus);
        editor.apply();
    }
    public static String getDoctorCode(Context mContext)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Unlike most string getters here, the default is null rather than "", so callers must
        // null-check the code before using it.
        return mSettings.getString("doctor_code", null);
    }

    /**
     * Despite the parameter name, the flag is stored as should_mute_videos. getShouldMuteVideos
     * reports true until false is stored.
     */
    public static void setShouldMuteVideos(Context mContext,boolean isNetworkAllowed){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("should_mute_videos", isNetworkAllowed);
        editor.apply();
    }

    public static boolean getShouldMuteVideos(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getBoolean("should_mute_videos", true);
    }

    /**
     * Takes no value and always writes false. Once it has run, getShouldShowMessagesNux returns
     * false until the second file is cleared, because no accessor in this class writes true to
     * this key.
     */
    public static void setShouldShowMessagesNux(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("should_show_messages_nux", false);
        editor.apply();
    }

    public static boolean getShouldShowMessagesNux(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getBoolean("should_show_messages_nux", true);
    }

    public static void setShouldVideoAutoplay(Context mContext,boolean isAsked){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("should_video_autoplay", isAsked);
        editor.apply();
    }

    /**
     * Returns true until a value is stored. The getter name uses AutoPlay while the key stays
     * should_video_autoplay, and the setter and getter must keep using that exact key.
     */
    public static boolean getShouldVideoAutoPlay(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getBoolean("should_video_autoplay", true);
    }

    public static void setUserVerificationStatus(Context mContext,String userVerificationStatus){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("user_verification_status", userVerificationStatus);
        editor.apply();
    }

    public static String getUserVerificationStatus(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Returns "VFD" when no status is stored, so an unset status reads the same as one stored
        // with that text.
        return mSettings.getString("user_verification_status", "VFD");
    }

    public static void setNetworkVerificationStatus(Context mContext,String networkVerificationStatus){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("network_verification_status", networkVerificationStatus);
        editor.apply();
    }
    public static String getNetworkVerificationStatus(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Shares the "VFD" fallback with the user verification status, but reads its own key, so
        // each status is set and cleared separately.
        return mSettings.getString("network_verification_status", "VFD");
    }

    public static void setIsGrowAllowed(Context mContext,boolean isGrowAllowed){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_grow_allowed", isGrowAllowed);
        editor.apply();
    }
    public static boolean getIsGrowAllowed(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        // Defaults to true, so the feature reads as allowed until false is stored or after the
        // second file is cleared.
        return mSettings.getBoolean("is_grow_allowed",true);
    }

    public static void setIsBankDetailAvailable(Context mContext,boolean isBankDetailAvailable){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_bank_detail_available", isBankDetailAvailable);
        editor.apply();
    }
    public static boolean isBankDetailAvailable(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        // Defaults to false: bank details count as unavailable until
        // setIsBankDetailAvailable(true) has run.
        return mSettings.getBoolean("is_bank_detail_available",false);
    }


    /**
     * Always writes false. isFirstTimeAfterLogin reads true until this runs, then false until
     * clearCleanableAppPreference removes the key, after which it reads true again.
     */
    public static void setFirstTimeAfterLogin(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("first_time_after_login",false);
        editor.apply();
    }
    public static boolean isFirstTimeAfterLogin(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getBoolean("first_time_after_login",true);
    }

    public static void setUnseenNotificationCount(Context mContext, int unseenNotificationCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // Keys are case-sensitive, so this mixed-case key must be spelled identically in the
        // getter. The value is written with putInt and must be read with getInt.
        editor.putInt("unseen_Notification_Count", unseenNotificationCount);
        editor.apply();

    }
    public static int getUnseenNotificationCount(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getInt("unseen_Notification_Count",0);
    }

    /**
     * Despite the parameter name, the int is stored as doctor_clinic_count. getDoctorClinicCount
     * returns 0 when nothing is stored, the same value it returns when zero was written.
     */
    public static void setDoctorClinicCount(Context mContext, int unseenNotificationCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("doctor_clinic_count", unseenNotificationCount);
        editor.apply();

    }
    public static int getDoctorClinicCount(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getInt("doctor_clinic_count",0);
    }


    public static void setNumICSSInvitesDone(Context mContext, int numberICSSInviteCompleted) {
        // The ICSS counters and flags live in the main file, so they survive
        // clearCleanableAppPreference and are reset only by clearAppPreferences.
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("num_icss_invites", numberICSSInviteCompleted);
        editor.apply();
    }
    public static int getNumICSSInvitesDone(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getInt("num_icss_invites",0);
    }
    public static void setIsDatabaseEmpty(Context mContext,boolean isDatabaseEmpty){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("isDatabaseEmpty", isDatabaseEmpty);
        editor.apply();
    }

    public static void setAllExpense(Context mContext, boolean isGetAllExpense)
    {
        // This flag goes to the second file, unlike the setters on either side of it, so
        // clearCleanableAppPreference removes it and clearAppPreferences does not.
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("isGetAllExpense", isGetAllExpense);
        editor.apply();
    }

    public static void setNumICSSDone(Context mContext, int numberSyncCompleted) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // num_icss and num_icss_invites are separate keys. This writes num_icss, which
        // getNumOfICSSDone reads back as 0 when unset.
        editor.putInt("num_icss", numberSyncCompleted);
        editor.apply();
    }
    public static int getNumOfICSSDone(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getInt("num_icss",0);
    }
    public static void setIsICSSDone(Context mContext, boolean hasSyncCompleted) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_icss_done", hasSyncCompleted);
        editor.apply();
    }

    public static void setIsICSSFromServ(Context mContext, boolean isSyncEnabledFromServer) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_icss_from_serv", isSyncEnabledFromServer);
        editor.apply();
    }

    public static void setIsPaidUser(Context mContext,boolean isPaid){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_paid",isPaid);
        editor.apply();
    }
    public static void setShortURL(Context mContext,String shortURL){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("shortURL",shortURL);
        editor.apply();
    }
    public static String getShortURL(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns "" when no short URL is stored; the value is kept exactly as passed, with no
        // validation.
        return mSettings.getString("shortURL","");
    }

    public static boolean getIsPaidUser(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to true when is_paid was never written or the main file was cleared, so the
        // user reads as paid until setIsPaidUser(false) runs.
        return mSettings.getBoolean("is_paid",true);
    }
    public static void setDefaultClinicLocationId(Context mContext, String defaultClinicLocationId)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("default_clinic_location_id", defaultClinicLocationId);
        editor.apply();
    }

    public static String getDefaultClinicLocationId(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns "" when no default clinic location is stored; callers needing a real id must
        // check for the empty string.
        return mSettings.getString("default_clinic_location_id","");
    }

    public static String getSelectedClinicLocationId(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Reads selected_clinic_location_id, a key separate from default_clinic_location_id. Each
        // returns "" when unset, and neither falls back to the other.
        return mSettings.getString("selected_clinic_location_id","");
    }
    /**
     * The clinic list is kept as one string exactly as passed; nothing here parses it, so readers
     * of getMulticlinicList must parse it themselves and handle "" for the unset case.
     */
    public static void setMulticlinicList(Context mContext, String operatingClinicLocationSROs)
    {

        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("multiclinic_list",operatingClinicLocationSROs);
        editor.apply();
    }

    public static String getMulticlinicList(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getString("multiclinic_list","");
    }
    public static boolean isWriteActionAllowed(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Write actions read as allowed until setIsWriteActionAllowed stores false, and again
        // after clearAppPreferences.
        return mSettings.getBoolean("is_write_action_allowed",true);
    }
    public static void setIsWriteActionAllowed(Context mContext, boolean value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_write_action_allowed",value);
        editor.apply();
    }

    public static void setAppOpenTime(Context mContext, String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("app_opened",value);
        editor.apply();
    }
    public static void setIsInvitesSent(Context mContext, boolean value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_invites_sent",value);
        editor.apply();
    }

    public static boolean getCallerIdOption(Context mContext){
        final SharedPreferences preferences = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Reads the generic key is_enabled with default true. setCallerIdOption writes the same
        // key in the same file, so no other accessor in the main file may reuse that key name.
        return preferences.getBoolean("is_enabled", true);
    }

    public static void setCallerIdOption(Context mContext, boolean value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_enabled",value);
        editor.apply();
    }

   public static void setPublicProfileCreated(Context mContext, boolean value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_publicprofile_created",value);
        editor.apply();
    }
   public static void setIsHomeTour(Context mContext, boolean value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_show_home",value);
        editor.apply();
    }

    public static String getAuthToken(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns "" when no token is stored. The token lives in the main file, so
        // clearCleanableAppPreference leaves it in place and only clearAppPreferences removes it.
        return mSettings.getString("auth_token","");
    }
    public static void setAuthToken(Context mContext,String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("auth_token",value);
        edit.apply();
    }

    public static String getUpecToken(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Getter and setter speak of a token, but the key is upec_code; both must keep that exact
        // key.
        return mSettings.getString("upec_code","");
    }

    public static void setUpecToken(Context mContext,String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("upec_code", value);
        edit.apply();
    }

    public static String getUserDetails(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Reads user_data from the main file and returns "" when nothing is stored. This key is
        // distinct from user_profile_data, which the profile accessors below use.
        return mSettings.getString("user_data","");
    }


    public static String getUserProfileDetails(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getString("user_profile_data","");
    }

    public static void setUserProfileDetails(Context mContext,String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("user_profile_data", value);
        edit.apply();
    }

    /**
     * Removes every key in the main file, including the auth token, doctor ids and registration
     * flags, and leaves the second file untouched. A full reset needs clearCleanableAppPreference
     * as well. apply makes the empty state visible to getters at once.
     */
    public static void clearAppPreferences(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.clear().apply();
    }

    /**
     * Removes every key in the second file only: session id, NUX steps, media and verification
     * flags, sync times and the city sync time. Main-file values such as the auth token survive.
     */
    public static void clearCleanableAppPreference(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear().apply();
    }
    public static String getPatientListUpdateTime(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Timestamps here are opaque strings: "" means none is stored, and no format is checked on
        // either write or read.
        return mSettings.getString("update_patient_list", "");
    }

    public static void setPatientListUpdateTime(Context mContext, String timestamp){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("update_patient_list", timestamp);
        editor.apply();
    }

    public static void setShortCutCreated(Context mContext, boolean created){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("shortcutcreated", created);
        editor.apply();
    }

    /**
     * swan_config and static_resource_config are cached as raw strings in the second file. Their
     * getters return "" when absent, and nothing here parses them.
     */
    public static void setSwanConfig(Context mContext,String swanConfig){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("swan_config", swanConfig);
        editor.apply();
    }

    public static String getSwanConfig(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getString("swan_config", "");
    }

    public static void setStaticResourceConfig(Context mContext,String staticResourceConfig){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("static_resource_config", staticResourceConfig);
        editor.apply();
    }

    public static String getStaticResourceConfig(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getString("static_resource_config", "");
    }

    public static void setMasterUpdateTime(Context mContext, String timestamp){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("update_time_master", timestamp);
        editor.apply();
    }
    public static String getMasterUpdateTime(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getString("update_time_master", "");
    }

    public static void setBasicGraphData(Context mContext, String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // The three graph data strings live in the main file, so they survive
        // clearCleanableAppPreference. Each getter returns "" when unset.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("graph_basic", value);
        editor.apply();
    }

    public static String getBasicGraphData(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("graph_basic", "");
    }

    public static void setIndependantGraphData(Context mContext, String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("graph_independant", value);
        editor.apply();
    }

    public static String getIndependantGraphData(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("graph_independant", "");
    }

    public static void setDependantGraphData(Context mContext, String value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("graph_dependant", value);
        editor.apply();
    }

    public static String getDependantGraphData(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("graph_dependant", "");
    }


    public static void setMasterDataLastCheckedTime(Context mContext,long value){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // This check time is a long in the second file, whereas the medicine sync times further
        // down are strings under different keys; the two kinds of value are not interchangeable.
        editor.putLong("master_data_last_check_time",value);
        editor.apply();

    }

    public static void setAllClinicMedicineLastUpdateTime(Context mContext, long timeInMillis)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("allClinicMedicineLastUpdatedTime", timeInMillis);
        editor.apply();
    }

    public static long getAllClinicMedicineLastUpdateTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Returns 0 when the time was never set or after clearCleanableAppPreference; any real
        // timestamp compares as newer than that.
        return mSettings.getLong("allClinicMedicineLastUpdatedTime", 0);
    }

    public static void setAllClinicMedicineGroupLastUpdateTime(Context mContext, long timeInMillis)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("allClinicMedicineGroupLastUpdatedTime", timeInMillis);
        editor.apply();
    }


    public static long getAllClinicMedicineGroupLastUpdateTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        return mSettings.getLong("allClinicMedicineGroupLastUpdatedTime", 0);
    }

    public static void setAllConsultantsLastUpdateTime(Context mContext, long timeInMillis)
    {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("allConsultantLastUpdatedTime", timeInMillis);
        editor.apply();
    }

    public static long getAllConsultantsLastUpdateTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        // Returns 0 until a consultant update time is stored. Like the two medicine update times,
        // it lives in the second file.
        return mSettings.getLong("allConsultantLastUpdatedTime", 0);
    }

    /**
     * The parameter order here is value first, then context, the reverse of most setters. The flag
     * goes to the main file under sendSMSOnCreateAppointment.
     */
    public static void setSMSOnAppointCreated(boolean checked, Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("sendSMSOnCreateAppointment", checked);
        editor.apply();
    }

    public static boolean getIsAllowedToShowNotifications(Context context){
        final SharedPreferences sharedPreferences = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to true, so notifications read as allowed unless the key has been stored as
        // false.
        return sharedPreferences.getBoolean("is_allowed_to_show_notifications",true);
    }

    public static void setIsComposeTipNotificationShown(boolean isComposeTipNotificationShown, Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_compose_tip_notification_shown", isComposeTipNotificationShown);
        editor.apply();
    }

    public static boolean getIsComposeTipNotificationShown(Context context){
        final SharedPreferences sharedPreferences = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to false, so the tip notification counts as not yet shown until the setter
        // stores true.
        return sharedPreferences.getBoolean("is_compose_tip_notification_shown",false);
    }

    public static void setIsComposerHelpShown(boolean isComposerHelpShown, Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_composer_help_shown", isComposerHelpShown);
        editor.apply();
    }

    public static boolean getIsComposerHelpShown(Context context){
        final SharedPreferences sharedPreferences = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("is_composer_help_shown",false);
    }

    public static boolean getIsTipCachingAllowed(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to false, so tip caching reads as off unless the key has been stored as true.
        return mSettings.getBoolean("is_tip_caching_allowed",false);
    }

    public static void setLastSchduledTipDate(Context mContext, String lastScheduledTipDate){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("date_last_tip_scheduled", lastScheduledTipDate);
        editor.apply();
    }

    /**
     * Returns "" when no date is stored. The getter and setter both spell Schduled, and the key is
     * date_last_tip_scheduled; all three must change together.
     */
    public static String getLastSchduledTipDate(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getString("date_last_tip_scheduled","");
    }

    public static void setDefaultValderixCut(double valderixCut, Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        // The double is narrowed to float because SharedPreferences has no double type. For
        // example, 12.3456789 is stored as about 12.345679, so getDefaultValderixCut may not
        // return exactly what was passed.
        edit.putFloat("valderix_default_commision", (float) valderixCut);
        edit.apply();
    }
    public static Float getDefaultValderixCut(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns a boxed Float that is never null here, because getFloat yields either the stored
        // value or 0.
        return mSettings.getFloat("valderix_default_commision",0);

    }

    public static void setDoctorPersonUid(String uid, Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("doctor_person_id",uid);
        edit.apply();
    }

    public static String getDoctorPersonUid(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getString("doctor_person_id","");
    }
    public static void setDoctorUserid(Context context,String uid){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        // String.valueOf on a null argument returns the text "null", so this setter stores that
        // four-letter text instead of removing the key. getDoctorUserid then returns "null", and
        // setAppSessionId would build "1000_null".
        edit.putString("doctor_user_id",String.valueOf(uid));
        edit.apply();
    }

    public static String getDoctorUserid(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns "" when unset. setAppSessionId reads this value, so the session id only carries
        // the user id if it is built after the id is stored.
        return mSettings.getString("doctor_user_id","");
    }

    public static void saveGCMRegId(String regId,Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("gcm_id",regId);
        edit.apply();
    }

    public static String getGCMRegId(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns "" when no registration id is stored; saveGCMRegId takes the id first and the
        // context second.
        return mSettings.getString("gcm_id","");
    }

    public static void setQnAInviteSent(boolean isQnAInvited,Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putBoolean("isQnAInviteSent",isQnAInvited);
        edit.apply();
    }

    public static void setNumberOfPatientsAlreadyAdded(Context mContext, int numberOfPatientsAdded) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("num_patients_already_added", numberOfPatientsAdded);
        editor.apply();
    }
    public static int getNumberOfPatientsAlreadyAdded(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        // The patient counts live in the second file and read as 0 when unset or after
        // clearCleanableAppPreference.
        return mSettings.getInt("num_patients_already_added",0);
    }
    public static void setNumberOfPatientsTotalPresent(Context mContext, int numberOfPatientsTotalPresent) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("num_patients_total", numberOfPatientsTotalPresent);
        editor.apply();
    }

    public static int getNumberOfPatientsTotalPresent(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getInt("num_patients_total",0);
    }


    public static void setLastSyncTimeOfPatients(Context mContext, String lastSyncTimeOfPatients) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // The patient sync time is written under last_sync_time_patients. The medicine and
        // medicine-group sync times use their own keys, and each getter returns "" when unset.
        editor.putString("last_sync_time_patients", lastSyncTimeOfPatients);
        editor.apply();
    }

    public static String getMedicinesLastSyncTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getString("last_sync_time_medicines","");
    }

    public static void setMedicinesLastSyncTime(Context mContext, String lastSyncTimeMedicines) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("last_sync_time_medicines", lastSyncTimeMedicines);
        editor.apply();
    }

    public static String getMedicineGroupsLastSyncTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        return mSettings.getString("last_sync_time_medicine_groups","");
    }

    public static void setMedicineGroupsLastSyncTime(Context mContext, String lastSyncTimeMedicineGroups) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("last_sync_time_medicine_groups", lastSyncTimeMedicineGroups);
        editor.apply();
    }

    public static void setUserDetailsLastSyncTime(Context mContext, String lastSyncTimeUserDetails) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_Cleanable_Pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("last_sync_time_user_details", lastSyncTimeUserDetails);
        editor.apply();
    }
    public static void setDoctorMaxConsultationFee(int maxConsultationFee, Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        // The key dotor_max_consultation_fee is spelled the same way in both setter and getter.
        // Changing the spelling on one side would make the getter fall back to 0 and lose the
        // stored value.
        editor.putInt("dotor_max_consultation_fee", maxConsultationFee);
        editor.apply();
    }

    public static int getDoctorMaxConsultationFee(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        return mSettings.getInt("dotor_max_consultation_fee",0);
    }

    public static void setDoctorOnlineConsultationCharges(Context mContext, int doctorOnlineConsultationCharges) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("doctor_online_consultation_charges", doctorOnlineConsultationCharges);
        editor.apply();
    }

    public static int getDoctorOnlineConsutationCharges(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns 0 when unset. The getter is named Consutation while the setter is named
        // Consultation; both use the key doctor_online_consultation_charges.
        return mSettings.getInt("doctor_online_consultation_charges",0);
    }

    public static void setPaymentForFieldsResponse(Context mContext,String listPaymentForFields){
        // Rejects null and "" by throwing NullPointerException before the file is opened, so
        // nothing is written and any earlier value stays. Because of this check, only
        // clearAppPreferences can remove the key.
        if(listPaymentForFields == null || listPaymentForFields.length() == 0){
            throw new NullPointerException("the payment for fields cannot be null");
        }
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("doctor_payment_for_fields",listPaymentForFields);
        editor.apply();
    }

    /**
     * Returns null in three cases: the key is absent or "", the text is not a JSON array, or the
     * array is empty. For ["fee","visit"] it returns a two-element list in that order. If reading
     * an element fails midway, the list built so far is returned.
     */
    public static List<String> getPaymentForFields(Context mContext){
        List<String> paymentForFields = null;
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        String paymentForFieldsStr = mSettings.getString("doctor_payment_for_fields",null);
        // TextUtils.isEmpty treats both null (key absent) and "" as empty, so neither reaches the
        // JSON parser.
        if(TextUtils.isEmpty(paymentForFieldsStr)){
            return  null;
        }
        try {
            JSONArray paymentForFieldsArr = new JSONArray(paymentForFieldsStr);
            // An empty array leaves paymentForFields null rather than an empty list, so callers
            // must null-check even after a successful parse.
            if (paymentForFieldsArr.length() != 0) {
                paymentForFields = new ArrayList<>();
                for (int i = 0; i < paymentForFieldsArr.length(); i++) {
                    paymentForFields.add(paymentForFieldsArr.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paymentForFields;
    }

    public static void setNotificationVibrationState(boolean shouldVibrate,Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("notification_vibration_state",shouldVibrate);
        editor.apply();
    }

    public static boolean getNotificationVibrationState(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to true: notifications read as vibrating until false is stored.
        return mSettings.getBoolean("notification_vibration_state",true);
    }

    public static boolean getIsDoctorScheduleEnabled(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // Defaults to false, so the doctor schedule reads as disabled until
        // setIsDoctorScheduleEnabled(true) has run.
        return mSettings.getBoolean("is_doctor_schedule_enabled", false);
    }

    public static void setIsDoctorScheduleEnabled(boolean isDoctorScheduleEnabled,Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("is_doctor_schedule_enabled",isDoctorScheduleEnabled);
        editor.apply();
    }

    public static void setIsInstantConnectEnabled(boolean isInstantConnectEnabled,Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("icEnabled",isInstantConnectEnabled);
        editor.apply();
    }

    /**
     * Package-private, so only code in com.valderix.utils can set icEnabledVisible. It is a
     * separate key from icEnabled.
     */
    static void setIsInstantConnectVisible(boolean isInstantConnectVisible,Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("icEnabledVisible",isInstantConnectVisible);
        editor.apply();
    }

    /**
     * The parameter is a boxed Boolean. Passing null makes the unboxing for putBoolean throw
     * NullPointerException before anything is written.
     */
    public static void setServerRegDone(Boolean isServerReg,Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putBoolean("is_server_reg",isServerReg);
        edit.apply();
    }

    public static boolean isServerRegDone(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns false until setServerRegDone(true) has run, and again after clearAppPreferences.
        return mSettings.getBoolean("is_server_reg",false);
    }

    public static void setDefaultSelectedHomeScreen(int defaultSelectedHomeScreen,Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("default_selected_index",defaultSelectedHomeScreen);
        editor.apply();
    }

    public static int getDefaultSelectedHomeScreen(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns index 0 when no home screen has been chosen or after clearAppPreferences.
        return mSettings.getInt("default_selected_index",0);
    }

    /**
     * Package-private, like the referral and panel setters below, so these flags can only be
     * written from within com.valderix.utils. The matching getters are public.
     */
    static void setAccountStateInformation(Context mContext, boolean isSyncDone) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("account_information_sync_done",isSyncDone);
        editor.apply();
    }

    static void setReferralCode(Context mContext,String referralCode){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("account_information_refrral_code",referralCode);
        editor.apply();
    }

    public static String getReferralCode(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // Returns "" when no referral code is stored. The key is spelled
        // account_information_refrral_code on both sides and must stay that way.
        return mSettings.getString("account_information_refrral_code", "");
    }

    /**
     * Unlike the other setters, this one uses commit(), which writes to disk on the calling thread
     * and blocks until it is done. Its boolean result is not used.
     */
    public static void setRoiSummaryData(Context mContext, String roiData) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("roi_summary_data",roiData);
        editor.commit();
    }
    public static String getRoiSummaryData(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("roi_summary_data","");
    }

    static void setReferralAmount(Context mContext,int amount){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("account_information_referral_amount",amount);
        editor.apply();
    }

    static void setShowEnquiryPanel(Context mContext,boolean showEnquiry){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("show_enquiry_panel",showEnquiry);
        editor.apply();
    }

    static void setShowContentPanel(Context mContext,boolean showEnquiry){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("show_content_panel",showEnquiry);
        editor.apply();
    }

    public static boolean getShowContentPanel(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Defaults to false, so the content panel reads as hidden until setShowContentPanel stores
        // true.
        return mSettings.getBoolean("show_content_panel",false);
    }


    public static void setRateLastSyncTime(Context mContext,long syncTime){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("show_rate_last_sync_time",syncTime);
        editor.apply();
    }

    public static long getRateLastSyncTime(Context mContext){
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF,Context.MODE_PRIVATE);
        // Returns 0 when no rate sync time is stored in the main file.
        return mSettings.getLong("show_rate_last_sync_time",0l);
    }

    public static void setPendingEnquiryIblCount(Context mContext, int enquiryCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("pending_enquiry_ibl_count", enquiryCount);
        editor.apply();
    }

    public static int getPendingEnquiryIblCount(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // The pending counts all live in the main file and read as 0 when unset.
        return mSettings.getInt("pending_enquiry_ibl_count", 0);
    }

    public static void setPendingEnquiryPiCount(Context mContext, int enquiryCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("pending_enquiry_pi_count", enquiryCount);
        editor.apply();
    }

    public static int getPendingEnquiryPiCount(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getInt("pending_enquiry_pi_count", 0);
    }

    public static void setPendingContentCount(Context mContext, int enquiryCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("pending_content_count", enquiryCount);
        editor.apply();
    }

    public static void setPendingPrivateCount(Context mContext, int enquiryCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("pending_private_count", enquiryCount);
        editor.apply();
    }

    public static int getPendingPrivateCount(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getInt("pending_private_count", 0);
    }

    /**
     * Writes to the second file under show_rate_last_sync_time, so clearCleanableAppPreference
     * removes this value. The parameter order is time first, then context.
     */
    public static void setLastCitySyncTime(long time,Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_Cleanable_Pref,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putLong("show_rate_last_sync_time",time);
        edit.apply();
    }

    public static String getSupportCall(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // Returns the literal fallback number when support_call is not stored in the main file.
        return mSettings.getString("support_call", "+910000000000");
    }

    public static boolean showDropEnquiryNux(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // Reads true until setDropEnquiryNux stores false. The key lives in the main file, so
        // clearAppPreferences makes it read true again.
        return mSettings.getBoolean("show_drop_enquiry_nux", true);
    }

    public static void setDropEnquiryNux(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putBoolean("show_drop_enquiry_nux", false);
        edit.apply();
    }

    public static long getContactLastSyncTime(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("contact_last_sync_time", 0);
    }

    /**
     * Stores the current time itself instead of taking a value, so a call simply marks "synced
     * now". getContactLastSyncTime returns 0 until the first call.
     */
    public static void setContactLastSyncTime(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putLong("contact_last_sync_time", System.currentTimeMillis());
        edit.apply();
    }

    public static String getRegisteredMobileNumber(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        // Returns "" when no mobile number is stored; the number is kept exactly as passed.
        return mSettings.getString("registered_mobile_number", "");
    }

    public static void setRegisteredMobileNumber(Context context, String mobile){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("registered_mobile_number", mobile);
        edit.apply();
    }

    /**
     * Reads the stored text, or "" when it is absent, and parses it with ParsingManager.doParsing.
     * Any exception during parsing is printed and null is returned. What an unset key yields
     * depends on how doParsing handles an empty string.
     */
    public static GetUserMembershipSumaryResponse getUserMembershipSummaryResponse(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        GetUserMembershipSumaryResponse getMembershipSummaryResponse = null;
        try {
            getMembershipSummaryResponse = ParsingManager.doParsing(GetUserMembershipSumaryResponse.class, mSettings.getString("user_membership_summary_response", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getMembershipSummaryResponse;
    }

    /**
     * Despite the parameter name, this stores the raw membership summary text that
     * getUserMembershipSummaryResponse parses. If that parse throws, the getter returns null.
     */
    public static void setUserMembershipSummaryResponse(Context context, String mobile){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("user_membership_summary_response", mobile);
        edit.apply();
    }

    /**
     * Works like getUserMembershipSummaryResponse but reads membership_config_response and parses
     * it into GetMembershipConfigResponse. A parse exception is printed and turned into null.
     */
    public static GetMembershipConfigResponse getMembershipConfigResponse(Context context){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        GetMembershipConfigResponse getMembershipConfigResponse = null;
        try {
            getMembershipConfigResponse = ParsingManager.doParsing(GetMembershipConfigResponse.class, mSettings.getString("membership_config_response", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getMembershipConfigResponse;
    }

    /**
     * Stores the raw config text as passed, under the key that getMembershipConfigResponse reads.
     * Null removes the key.
     */
    public static void setMembershipConfigResponse(Context context, String mobile){
        SharedPreferences mSettings = context.getSharedPreferences(Dental_App_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSettings.edit();
        edit.putString("membership_config_response", mobile);
        edit.apply();
    }

}
