/*
 * Static helpers used across the app. They format dates and numbers in the GMT+5:30 zone, parse
 * strings while treating the text "null" as empty, adjust views (toasts, keyboard, text size,
 * toolbar insets) and convert between appointment, patient, chat and prescription objects. Some
 * helpers start work elsewhere: clearAllData and parseLogoutResponse wipe preferences, both
 * databases and an external folder before opening the app tour; addVideoTimeSlotsToServer and
 * maybeFetchPatientsFromServer hand work to an async request or a sync service; hitPixelAPI posts
 * through the application's Retrofit service and reports failures to analytics. The chat parsers
 * catch their own exceptions and return a partial or null result instead of throwing.
 */
package com.valderix.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.activity.AppTourMain;
import com.valderix.activity.TimeSlotActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.Availability;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.PrescriptionSROs;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.EventAppLogout;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.activity.WebViewActivity;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.utils.YoutubePlayerActivity;
import com.valderix.notifications.PushServerUtils;
import com.valderix.object.AgeSRO;
import com.valderix.object.IcssSRO;
import com.valderix.object.LoginResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members and is declared abstract, so it is never instantiated; every helper is
 * called as Utils.method(...).
 */
public abstract class Utils {

    /**
     * Shared formatters built once with the device's default locale as it is when the class loads.
     * Because each instance is static and reused, a time zone or pattern change here affects every
     * caller. The time zone is pinned to GMT+5:30 in the static block below.
     */
    private static SimpleDateFormat EEEMMddyyyy = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
    private static SimpleDateFormat EEEMMddhhmma = new SimpleDateFormat("EEE, MMM dd, h:mm a", Locale.getDefault());
    private static SimpleDateFormat hhmma = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private static SimpleDateFormat EEEMMMdd = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
    private static SimpleDateFormat EEE = new SimpleDateFormat("EEE", Locale.getDefault());
    private static SimpleDateFormat MMMddyyyy = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private static SimpleDateFormat MMMdd = new SimpleDateFormat("MMM d", Locale.getDefault());
    private static SimpleDateFormat MMMyy = new SimpleDateFormat("MMM ''yy", Locale.getDefault());
    /**
     * Despite its name, this uses the same "MMM dd, yyyy" pattern as MMMddyyyy and is not read by
     * any method in this class.
     */
    private static SimpleDateFormat MMMEEEyy = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    /**
     * Groups thousands with the default locale's separator and shows no fractional digits, for
     * example 1234567 becomes "1,234,567".
     */
    private static DecimalFormat amoutFormatter = new DecimalFormat("#,###");

    static {
        // Pins every date formatter to GMT+5:30, so output does not follow the device's zone. A
        // timestamp of 20:00 UTC therefore formats as 1:30 AM on the next day.
        EEEMMddyyyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEEMMddhhmma.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        hhmma.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEEMMMdd.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEE.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMddyyyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMdd.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMEEEyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
    }

    /**
     * Half-hour start times offered for online consultations, from 07:00AM to 10:00PM inclusive,
     * which is 31 entries. The strings are zero-padded 12-hour text, not parsed times, so any
     * comparison against them must match this exact format.
     */
    public static final String[] ONLINE_CONSULTATION_TIMING_ARRAY = new String[]{
        "07:00AM", "07:30AM",
        "08:00AM", "08:30AM",
        "09:00AM", "09:30AM",
        "10:00AM", "10:30AM",
        "11:00AM", "11:30AM",
        "12:00PM", "12:30PM",
        "01:00PM", "01:30PM",
        "02:00PM", "02:30PM",
        "03:00PM", "03:30PM",
        "04:00PM", "04:30PM",
        "05:00PM", "05:30PM",
        "06:00PM", "06:30PM",
        "07:00PM", "07:30PM",
        "08:00PM", "08:30PM",
        "09:00PM", "09:30PM",
        "10:00PM"
    };

    /**
     * Consultation lengths shown as display labels. Callers must parse the number themselves if
     * they need minutes.
     */
    public static final String[] ONLINE_CONSULTATION_DURATION_ARRAY = new String[]{
        "15 Mins", "30 Mins", "45 Mins", "60 Mins"
    };

    /**
     * Goes through the shared grouping formatter, so negative amounts keep their sign, for example
     * -2500 gives "-2,500".
     */
    public static String getAmountFormated(int amount) {
        return amoutFormatter.format(amount);
    }

    public static String getMMMyy(Date date) {
        return MMMyy.format(date);
    }

    public static String getMMMdd(Date date) {
        return MMMdd.format(date);
    }

    public static String getMMMddyyyy(Date date) {
        return MMMddyyyy.format(date);
    }

