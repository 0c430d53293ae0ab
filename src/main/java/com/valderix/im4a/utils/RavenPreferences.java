/*
 * Static accessors that read and write single values in one private SharedPreferences file, so
 * chat, video-call, contact-sync, verification and reminder state is shared between screens and
 * kept across launches. Each getter opens the file and returns the stored value, or a fixed
 * default (0, false, true or an empty string) when the key is absent. Each setter writes one key
 * through apply(), so the in-memory value changes at once and the disk write happens later.
 * Timestamp setters stamp the current wall-clock milliseconds themselves. The recommend-id helpers
 * keep a comma-joined list in one string, and the session summary map is read as JSON from a
 * second preferences file.
 */
package com.valderix.im4a.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import com.valderix.im4a.Constants.AnalyticsConstants;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so it is used through the class name and not
 * instantiated directly.
 */
public abstract class RavenPreferences {

    /**
     * Name of the preferences file used by every accessor here except getDoctorSessionSummaryMap,
     * which opens its own file; clearAppPreferences wipes only this one.
     */
    private static String RAVEN_PREF = "com.valderix.core.raven_pref";
    /**
     * Returns 0 until setUnreadGoodMDChatCount has stored a value; the count is stored as given,
     * with no range check.
     */
    public static int getUnreadGoodMDChatCount(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getInt("unread_goodmd_chat_count", 0);
    }

    public static void setUnreadGoodMDChatCount(Context mContext,
                                                int unreadChatCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("unread_goodmd_chat_count", unreadChatCount);
        // apply() updates the in-memory preferences at once, so a following getter in the same
        // process sees the new value, while the disk write is queued in the background and reports
        // no failure.
        editor.apply();

    }
    /**
     * Stores its first argument under current_goodmd_chat_conversation_code;
     * getCurrentGoodmdChatConversationCode returns it, or an empty string when nothing was stored.
     */
    public static void setCurrentGoodmdChatConversationCode(String alreadyAnsweredQuestionCodes, Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("current_goodmd_chat_conversation_code", alreadyAnsweredQuestionCodes);
        editor.apply();
    }

    public static String getCurrentGoodmdChatConversationCode(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("current_goodmd_chat_conversation_code", "");
    }

    /**
     * Epoch milliseconds of the last recorded contact sync; 0 means setLastContactSyncTime has not
     * run since install or since the last clearAppPreferences, so now minus this value equals the
     * whole current epoch time.
     */
    public static long getLastContactSyncTime(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("last_contact_sync_time", 0);
    }

    /**
     * Takes no time argument: the stamp is System.currentTimeMillis() at the moment of the call,
     * so it must be called when the sync actually happens.
     */
    public static void setLastContactSyncTime(Context mContext) {

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("last_contact_sync_time", System.currentTimeMillis());
        editor.apply();
    }
    /**
     * Uses a separate key from the sync time, so a cancel and a completed sync are tracked
     * independently; 0 means no cancel was recorded.
     */
    public static long getLastContactSyncCancelTime(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("last_sync_contact_cancel_time", 0);
    }
    public static void setLastContactSyncCancelTime(Context mContext) {

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("last_sync_contact_cancel_time", System.currentTimeMillis());
        editor.apply();
    }

    public static String getAlreadyAnsweredQuestionCodes(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("open_already_answered", "");
    }

    /**
     * Defaults to true, so the rating prompt counts as allowed until false is stored under
     * is_rate_doctor_valderix_allowed_show.
     */
    public static boolean getIsRateValderixAllowedToShow(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("is_rate_doctor_valderix_allowed_show", true);
    }


    /**
     * Defaults to false and reads a different key from getIsRateValderixAllowedToShow, so the two
     * flags change independently.
     */
    public static boolean getIsRateValderixActionCompleted(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("is_doctor_valderix_done", false);
    }

