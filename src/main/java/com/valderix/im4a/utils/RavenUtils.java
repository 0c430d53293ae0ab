/*
 * Static helpers used across the chat and network screens, with no state of their own apart from a
 * constant color table. Many methods hand over to Android services, Picasso or Ion. The server
 * helpers copy the app instance's common parameters into a RequestBuilder, add their own, and send
 * it through the app instance cast to NetworkRegisterInterface. Several helpers, the url,
 * analytics and server ones among them, read the app instance from ImRegister without checking it
 * for null, so the app must have registered it before they run.
 */
package com.valderix.im4a.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.dialogs.DialogPaidConversation;
import com.valderix.im4a.activity.ActivityPatientDetail;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PatientRelative;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.network.NetworkRegisterInterface;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the chat and network screens: toasts, keyboard, unit conversion, image
 * loading, formatting, file and media helpers, and the few requests and dialogs that several
 * screens share.
 */
public class RavenUtils {

    /**
     * Registers a receiver that only the app's own broadcasts reach: not exported on Android 13 and
     * later, and before that guarded by the app's signature permission.
     */
    public static void registerAppOnlyReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists from API 33 on. Older versions use the overload whose
        // permission argument must be held by any sender, and the null scheduler runs onReceive on
        // the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter, "com.valderix.permission.CHAT_MESSAGE", null);
    }

    /**
     * Ten colors indexed by getColorForName, so a given name always gets the same color.
     */
    private static final int[] NAME_COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D,
            0xFF9575CD, 0xFF4DB6AC, 0xFFF06292, 0xFF7986CB, 0xFFA1887F, 0xFF90A4AE};

    // ---------------- messages and keyboard

    public static void showToast(Context context, String message) {
        // A null context or an empty message does nothing, so callers can pass values unchecked.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSnackBar(Context context, String message, View parent) {
        // The snackbar needs a view to attach to; without one nothing is shown.
        if (parent != null && !TextUtils.isEmpty(message)) {
            Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void hideKeyboard(View focusedView, Context context) {
        if (focusedView != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the focused view tells the input method which window to hide the
            // keyboard from.
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view, Context context) {
        // Focus is requested first, because the input method shows the keyboard for a focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // ---------------- units

    public static int dipToPix(Resources res, float dipValue) {
        // applyDimension multiplies by the display density and the cast truncates: 5 dip at
        // density 1.5 gives 7.5, then 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, res.getDisplayMetrics());
    }

    public static int dipToPix(int dipValue) {
        // Uses the system resources, so no context is needed; the device's display metrics still
        // apply.
        return dipToPix(Resources.getSystem(), dipValue);
    }

    public static float convertDpToPixels(float dp, Context context) {
        // Same factor as dipToPix, but kept as a float without truncation.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxFromDp(Context context, float dp) {
        return convertDpToPixels(dp, context);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // ---------------- connectivity and device

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Like isConnected, but tells the user when there is no connection.
     */
    public static boolean checkIfInternetAvialable(Context context) {
        boolean connected = isConnected(context);
        // The toast is shown only for an Activity context; other contexts just get the result.
        if (!connected && context instanceof Activity) {
            showToast(context, "No internet connection");
        }
        return connected;
    }

    public static String getDeviceID(Context context) {
        // Reads ANDROID_ID from the secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isReadContactPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettingsScreen(Activity activity, String message) {
        showToast(activity, message);
        // The package uri opens this app's own details page, where the user can grant permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void closeRunningService(Context context, Intent serviceIntent) {
        context.stopService(serviceIntent);
    }

    /**
     * Forgets any video session the app still holds as active.
     */
    public static void removeAnySavedVideoSessions(Context context) {
        // Clearing both preferences to null drops the session and its consultation code.
        RavenPreferences.setCurrentActiveSessionInProgress(context, null);
        RavenPreferences.setCurrentVideoConsultationCode(context, null);
    }

    // ---------------- images

    public static void loadImageThroughPicasso(Context context, String url, ImageView imageView, int placeholder) {
        // An empty url sets the placeholder without any request, since Picasso rejects an empty
        // path. A load that fails later also ends on the placeholder.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageThroughPicassoWithCenterCropAndFit(Context context, String url, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // fit together with centerCrop fills the view once it has been measured.
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).fit().centerCrop().into(imageView);
    }

    public static void loadImageThroughPicassoWithGoodMDLogo(Context context, String url, ImageView imageView, int placeholder) {
        // Sizes of 0 add no w or h, so only the logo parameter is appended.
        loadImageThroughPicasso(context, getCustomImageUrlWithGoodMdLogo(url, 0, 0), imageView, placeholder);
    }

    public static void loadLocalImageThroughPicasso(Context context, File file, ImageView imageView, int placeholder) {
        Picasso.with(context).load(file).placeholder(placeholder).error(placeholder).fit().centerInside().into(imageView);
    }

    public static void loadHealthFeedImageWithTransformation(Context context, String url, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // The transformation is built for this particular view.
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(ImageTransformation.getTransformation(imageView)).into(imageView);
    }

    public static void loadImageThroughIon(Context context, String url, ImageView imageView) {
        // Ion loads the url into the view with no placeholder and no empty check.
        Ion.with(imageView).load(url);
    }

    /**
     * Asks the image server for a copy of the given size: width and height go in as w and h query
     * parameters, and a size of 0 leaves that side out.
     */
    public static String getCustomImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // buildUpon keeps the existing query and appends to it. "a.jpg?x=1" with 200 and 100 gives
        // "a.jpg?x=1&w=200&h=100", and with 200 and 0 gives "a.jpg?x=1&w=200".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (width > 0) {
            builder.appendQueryParameter("w", String.valueOf(width));
        }
        if (height > 0) {
            builder.appendQueryParameter("h", String.valueOf(height));
        }
        return builder.build().toString();
    }

    public static String getCustomImageUrlWithGoodMdLogo(String url, int width, int height) {
        String sized = getCustomImageUrl(url, width, height);
        // The logo parameter goes after the size ones; an empty url is returned unchanged.
        return TextUtils.isEmpty(sized) ? sized : Uri.parse(sized).buildUpon().appendQueryParameter("logo", "true").build().toString();
    }

    public static Bitmap getImageBitmap(String path) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The canvas starts fully transparent, then an opaque rounded rectangle with radius pixels
        // is drawn as the mask.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps the bitmap's pixels only where the mask is opaque, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Writes the bitmap as a JPEG into external storage and returns its path, or null when it
     * could not be written.
     */
    public static String saveTempImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Valderix");
        // A directory that does not exist and cannot be created gives null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The current time in milliseconds names the file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; any alpha channel is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void setImageDrawable(View view, Drawable drawable) {
        // Sets the drawable as the view's background, not as an image.
        view.setBackground(drawable);
    }

    public static int getColorForName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return NAME_COLORS[0];
        }
        // Trimming and upper-casing first give "anna " and "Anna" the same color, and the hash
        // modulo ten picks the entry. An empty or null name gets the first color.
        return NAME_COLORS[Math.abs(name.trim().toUpperCase(Locale.US).hashCode()) % NAME_COLORS.length];
    }

    public static void setSwipeRefreshLayoutColor(SwipeRefreshLayout swipeRefreshLayout) {
        // The refresh spinner cycles through these two colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.valderix_red, R.color.colorPrimary);
    }

    /**
     * Fills an empty-list view: its title, subtitle, action button (hidden when there is no action
     * text) and image.
     */
    public static void getListEmptyView(View emptyView, String title, String subTitle, String action, Drawable drawable) {
        ((TextView) emptyView.findViewById(R.id.tv_empty_list_view_title)).setText(title);
        TextView subTitleView = emptyView.findViewById(R.id.tv_empty_list_view_sub_title);
        subTitleView.setText(subTitle);
        // The subtitle and the action are hidden when empty, so no blank line takes up space.
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        TextView actionView = emptyView.findViewById(R.id.tv_empty_list_view_action);
        actionView.setText(action);
        actionView.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_list_view_image)).setImageDrawable(drawable);
    }

    // ---------------- files and media

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // getFileExtensionFromUrl finds nothing for some names, such as ones with spaces. The
        // fallback then takes the text after the last dot, so "my report.PDF" yields "PDF".
        if (TextUtils.isEmpty(extension) && path != null && path.lastIndexOf('.') >= 0) {
            extension = path.substring(path.lastIndexOf('.') + 1);
        }
        // The extension is lower-cased before the lookup, so "PDF" finds the same type as "pdf";
        // no extension gives null.
        return TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    public static String getMimeTypeFromFileName(String fileName) {
        return getMimeType(fileName);
    }

    public static boolean isVideoFile(String path) {
        String mimeType = getMimeType(path);
        // True for any type that begins with "video", such as video/mp4.
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * The icon for a document of the given type or extension.
     */
    public static int getFileTypeDrawable(String type) {
        // A null type is treated as empty and gets the generic icon. The checks run in order, so a
        // string containing both "pdf" and "doc" gets the pdf icon.
        String lower = type == null ? "" : type.toLowerCase(Locale.US);
        if (lower.contains("pdf")) {
            return R.drawable.ic_file_pdf;
        } else if (lower.contains("doc") || lower.contains("word")) {
            return R.drawable.ic_file_word;
        } else if (lower.contains("xls") || lower.contains("sheet") || lower.contains("excel")) {
            return R.drawable.ic_file_excel;
        }
        return R.drawable.ic_file_other;
    }

    /**
     * Duration of a local audio file, in milliseconds.
     */
    public static int getAudioLength(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or a non-numeric duration raises a runtime exception, which is rethrown
            // as an IOException. release runs in every case, and a file without a duration gives
            // 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
    }

    public static int getAudioFileLength(String url, Context context) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a context lets content and file uris be read as well.
            retriever.setDataSource(context, Uri.parse(url));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
    }

    public static void writeObject(Context context, String key, Object object) throws IOException {
        // The key is used as a file name in the app's private files directory, and an existing
        // file is replaced. The object must be serializable or the write throws.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        }
    }

    /**
     * The object stored by writeObject under key; it throws when there is none.
     */
    public static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        // A key that was never written gives a FileNotFoundException.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
        }
    }

    public static void openShareIntent(Context context, String message, String subject, String title, String url, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // When there is a url, it follows the message on a new line.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? message : message + "\n" + url);
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.setType("text/plain");
        if (bitmap != null) {
            // EXTRA_STREAM takes a uri, so the bitmap is first inserted into the media store. If
            // that fails, the intent stays text/plain and shares only the text.
            String imageUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
            if (imageUri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
            }
        }
        context.startActivity(Intent.createChooser(intent, title));
    }

    // ---------------- text and dates

    /**
     * Capitalizes the first letter of each word: "ongoing chats" gives "Ongoing Chats".
     */
    public static String getFormattedString(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        // Splitting on single spaces keeps doubled spaces, since an empty word still adds its
        // separator: "a  b" gives "A  B". The rest of each word is lower-cased, so "iOS app" gives
        // "Ios App".
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (!word.isEmpty()) {
                builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.getDefault()));
            }
        }
        return builder.toString();
    }

    public static boolean doesTextContainUrl(String text) {
        // True when a url pattern appears anywhere in the text.
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    public static ArrayList<String> convertStringArrayToArrayList(String[] array) {
        // Copied into a new ArrayList so the result can grow, unlike the fixed-size list from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static String getCommaSeperatedStringFromList(ArrayList<String> list) {
        // Joins without spaces; an empty list gives an empty string.
        return TextUtils.join(",", list);
    }

    public static Map<String, String> convertBundleToString(Bundle bundle) {
        Map<String, String> map = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every value becomes its String.valueOf text, and null values stay null.
            map.put(key, value == null ? null : String.valueOf(value));
        }
        return map;
    }

    /**
     * Appends the short names of the given day numbers (1 is Sunday), separated by ", ".
     */
    public static void getDaysOfWeek(StringBuilder builder, String[] days) {
        String[] names = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        for (int i = 0; i < days.length; i++) {
            try {
                int day = Integer.parseInt(days[i].trim());
                // Day numbers wrap with modulo 7: 1 is "Sun", 7 is "Sat", 8 gives "Sun" and 0
                // gives "Sat". Entries that are not numbers are appended trimmed, so {"1", "x"}
                // gives "Sun, x".
                builder.append(names[(day - 1 + 7) % 7]);
            } catch (NumberFormatException e) {
                builder.append(days[i].trim());
            }
            if (i < days.length - 1) {
                builder.append(", ");
            }
        }
    }

    public static String getCurrencySymbol(String currencyType, Context context) {
        try {
            // A null or empty code falls back to INR, and the symbol is taken for the en-IN
            // locale. A code that Currency does not know is returned as given.
            return Currency.getInstance(TextUtils.isEmpty(currencyType) ? "INR" : currencyType).getSymbol(new Locale("en", "IN"));
        } catch (IllegalArgumentException e) {
            return currencyType;
        }
    }

    public static Calendar getCalender() {
        // Returns a new calendar set to the current time on each call.
        return Calendar.getInstance();
    }

    public static String gethhmmaWhole(Date date) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    public static String getMMSSDUrationFormatFromSeconds(long seconds) {
        // 125 seconds gives "02:05". Minutes are not capped at 59 or at two digits, so 6000
        // seconds gives "100:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A relative time such as "5 mins ago", or the date for anything older than a week.
     */
    public static String getFormattedTimeForDisplay(long time) {
        // Counts whole minutes since time, and a future time clamps to 0, which reads "just now".
        // Each band divides down with truncation: 90 minutes gives "1 hour ago", 3000 minutes
        // gives "2 days ago", and 10080 minutes or more shows the date.
        long diff = Math.max(0, System.currentTimeMillis() - time) / 60000;
        if (diff < 1) {
            return "just now";
        } else if (diff < 60) {
            return diff + (diff == 1 ? " min ago" : " mins ago");
        } else if (diff < 24 * 60) {
            return diff / 60 + (diff / 60 == 1 ? " hour ago" : " hours ago");
        } else if (diff < 7 * 24 * 60) {
            return diff / (24 * 60) + (diff / (24 * 60) == 1 ? " day ago" : " days ago");
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(time));
    }

    /**
     * For example "Mon, 12 Mar, 10:00 AM - 10:30 AM".
     */
    public static String getFormattedDateForVideoAppointment(Context context, long endTime, long startTime) {
        // The day is taken from the start time only.
        String day = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(new Date(startTime));
        return day + ", " + gethhmmaWhole(new Date(startTime)) + " - " + gethhmmaWhole(new Date(endTime));
    }

    public static String convertToMd5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            // Hashes the UTF-8 bytes and writes each byte as two lower-case hex digits, 32
            // characters in all. Any failure, including a null text, returns the text unchanged.
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }

    // ---------------- urls

    /**
     * The conversion and engagement calls of sponsored content, which are hit in the background
     * instead of being opened.
     */
    public static boolean isConversionOrEngageApi(String url) {
        // A plain substring test, so the markers may sit anywhere in the url.
        return url != null && (url.contains("/conversion") || url.contains("/engage"));
    }

    public static boolean isInAppUrl(String url) {
        String host = ImRegister.getAppInstance().getHostForDeeplink();
        // An empty host never matches; otherwise any url that contains the host counts.
        return url != null && !TextUtils.isEmpty(host) && url.contains(host);
    }

    // ---------------- analytics

    public static void trackScreenForLocalytics(String screenName) {
        // Both analytics calls go through the app instance.
        ImRegister.getAppInstance().tagLocalyticsScreen(screenName);
    }

    public static void sendEventToAnalytics(String eventName, Map<String, String> attributes) {
        ImRegister.getAppInstance().sendLocalyticsEvent(eventName, attributes);
    }

    // ---------------- server calls shared by several screens

    /**
     * Throws when the reply does not carry status code 200, with the server's message.
     */
    public static void varifyResponse(String response, Context context) throws Exception {
        JSONObject status = new JSONObject(response).getJSONObject("status");
        // The reply must be a JSON object with a status object that holds an integer code; a
        // missing key throws a JSONException. The thrown message is empty when the status has
        // none.
        if (status.getInt("code") != 200) {
            throw new Exception(status.optString("message"));
        }
    }

    /**
     * Asks the server to block the patient of the conversation. With no callback the reply is
     * broadcast locally under the action "1021".
     */
    public static void blockPatientRequestInitiate(Context context, ApiDataReceiveCallback callback, String conversationCode) {
        if (TextUtils.isEmpty(conversationCode)) {
            // An empty code sends nothing.
            return;
        }
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        RequestBuilder requestBuilder = new RequestBuilder(1021);
        Map<String, String> extraParameters = new ArrayMap<>();
        extraParameters.putAll(app.getExtraParametersRequiredForApi());
        // The app's common parameters go in first, so a value added here replaces one of the same
        // name.
        extraParameters.put("conversationCode", conversationCode);
        requestBuilder.setExtraParameters(extraParameters);
        ((NetworkRegisterInterface) app).hitServerRequest(requestBuilder, callback);
    }

    public static void sendReportedIssue(String issue, String userName, String source, String code, final Context context, final String successMessage) {
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        RequestBuilder requestBuilder = new RequestBuilder(2060);
        Map<String, String> extraParameters = new ArrayMap<>();
        extraParameters.putAll(app.getExtraParametersRequiredForApi());
        extraParameters.put("issue", issue);
        // The doctor's own report names no doctor.
        if (userName != null)
            extraParameters.put("userSlug", userName);
        // source and code are put in even when null.
        extraParameters.put("source", source);
        extraParameters.put("code", code);
        requestBuilder.setExtraParameters(extraParameters);
        ((NetworkRegisterInterface) app).hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestType) {
                // The caller's message is shown, not the reply.
                showToast(context, successMessage);
            }

            @Override
            public void onError(String error) {
                // The error text is shown to the user as it is.
                showToast(context, error);
            }
        });
    }

    // ---------------- screens and dialogs shared by several screens

    public static void showQuestionDetailView(Context context, PublicMessage question, boolean fromNotification, Bundle extras) {
        Intent intent = new Intent(context, NewQuestionDetailActivity.class);
        intent.putExtra("question_code", question.code);
        if (extras != null) {
            // Extras are added after the code, so a question_code among them replaces it.
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static ActivityPatientDetail.PatientDetails.PatientDetailsBuilder getPatientDetailsBuilder(PrivateMessage question, Contact contact) {
        // Without a contact there is no builder, so callers must check for null.
        if (contact == null) {
            return null;
        }
        return ActivityPatientDetail.PatientDetails.PatientDetailsBuilder
                .getPatientDetailsBuilderInstance(contact.getFormattedName(), contact.getNameInitials())
                .withPatientInformation(contact.getFormattedInfo())
                .withPatientMedicalAttachmentList(getMediaPaths(question));
    }

    public static ActivityPatientDetail.PatientDetails.PatientDetailsBuilder getPatientRelativeDetailsBuilder(PrivateMessage question, PatientRelative relative) {
        if (relative == null) {
            return null;
        }
        // The initial is the first character of the name, upper-cased; an empty name gives none.
        String initials = TextUtils.isEmpty(relative.name) ? "" : relative.name.substring(0, 1).toUpperCase(Locale.getDefault());
        return ActivityPatientDetail.PatientDetails.PatientDetailsBuilder
                .getPatientDetailsBuilderInstance(relative.name, initials)
                .withPatientInformation(relative.getFormattedInfo())
                .withPatientMedicalAttachmentList(getMediaPaths(question));
    }

    private static ArrayList<String> getMediaPaths(PrivateMessage question) {
        ArrayList<String> paths = new ArrayList<>();
        // A null question or a null media list gives an empty list.
        if (question != null && question.mediaSROs != null) {
            for (MediaSRO mediaSRO : question.mediaSROs) {
                paths.add(mediaSRO.getMediaPath());
            }
        }
        return paths;
    }

    /**
     * The subject and text for sharing a public question, under "question_share_subject" and
     * "question_share_content".
     */
    public static Map<String, String> buildQuestionShareText(Context context, PublicMessage question) {
        Map<String, String> texts = new ArrayMap<>();
        texts.put("question_share_subject", question.title);
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(question.title)) {
            content.append(question.title).append("\n");
        }
        if (!TextUtils.isEmpty(question.questionURL)) {
            content.append(question.questionURL);
        }
        // Trimming drops the trailing newline when there is a title but no url. The subject is the
        // title as it is, even when null.
        texts.put("question_share_content", content.toString().trim());
        return texts;
    }

    /**
     * Opens the dialog in which the doctor asks the patient for a payment, with the app's commission.
     */
    public static void showPaidConversationDialog(FragmentManager fragmentManager, boolean hasDoctorAnswered) {
        // getFloat gives 0 when the app's extra data has no commission.
        float commission = ImRegister.getAppInstance().getExtraDataFromApp().getFloat("valderix_comission");
        // The dialog is tagged with its class name.
        DialogPaidConversation.newInstance(commission, hasDoctorAnswered).show(fragmentManager, DialogPaidConversation.class.getSimpleName());
    }

    /** Asks the doctor to rate the app in the store (DialogRateValderix). */
    public static void showRateValderixDialog(final Context context) {
        // The dialog is shown at once in the given context.
        new com.valderix.im4a.dialogs.DialogRateValderix(context).show();
    }
}