    public static String getEEEMMddyyyy(Date date) {
        return EEEMMddyyyy.format(date);
    }

    public static String getEEEMMMdd(Date date) {
        return EEEMMMdd.format(date);
    }

    /**
     * Formats as "h:mm a" in GMT+5:30 and then strips every ":00", so whole hours drop their
     * minutes: 9:00 AM gives "9 AM" while 9:30 PM stays "9:30 PM". Some locales print the marker
     * as "a.m."/"p.m."; those are folded to "am"/"pm", and all other spellings are left untouched.
     */
    public static String gethhmma(Date date) {

        String time = hhmma.format(date).replace(":00", "");
        if (time.contains("a.m.")) {
            time = time.replace("a.m.", "am");
        } else if (time.contains("p.m.")) {
            time = time.replace("p.m.", "pm");
        }
        return time;
    }

    /**
     * A null address is rejected up front, because matcher(null) would throw. Otherwise the result
     * is Android's built-in email pattern matched against the whole string.
     */
    public static boolean verifyEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Any failure while building or showing the toast, such as a null context, is printed and
     * swallowed, so callers never see an exception. The gravity is set only after show() has been
     * called.
     */
    public static void showToast(Context context, String message) {
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            toast.setGravity(Gravity.CENTER, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Treats null, "" and the literal text "null" in any case as empty. The last case lets server
     * values serialized as the string "null" count as missing. Whitespace-only text such as "  "
     * does not count as empty.
     */
    public static boolean isEmpty(String object) {
        boolean empty = false;
        if (TextUtils.isEmpty(object) || object.equalsIgnoreCase("null")) {
            empty = true;
        }

        return empty;
    }

    /**
     * Returns "" for empty or "null" input. Otherwise it returns the input trimmed, so "  abc "
     * becomes "abc".
     */
    public static String validate(String object) {
        return isEmpty(object) ? "" : object.trim();
    }

    /**
     * Parses through float and then truncates toward zero, so "12.9" gives 12 and "-1.5" gives -1.
     * Empty or "null" input gives 0. Any other non-numeric text throws NumberFormatException.
     */
    public static int validateInteger(String object) {
        return isEmpty(object) ? 0 : (int) Float.parseFloat(object.trim());
    }

    /**
     * Uses Long.parseLong, so unlike validateInteger a decimal such as "12.5" throws
     * NumberFormatException instead of truncating. Empty or "null" input gives 0.
     */
    public static Long validateLong(String object) {
        return isEmpty(object) ? (long) 0 : Long.parseLong(object.trim());
    }

    /**
     * Every exception is swallowed, so a null view or a detached window silently leaves the
     * keyboard as it is.
     */
    public static void hideKeyboard(View focusedView, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Divides the millisecond difference by 86,400,000 and truncates toward zero. The result is
     * startDate minus endDate, so it is negative when endDate is later: a gap of 1.5 days gives 1,
     * and a reversed gap gives -1.
     */
    public static int getDateDiffInDays(long startDate, long endDate) {
        return (int) ((startDate - endDate) / (1000 * 60 * 60 * 24));
    }

    /**
     * Returns a fresh calendar in the same GMT+5:30 zone the formatters use, so its fields line up
     * with their output.
     */
    public static Calendar getCalender() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
    }

    public static void log(String message) {
        ValderixLogger.d("Valderix", message);
    }

    /**
     * Wipes the app preferences (both the regular and the cleanable sets), the chat preferences,
     * the app database and the chat storage database, in that order. The push request flag is
     * reset so a later login can register again. The final step deletes the entries directly
     * inside the external "Valderix" folder. Any exception there, including a null listing, is
     * swallowed so that the earlier clearing still stands.
     */
    public static void clearAllData(final Context context) {
        AppPreferences.clearAppPreferences(context);
        AppPreferences.clearCleanableAppPreference(context);
        RavenPreferences.clearAppPreferences(context);
        PushServerUtils.isRequestInProgress = false;
        ((Valderix) context.getApplicationContext()).getComponent().dbAdapter().clearDatabase();
        RavenDaggerWrapper.getComponent().ravenStorage().clearDatabase();
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Valderix");
            if (myDir.exists() && myDir.isDirectory()) {
                File flist[] = myDir.listFiles();
                for (File f : flist) {
                    f.delete();
                }
            }
        } catch (Exception e) {

        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Chooses the larger of the two rounded ratios so that both sides end up at or below the
        // requested size. For example, a 2000x1000 image requested at 500x500 gives height ratio 4
        // and width ratio 2, so 4. A 1250-pixel side against 500 rounds 2.5 up to 3. Images
        // already inside the bounds keep 1.
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Returns true when the field is empty, after showing errorText on it and moving focus to it
     * so the user sees which field failed. A non-empty field has its error cleared and the method
     * returns false.
     */
    public static boolean isEmptyText(EditText editText, String errorText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError(errorText);
            editText.requestFocus();
            return true;
        } else {
            editText.setError(null);
            return false;
        }
    }

    /**
     * The context is cast to Activity to read the display metrics, so passing any other context
     * throws ClassCastException. Densities not listed below leave the text size unchanged.
     */
    public static void setTextSizeBasedOnDensity(Context mContext, TextView textView) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;

            case DisplayMetrics.DENSITY_TV:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;

            case DisplayMetrics.DENSITY_HIGH:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;

            case DisplayMetrics.DENSITY_280:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;

            case DisplayMetrics.DENSITY_400:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;

            case DisplayMetrics.DENSITY_560:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;
        }
    }