    /**
     * The flag lives in preferences, so a true value left when the process dies is still true on
     * the next launch until it is rewritten.
     */
    public static void setIsOnGoodMDChatListScreen(boolean isOnGoodMDChatListScreen, Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("is_on_goodmd_chatlist_screen", isOnGoodMDChatListScreen);
        editor.apply();
    }

    public static boolean isOnGoodMDChatListScreen(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("is_on_goodmd_chatlist_screen", false);
    }

    /**
     * The boolean argument is stored as given under should_refresh_goodmd_chat_list, the key
     * shouldRefreshGoodMDChatListScree reads with a false default.
     */
    public static void setShouldRefreshGoodMDChatListScreen(boolean isOnGoodMDChatListScreen, Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("should_refresh_goodmd_chat_list", isOnGoodMDChatListScreen);
        editor.apply();
    }

    public static boolean shouldRefreshGoodMDChatListScree(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("should_refresh_goodmd_chat_list", false);
    }

    /**
     * Appends by reading the whole list and writing it back with a comma in front of the new id,
     * so the string starts with a comma: adding 42 to an empty list stores ",42", then adding 7
     * stores ",42,7". Existence is not checked first, so adding an id twice stores it twice.
     */
    public static void addRecommendIDIntoPref(String id, Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        String ids = getAllRecommendIds(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("comma_seperated_ids", ids + "," + id);
        editor.apply();
    }

    private static String getAllRecommendIds(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("comma_seperated_ids", "");
    }

    /**
     * The id is matched against whole comma-separated entries of the stored string, not as a
     * plain substring.
     */
    public static boolean checkIfRecommendIdExists(String id, Context context) {
        String ids = getAllRecommendIds(context);
        // The trailing comma lets the last entry match like the others: with ",42,7" stored, id 7
        // searches ",42,7," for ",7," and is found, while id 4 searches for ",4," and is not, even
        // though "4" occurs inside "42".
        return (ids + ",").contains("," + id + ",");
    }

    /**
     * Stores sessionStarted as given under is_video_session_ended; any exception from opening or
     * editing the preferences is printed and swallowed, so the caller gets no signal that the
     * write did not happen.
     */
    public static void setVideoCallSessionStatus(Context mContext, boolean sessionStarted) {
        try {
            SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("is_video_session_ended", sessionStarted);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setCurrentActiveSessionInProgress(Context mContext, String currentActiveSessionInProgress) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("current_active_session_in_progress", currentActiveSessionInProgress);
        editor.apply();
    }

    /**
     * Reads the key userVerificationStatus written by setDoctorVerificationStatus, returning an
     * empty string before any status is saved.
     */
    public static String getDoctorVerificationStatus(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("userVerificationStatus", "");
    }

    public static void setDoctorVerificationStatus(Context mContext, String doctorVerificationStatus) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("userVerificationStatus", doctorVerificationStatus);
        editor.apply();
    }

    /**
     * Stored under the camel-case key medicalRegistrationNumber; any read of this value must use
     * that exact key.
     */
    public static void setDoctorMedicalRegistrationNumber(Context mContext, String medicalRegistrationNumber) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("medicalRegistrationNumber", medicalRegistrationNumber);
        editor.apply();
    }