    /**
     * Builds one selected contact per cursor row from its contact id and display name, with an
     * empty email and an empty second list. The cursor is always closed at the end, even when it
     * has no rows. A non-numeric id makes Long.parseLong throw before the close.
     */
    public static ArrayList<IcssSRO> getAllContacts(Cursor cursor) {
        ArrayList<IcssSRO> phoneContacts = new ArrayList<IcssSRO>();
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Entity.CONTACT_ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Entity.DISPLAY_NAME));
                ArrayList<String> phoneNumbers = new ArrayList<String>();
                String phoneNumberWithType = "";
                if (!"".equalsIgnoreCase(phoneNumberWithType)) {
                    phoneNumbers.add(phoneNumberWithType);
                }
                IcssSRO phoneContactSRO = new IcssSRO(Long.parseLong(id), name, null, "", phoneNumbers, new ArrayList<String>(), null, null);
                phoneContactSRO.setSelected(true);
                phoneContacts.add(phoneContactSRO);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return phoneContacts;
    }

    /**
     * Compares against the fully qualified class name of each running service, so a simple class
     * name never matches.
     */
    public static boolean isValderixServiceRunning(Context mContext, String serviceClassName) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates the calendar that is passed in: two days are added to it, and that new instant is
     * returned as a Date.
     */
    public static Date addDaysToDate(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        return calendar.getTime();
    }

    /**
     * Starts the patient sync service only when the stored total is non-zero and larger than the
     * number already synced. For example, a total of 120 with 50 already synced starts a sync
     * carrying both counts. A total of 0 or a finished sync does nothing. The application context
     * is used so the service start does not depend on the caller's lifetime.
     */
    public static void maybeFetchPatientsFromServer(Context mContext) {
        int numberOfPatientsAlreadyAdded = AppPreferences.getNumberOfPatientsAlreadyAdded(mContext);
        int numberOfPatientsTotal = AppPreferences.getNumberOfPatientsTotalPresent(mContext);
        if (numberOfPatientsTotal != 0 && numberOfPatientsTotal > numberOfPatientsAlreadyAdded) {
            String fetchUrl = Valderix.BASE_URL + mContext.getResources().getString(R.string.url_fetch_all_patients);
            Intent fetchPatientsIntent = new Intent(mContext, PatientSyncService.class);
            fetchPatientsIntent.putExtra("number_of_items_sync_already", numberOfPatientsAlreadyAdded);
            fetchPatientsIntent.putExtra("number_of_total_items", numberOfPatientsTotal);
            fetchPatientsIntent.putExtra("is_patient_sync", true);
            fetchPatientsIntent.putExtra("url", fetchUrl);
            mContext.getApplicationContext().startService(fetchPatientsIntent);
        }
    }

    public static int dipToPix(Resources res, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, res.getDisplayMetrics());
    }

    /**
     * Posts every slot in the list as indexed form fields such as availabilitySROs[0].startTime.
     * The listener takes the database, the slots and the flags so it can act on the result. When
     * isCallbackRequired is true, mContext must implement the listener interface or the cast
     * throws ClassCastException.
     */
    public static void addVideoTimeSlotsToServer(Context mContext, List<Availability> mCurrentlyAddedSlots,
                                                 DBAdapter db, boolean shouldEndActivity, boolean isAttemptingToRemove, boolean isCallbackRequired) {
        String addVideoTimingUrl = Valderix.BASE_URL + mContext.getResources().getString(R.string.url_add_video_consultation_time);
        Bundle params = new Bundle();
        params.putString("authToken", AppPreferences.getAuthToken(mContext));
        for (int i = 0; i < mCurrentlyAddedSlots.size(); i++) {
            Availability availablity = mCurrentlyAddedSlots.get(i);
            String daysSelected = availablity.dayOfWeeks;
            // Strips brackets and spaces from the stored day list, turning "[1, 2, 3]" into
            // "1,2,3". A slot whose day list becomes empty is sent without a dayOfWeeks field.
            daysSelected = daysSelected.replace("[", "");
            daysSelected = daysSelected.replace("]", "");
            daysSelected = daysSelected.replace(" ", "");
            params.putString(String.format("availabilitySROs[%s].startTime", i), availablity.startTime);
            params.putString(String.format("availabilitySROs[%s].endTime", i), availablity.endTime);
            if (!TextUtils.isEmpty(daysSelected)) {
                params.putString(String.format("availabilitySROs[%s].dayOfWeeks", i), daysSelected);
            }
        }
        TimeSlotActivity.AddVideoSlotRequestListener addVideoSlotRequestListener = new TimeSlotActivity.AddVideoSlotRequestListener(db, mContext);
        addVideoSlotRequestListener.setVideoSlotAvailability(mCurrentlyAddedSlots);
        if (isCallbackRequired) {
            addVideoSlotRequestListener.setOnRequestListener((TimeSlotActivity.AddVideoSlotRequestListener.OnRequestListener) mContext);
        }
        addVideoSlotRequestListener.setAttemptingToRemove(isAttemptingToRemove);
        addVideoSlotRequestListener.setShouldEndActivity(shouldEndActivity);
        // The loading text shown to the user depends only on the remove flag. The same endpoint is
        // used for both adding and removing.
        if (isAttemptingToRemove) {
            addVideoSlotRequestListener.setLoadingMessage("Attempting to remove timings for video consultation");
        } else {
            addVideoSlotRequestListener.setLoadingMessage("Attempting to add timings for video consultation");
        }
        final AsyncHttpRequest mAddVideoSlotsRequest = new AsyncHttpRequest(mContext,
            addVideoTimingUrl, params, 150,
            AsyncHttpRequest.Type.POST);
        mAddVideoSlotsRequest.setRequestListener(addVideoSlotRequestListener);
        mAddVideoSlotsRequest.execute();
    }

    /**
     * Ends the session in order: wipe all data, reset the push flag, set the stored shortcut and
     * short-URL values, open the app tour as a new task, clear the launcher badge, cancel all
     * scheduled jobs, and finally post a logout event. The new-task flag lets this run from a
     * non-activity context.
     */
    public static void parseLogoutResponse(Context context) {
        clearAllData(context);
        PushServerUtils.isRequestInProgress = false;
        AppPreferences.setShortCutCreated(context, true);
        AppPreferences.setShortURL(context, "");
        Intent in = new Intent(context, AppTourMain.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(in);
        ShortcutBadger.applyCount(context, 0);

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        dispatcher.cancelAll();
        EventAppLogout eventAppLogout = new EventAppLogout(true);
        EventBus.getDefault().post(eventAppLogout);
    }

    /**
     * Zeroes the insets of the Toolbar that holds the custom action bar view. If there is no
     * custom view, or its parent is not a Toolbar, the resulting exception is printed and nothing
     * changes.
     */
    public static void removeContentInsetFromActionBar(ActionBar supportActionBar) {
        try {
            View customNav = supportActionBar.getCustomView();
            Toolbar parent = (Toolbar) customNav.getParent();
            if (parent != null) {
                parent.setContentInsetsAbsolute(0, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the user's name, id and phone to analytics only when they are non-empty; person_uid is
     * always included from preferences. Nothing is registered when the login data or the context
     * is null.
     */
    public static void registerUserAttributesForLocalytics(Context mContext, LoginResponse.Data userLogin) {
        if (userLogin != null) {
            Map<String, String> doctorProfileAttributes = new ArrayMap<String, String>();
            String doctorFullName = userLogin.userName;
            String doctorMobileNumber = userLogin.userMobile;
            String userId = userLogin.userId;
            if (!TextUtils.isEmpty(doctorFullName)) {
                doctorProfileAttributes.put("full_name", doctorFullName);
            }
            if (!TextUtils.isEmpty(userId)) {
                doctorProfileAttributes.put("customer_id", userId);
            }
            if (!TextUtils.isEmpty(doctorMobileNumber)) {
                doctorProfileAttributes.put("Phone", doctorMobileNumber);
            }
            doctorProfileAttributes.put("person_uid", AppPreferences.getDoctorPersonUid(mContext));
            if (mContext != null) {
                AnalyticsManager.getInstance().registerAttributesForAnalytics(101, doctorProfileAttributes);
            }
        }
    }

    /**
     * Builds a chat message from a JSON payload and marks it with send state 1. Any exception is
     * printed and the partly filled message is still returned, so callers always get a non-null
     * object.
     */
    public static PrivateMessage parseXMPPChatPayLoad(JSONObject mJSONObject) {
        PrivateMessage privateMessage = new PrivateMessage();
        try {
            privateMessage.body = mJSONObject.optString("messageText");
            privateMessage.code = mJSONObject.optString("messageCode");
            if (mJSONObject.has("msgType")) {
                privateMessage.type = mJSONObject.optString("msgType");
            }
            privateMessage.created = mJSONObject.optLong("created");
            privateMessage.messageSendState = 1;
            boolean isDoctor = false;
            // fromType is set to "doctor" exactly when the registered interface reports
            // isPatientApp() as true. With no registered interface, the flag stays false and the
            // sender becomes "patient".
            ImRegister.RavenRegisterInterface mRavenRegisterInterface = ImRegister.getAppInstance();
            if (mRavenRegisterInterface != null) {
                isDoctor = mRavenRegisterInterface.isPatientApp();
            }
            if (isDoctor) {
                privateMessage.fromType = "doctor";
            } else {
                privateMessage.fromType = "patient";
            }
            privateMessage.fromPUID = mJSONObject.optString("senderUID");
            if (mJSONObject.has("isVisibleToPatient")) {
                privateMessage.visibleToPatient = mJSONObject.optBoolean("isVisibleToPatient");
            }
            if (mJSONObject.has("paid")) {
                privateMessage.paid = mJSONObject.optBoolean("paid");
            }
            // Messages whose type is neither SM nor AM default to the text data type. A media
            // entry below can override that choice.
            if (!privateMessage.type.equalsIgnoreCase("SM") && !privateMessage.type.equalsIgnoreCase("AM")) {
                privateMessage.dataType = "message_text_type";
            }
            // Only the first element of the media array is read, and any further entries are
            // ignored. The media type picks the data type: image, audio or video map to their own
            // types, and anything else becomes the file type. Only audio entries read a duration.
            if (mJSONObject.has("messageMediaSRO")) {
                JSONArray mediaSROs = mJSONObject.optJSONArray("messageMediaSRO");
                if (mediaSROs != null && mediaSROs.length() > 0) {
                    ArrayList<MediaSRO> mediaSet = new ArrayList<>();
                    JSONObject mediaObj = mediaSROs.getJSONObject(0);
                    MediaSRO mediaDTO = new MediaSRO();
                    mediaDTO.setMediaPath(mediaObj.optString("mediaPath"));
                    String mediaType = mediaObj.optString("mediaType");
                    mediaDTO.setMediaType(mediaType);
                    mediaDTO.setSource(mediaObj.optString("source"));
                    if (mediaType.equalsIgnoreCase("audio")) {
                        mediaDTO.setDuration(mediaObj.optInt("duration"));
                    }
                    mediaDTO.setMimeType(mediaObj.optString("mimeType"));
                    mediaSet.add(mediaDTO);
                    privateMessage.mediaSROs = mediaSet;
                    privateMessage.mediaSROs = mediaSet;
                    if (mediaType.equalsIgnoreCase("image")) {
                        privateMessage.dataType = "message_image_type";
                    } else if (mediaType.equalsIgnoreCase("audio")) {
                        privateMessage.dataType = "message_audio_type";
                    } else if (mediaType.equalsIgnoreCase("video")) {
                        privateMessage.dataType = "message_video_type";
                    } else {
                        privateMessage.dataType = "message_file_type";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return privateMessage;
    }

    /**
     * Parses the "message" object into a chat bean and tags it with the given conversation code. A
     * null payload returns null. A payload without "message" throws inside the try, which is
     * printed, and null is returned.
     */
    public static GetGoodMDChatDetailResponse.ChatsBean parseXmppGoodMDChatPayload(JSONObject xmlPayload, String conversationCode) {
        GetGoodMDChatDetailResponse.ChatsBean chatsBean = null;

        if (xmlPayload != null) {
            try {
                JSONObject mJSONObject = xmlPayload.optJSONObject("message");
                chatsBean = ParsingManager.doParsing(GetGoodMDChatDetailResponse.ChatsBean.class, mJSONObject.toString());

                if (chatsBean != null) {
                    chatsBean.conversationCode = conversationCode;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return chatsBean;
    }

    /**
     * Builds the notification text from the HTML-stripped message text. When the first media entry
     * is an image, video, audio or pdf, a fixed symbol is put in front of the text, or a word such
     * as "PHOTO" is used when the text is empty. Other media types and payloads without media get
     * the plain text. A null payload returns null.
     */
    public static String getGoodMDChatNotificationContent(JSONObject xmlPayload) {
        String content = null;

        if (xmlPayload != null) {
            try {
                String messageText = xmlPayload.optString("messageText");
                messageText = Html.fromHtml(messageText).toString();
                JSONArray mediaArray = xmlPayload.optJSONArray("media");

                if (mediaArray != null && mediaArray.length() > 0) {
                    String type = mediaArray.getJSONObject(0).optString("mediaType");

                    switch (type.toLowerCase()) {
                        case "image":
                            if (!TextUtils.isEmpty(messageText)) {
                                content = "\uD83D\uDCF7 " + messageText;
                            } else {
                                content = "\uD83D\uDCF7 PHOTO";
                            }
                            break;
                        case "video":
                            if (!TextUtils.isEmpty(messageText)) {
                                content = "\uD83D\uDCF9 " + messageText;
                            } else {
                                content = "\uD83D\uDCF9 VIDEO";
                            }
                            break;
                        case "audio":
                            if (!TextUtils.isEmpty(messageText)) {
                                content = "\uD83D\uDD0A " + messageText;
                            } else {
                                content = "\uD83D\uDD0A AUDIO";
                            }
                            break;
                        case "pdf":
                            if (!TextUtils.isEmpty(messageText)) {
                                content = "\uD83D\uDCC1 " + messageText;
                            } else {
                                content = "\uD83D\uDCC1 PDF";
                            }
                            break;
                        default:
                            content = messageText;
                            break;
                    }
                } else {
                    content = messageText;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return content;
    }

    /**
     * Copies the fields one by one. The patient name becomes the title, and the numeric
     * appointment id is turned into its string form.
     */
    public static AppointmentSRO convertApptSROToAppointmentSRO(ApptSRO apptSRO) {
        AppointmentSRO appointmentSRO = new AppointmentSRO();
        appointmentSRO.setTitle(apptSRO.getPatientName());
        appointmentSRO.setPatientId(apptSRO.getPatientId());
        appointmentSRO.setStart(apptSRO.getStart());
        appointmentSRO.setEnd(apptSRO.getEnd());
        appointmentSRO.setAppointmentMode(apptSRO.getAppointmentMode());
        appointmentSRO.setId(String.valueOf(apptSRO.getAppId()));
        appointmentSRO.setCode(apptSRO.getRfAppCode());
        appointmentSRO.setClinicLocationId(apptSRO.getClId());
        appointmentSRO.setNotes(apptSRO.notes);
        appointmentSRO.setConsultants(apptSRO.consultants);
        return appointmentSRO;
    }

    /**
     * Returns true only when the current appointment falls on a later calendar day than the
     * previous one, using the device's default time zone rather than GMT+5:30. For example, Mar 3
     * after Mar 2 gives true, a later time on the same day gives false, and an earlier day also
     * gives false.
     */
    public static boolean needToShowDateInAppointment(long previousAppointmentTime, long currentAppointmentTime) {
        Calendar previousCalendar = Calendar.getInstance();
        previousCalendar.setTimeInMillis(previousAppointmentTime);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentAppointmentTime);

        if (currentCalendar.get(Calendar.YEAR) > previousCalendar.get(Calendar.YEAR)) {
            return true;
        } else if (currentCalendar.get(Calendar.YEAR) == previousCalendar.get(Calendar.YEAR)) {

            if (currentCalendar.get(Calendar.MONTH) > previousCalendar.get(Calendar.MONTH)) {
                return true;
            }

            if (currentCalendar.get(Calendar.MONTH) == previousCalendar.get(Calendar.MONTH)) {

                if (currentCalendar.get(Calendar.DATE) > previousCalendar.get(Calendar.DATE)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a patient from the appointment's own fields, so no patient lookup is needed. The age
     * appears both as an age object of years and months and as a plain year value. The date of
     * birth is stored as its String.valueOf text.
     */
    public static PatientSRO createDummyPatient(ApptSRO mInterAppointment) {
        PatientSRO dummyPatient = new PatientSRO();
        dummyPatient.setId(mInterAppointment.patientId);
        dummyPatient.setName(mInterAppointment.patientName);
        dummyPatient.setAgeSRO(new AgeSRO(mInterAppointment.ageYears, mInterAppointment.ageMonths));
        dummyPatient.setGender(mInterAppointment.gender);
        dummyPatient.setCId(mInterAppointment.customPatientId);
        dummyPatient.setClinicLocationId(mInterAppointment.clId);
        dummyPatient.setPatientAge(mInterAppointment.ageYears);
        dummyPatient.setDateOfBirth(String.valueOf(mInterAppointment.dob));
        dummyPatient.setFirstName(mInterAppointment.firstName);
        dummyPatient.setLastName(mInterAppointment.lastName);
        dummyPatient.setMobile(mInterAppointment.mobile);
        return dummyPatient;
    }

    /**
     * Returns the index of the first appointment, in list order, whose start is at or after the
     * given time. It returns -1 for an empty list or when every appointment starts earlier.
     */
    public static int findPositionFromAppointmentsList(List<ApptSRO> apptSROList, long time) {
        int count = apptSROList.size();
        for (int position = 0; position < count; position++) {
            ApptSRO apptSRO = apptSROList.get(position);
            if (apptSRO.start >= time) {
                return position;
            }
        }
        return -1;
    }

    public static boolean isYouTubeLink(String webLink) {
        if (webLink.contains("www.youtube.com") || webLink.contains("www.youtu.be")) {
            return true;
        }
        return false;
    }

    /**
     * Routes by link. YouTube links open the in-app YouTube player, .mp4 and .3gp files go to any
     * app that can view video, and everything else opens in the web view with the action bar
     * hidden on touch. An empty path does nothing.
     */
    public static void openVideoFeedActivity(Context context, String mediaPath, String title) {
        if (TextUtils.isEmpty(mediaPath)) {
            return;
        }
        if (isYouTubeLink(mediaPath)) {
            Intent videoIntent = new Intent(context, YoutubePlayerActivity.class);
            videoIntent.putExtra("youtube_url", mediaPath);
            context.startActivity(videoIntent);
        } else if (mediaPath.endsWith(".mp4") || mediaPath.endsWith(".3gp")) {
            Intent showVideo = new Intent(Intent.ACTION_VIEW);
            showVideo.setDataAndType(Uri.parse(mediaPath), "video/*");
            context.startActivity(showVideo);
        } else {
            Intent videoIntent = new Intent(context, NewWebViewActivity.class);
            videoIntent.putExtra("url", mediaPath);
            videoIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, true);
            if (!TextUtils.isEmpty(title)) {
                videoIntent.putExtra("title", title);
            }
            context.startActivity(videoIntent);
        }

    }

    /**
     * Fires the request asynchronously and returns at once. A 200 response only logs success; any
     * other status code, or a failure with a message, is reported to analytics. A failure whose
     * throwable or message is null is dropped silently.
     */
    public static void hitPixelAPI(String url, final String swanCode, final String swanType,
                                   final String pixelType, final Context context) {
        Call<String> pixelAPICall = ((Valderix) context.getApplicationContext()).service.postActionUrl(url);
        pixelAPICall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        ValderixLogger.e("hitPixelAPI", "success");
                    } else {
                        sendPixelApiErrorLocalyticsEvents(swanCode, swanType, pixelType, String.valueOf(response.code()), context);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t != null && t.getMessage() != null) {
                    sendPixelApiErrorLocalyticsEvents(swanCode, swanType, pixelType, t.getMessage(), context);
                }
            }
        });
    }

    /**
     * Nothing is sent unless both the campaign code and the type are non-null. The error key is
     * left out when the error text is null or empty.
     */
    private static void sendPixelApiErrorLocalyticsEvents(String swanCode, String swanType, String pixelType, String error, Context context) {
        if (swanCode != null && swanType != null) {
            ArrayMap<String, String> localyticsMap = new ArrayMap<>();
            localyticsMap.put("Ad SubCampaign code", swanCode);
            localyticsMap.put("Ad Type", swanType);
            localyticsMap.put("Pixels Type", pixelType);
            if (error != null && !error.isEmpty()) {
                localyticsMap.put("error", error);
            }
            AnalyticsManager.getInstance().sendEventToAnalytics("Pixels Logs", 101, localyticsMap);
        }
    }

    /**
     * Joins the items with "," and no spaces, so ["a","b","c"] becomes "a,b,c". A null or empty
     * list gives "".
     */
    public static String convertArrayListToCommaSeparatedString(ArrayList<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i));
                if (i != list.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Converts each prescription with the same field rules as the single-item method below,
     * keeping the input order. A null list throws.
     */
    public static List<SearchMedicineResponse.Medicine> convertPrescriptionSROsIntoMedicines(List<PrescriptionSROs> prescriptionSROs) {
        List<SearchMedicineResponse.Medicine> medicines = new ArrayList<>();

        for (PrescriptionSROs prescriptionSRO : prescriptionSROs) {
            SearchMedicineResponse.Medicine medicine = new SearchMedicineResponse.Medicine();

            medicine.id = prescriptionSRO.getMedicineMasterId();
            medicine.medicineId = prescriptionSRO.getMedicineId();
            medicine.name = prescriptionSRO.getMedicineName();

            medicine.selectedDosage = prescriptionSRO.getMedicineDosage();
            if (!TextUtils.isEmpty(medicine.selectedDosage)) {
                //Set dosage qualifier only if non-empty dosage
                medicine.selectedDosageType = prescriptionSRO.getMedicineDosageType();
            }

            //Some medicine durations are non-numeric (eg: SOS)
            if (prescriptionSRO.getMedicineDuration() != null && TextUtils.isDigitsOnly(prescriptionSRO.getMedicineDuration())) {
                // TextUtils.isDigitsOnly("") is true, so an empty duration takes this branch and
                // leaves both the number and the unit empty. "SOS" goes to the condition instead.
                medicine.selectedDurationNumber = prescriptionSRO.getMedicineDuration();

                //If duration number present
                if (!TextUtils.isEmpty(medicine.selectedDurationNumber)) {
                    //Set the duration type (eg: Days/Months)
                    medicine.selectedDurationUnit = prescriptionSRO.getMedicineDurationType();
                }
            } else {
                medicine.selectedDurationCondition = prescriptionSRO.getMedicineDuration();
            }

            medicine.selectedMedicineTakeTime = prescriptionSRO.getMedicineTakeTime();
            medicine.instructions = prescriptionSRO.getMedicineInstruction();

            //Some medicine timings are non-numeric (eg: CUSTOM)
            if (prescriptionSRO.getMedicineFrequency() != null && prescriptionSRO.getMedicineFrequency().contains(" x ")) {
                // A frequency such as "2 x Day" splits into the number "2" and the unit "Day". The
                // unit is set only when the number part is non-empty.
                String[] array = prescriptionSRO.getMedicineFrequency().split(" x ");
                medicine.selectedTimingNumber = array[0];

                if (!TextUtils.isEmpty(medicine.selectedTimingNumber)) {
                    medicine.selectedTimingUnit = array[1];
                }
            } else {
                // Frequencies without " x ", such as "CUSTOM", are stored whole as the timing
                // number, and no unit is set.
                medicine.selectedTimingNumber = prescriptionSRO.getMedicineFrequency();
            }

            medicines.add(medicine);
        }

        return medicines;
    }

    /**
     * Produces the same result as one iteration of convertPrescriptionSROsIntoMedicines, with
     * frequency handled before duration. Neither step reads fields the other writes, so the order
     * does not change the outcome.
     */
    public static SearchMedicineResponse.Medicine convertPrescriptionSROsIntoMedicine(PrescriptionSROs prescriptionSRO) {
        SearchMedicineResponse.Medicine medicine = new SearchMedicineResponse.Medicine();

        medicine.id = prescriptionSRO.getMedicineMasterId();
        medicine.medicineId = prescriptionSRO.getMedicineId();
        medicine.name = prescriptionSRO.getMedicineName();

        medicine.selectedDosage = prescriptionSRO.getMedicineDosage();
        if (!TextUtils.isEmpty(medicine.selectedDosage)) {
            //Set dosage qualifier only if non-empty dosage
            medicine.selectedDosageType = prescriptionSRO.getMedicineDosageType();
        }

        //Some medicine timings are non-numeric (eg: CUSTOM)
        if (prescriptionSRO.getMedicineFrequency() != null &&
            prescriptionSRO.getMedicineFrequency().contains(" x ")) {
            // For "3 x Week" this gives number "3" and unit "Week". For " x Week" the number is
            // empty, so the unit stays unset.
            String[] array = prescriptionSRO.getMedicineFrequency().split(" x ");
            medicine.selectedTimingNumber = array[0];

            if (!TextUtils.isEmpty(medicine.selectedTimingNumber)) {
                medicine.selectedTimingUnit = array[1];
            }
        } else {
            medicine.selectedTimingNumber = prescriptionSRO.getMedicineFrequency();
        }

        //Some medicine durations are non-numeric (eg: SOS)
        if (prescriptionSRO.getMedicineDuration() != null &&
            TextUtils.isDigitsOnly(prescriptionSRO.getMedicineDuration())) {
            // Digit-only durations such as "5" keep their unit (for example "Days"). Any other
            // text, such as "SOS", becomes the duration condition.
            medicine.selectedDurationNumber = prescriptionSRO.getMedicineDuration();

            //If duration number present
            if (!TextUtils.isEmpty(medicine.selectedDurationNumber)) {
                //Set the duration type (eg: Days/Months)
                medicine.selectedDurationUnit = prescriptionSRO.getMedicineDurationType();
            }
        } else {
            medicine.selectedDurationCondition = prescriptionSRO.getMedicineDuration();
        }

        medicine.selectedMedicineTakeTime = prescriptionSRO.getMedicineTakeTime();
        medicine.instructions = prescriptionSRO.getMedicineInstruction();
        return medicine;
    }
}