    /**
     * Removes every key in the RAVEN_PREF file, so all getters here fall back to their defaults
     * afterwards (getIsRateValderixAllowedToShow and showNewsFeedNux become true again, counters
     * and times become 0); the separate analytics session summary file is left as it was.
     */
    public static void clearAppPreferences(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.clear().apply();

    }
    /**
     * Like setVideoCallSessionStatus, any exception is printed and swallowed.
     */
    public static void setVideoFeedBackPending(Context mContext, boolean isPending) {
        try {
            SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("video_consultation_feedback_pending", isPending);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setCurrentVideoConsultationCode(Context mContext, String videoCode) {
        try {
            SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("video_consultation_code", videoCode);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Reads the video_consultation_code key written by setCurrentVideoConsultationCode, returning
     * an empty string when none is stored.
     */
    public static String getVideoConultationCode(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("video_consultation_code","");
    }
    public static void setDoctorMRNRequiredStatus(Context mContext, boolean isDoctorMRNRequied) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("mrnrequired", isDoctorMRNRequied);
        editor.apply();
    }

    /**
     * Has no value parameter: every call stores false under show_answer_rate_dialog.
     */
    public static void setShowRateAnswerDialog(Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("show_answer_rate_dialog", false);
        editor.apply();
    }

    /**
     * current_chat_conversation_code and current_goodmd_chat_conversation_code are separate keys,
     * so setting one conversation code leaves the other unchanged.
     */
    public static String getCurrentChatConversationCode(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getString("current_chat_conversation_code","");
    }

    public static void setCurrentChatConversationCode(String conversationCode,Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("current_chat_conversation_code", conversationCode);
        editor.apply();
    }

    /**
     * Rebuilds per-session analytics counters from a JSON object stored as a string in its own
     * preferences file, whose file name and key are both analytics_doctor_session_summary_map.
     * Values come back as strings, and this method does not write the map back.
     */
    public static Map<String, String> getDoctorSessionSummaryMap(Context mContext) {
        Map<String, String> doctorSesionSummaryMap = new ArrayMap<>();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences("analytics_doctor_session_summary_map", Context.MODE_PRIVATE);
        if(sharedPrefs != null) {
            try {
                // A missing key falls back to "{}", which parses to an empty object and so leads
                // to the zero defaults below.
                String jsonString = sharedPrefs.getString("analytics_doctor_session_summary_map", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Each JSON value must be a string: a number or nested object throws
                    // ClassCastException, which the catch swallows while keeping the entries
                    // already read; if at least one entry was read, the defaults are skipped and
                    // the map stays partial.
                    String value = (String) jsonObject.get(key);
                    doctorSesionSummaryMap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Defaults are filled only when nothing was read: one "Write Answer <type> : " counter for
        // each AnalyticsConstants.QuestionType value plus nine fixed labels, every value the
        // string "0". With three question types, for example, the map holds twelve entries.
        if (doctorSesionSummaryMap.isEmpty()) {
            for (AnalyticsConstants.QuestionType questionType : AnalyticsConstants.QuestionType.values()) {
                // The key text comes from questionType.toString(), and lookups must match it
                // exactly, including the trailing " : ".
                doctorSesionSummaryMap.put(String.format("Write Answer %s : ", questionType.toString()), String.valueOf(0));
            }
            doctorSesionSummaryMap.put("Agree - Top Questions : ", Integer.toString(0));
            doctorSesionSummaryMap.put("Wrote Tip : ", Integer.toString(0));
            doctorSesionSummaryMap.put("Edit Answer - Answerd Questions : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Viewed Open Questions (Scrolls) : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Viewed Tips (Scrolls) : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Viewed Top Questions (Scrolls) : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Viewed Answered Questions (Scrolls) : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Shares made for Top Questions : ",Integer.toString(0));
            doctorSesionSummaryMap.put("Asked for Payment - Private Payment Pending : ", Integer.toString(0));
        }

        return doctorSesionSummaryMap;
    }

    public static String getIncomingICCallUid(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        // Stored under the bare key uid in the shared file, and returned as an empty string when
        // absent.
        return mSettings.getString("uid","");
    }

    public static void setIncomingICCallUid(Context mContext, String incomingICCallUid) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("uid",  incomingICCallUid);
        editor.apply();
    }

    public static boolean getChatExtraOptionShown(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("chat_extra_options", false);
    }

    /**
     * Any exception while opening or reading the preferences, including one from a null context,
     * yields an empty string instead of propagating.
     */
    public static String getRegisteredUserName(Context mContext) {
        try {
            SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            return mSettings.getString("registered_user_name", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The caller-chosen key goes into the same file as the fixed keys, so it must not equal any of
     * them (such as "uid" or "popularCityCount"), or the two values overwrite each other;
     * clearAppPreferences also drops cached feeds.
     */
    public static void setCachedFeed(Context context, String feed, String key) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(key,  feed);
        editor.apply();
    }

    /**
     * Returns an empty string both when nothing is cached under the key and when reading throws,
     * so callers cannot tell a failure from an empty cache.
     */
    public static String getCachedFeed(Context context, String key) {
        try {
            SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            return mSettings.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the whole stored set under current_private_chat_filter; it does not merge with the
     * set already stored.
     */
    public static void setCurrentPrivateChatFilters(Context mContext, Set<String> userName) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putStringSet("current_private_chat_filter", userName);
        editor.apply();
    }

    public static Set<String> getCurrentPrivateChatFilters(Context mContext) {
        try {
            SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
            // Returns a new empty HashSet when the key is absent or on any exception; a set
            // returned by getStringSet should be copied before it is changed, since edits to that
            // instance are not guaranteed to be saved.
            return mSettings.getStringSet("current_private_chat_filter", new HashSet<String>());
        } catch (Exception e) {
            return new HashSet<String>();
        }
    }

    /**
     * Defaults to true, so the news-feed intro counts as unseen until setNewsFeedNuxShown stores
     * false; after clearAppPreferences it counts as unseen again.
     */
    public static boolean showNewsFeedNux(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("first_time_news_feed", true);
    }

    public static void setNewsFeedNuxShown(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("first_time_news_feed",  false);
        editor.apply();
    }

    public static int getPopularCityCount(Context mContext) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getInt("popularCityCount", 0);
    }

    public static void setPopularCityCount(Context mContext,
                                            int popularCityCount) {
        SharedPreferences mSettings = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("popularCityCount", popularCityCount);
        editor.apply();
    }


    /**
     * Epoch milliseconds set by setLastClinicSkipTime; 0L means no skip was recorded.
     */
    public static long getLastClinicSkipTime(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("clinic_skip_time", 0L);
    }

    public static void setLastClinicSkipTime(Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("clinic_skip_time", System.currentTimeMillis());
        editor.apply();
    }



    /**
     * Same scheme as the clinic skip time, under its own key document_skip_time, so the two skips
     * are tracked separately.
     */
    public static long getLastDocumentSkipTime(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("document_skip_time", 0L);
    }

    public static void setLastDocumentSkipTime(Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("document_skip_time", System.currentTimeMillis());
        editor.apply();
    }


    /**
     * Epoch milliseconds of the last call to setLastProfileUpdateTime; 0L until that runs.
     */
    public static long getLastProfileUpdateTime(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getLong("profile_update_time", 0L);
    }

    public static void setLastProfileUpdateTime(Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("profile_update_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Writes document_update_time, a different key from the document_skip_time read by
     * getLastDocumentSkipTime, so recording an update does not reset the skip stamp.
     */
    public static void setLastDocumentUpdateTime(Context mContext) {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("document_update_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * setContactsSyncPermission always stores true, so once it runs this returns true until
     * clearAppPreferences wipes the file.
     */
    public static boolean isContactSyncPermissionGiven(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getBoolean("contact_sync_permission_given", false);
    }

    public static void setContactsSyncPermission(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("contact_sync_permission_given",  true);
        editor.apply();
    }

    /**
     * Only the stored count is kept, with no increment method here: a caller must read it, add one
     * and write it back through setContactSyncShownCount.
     */
    public static int getContactSyncShownCount(Context context) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        return mSettings.getInt("contact_sync_shown_count", 0);
    }

    public static void setContactSyncShownCount(Context context, int contactSyncCount) {
        SharedPreferences mSettings = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("contact_sync_shown_count",  contactSyncCount);
        editor.apply();
    }
}
