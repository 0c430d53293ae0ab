/*
 * Shows a full-screen incoming video call screen that rings and vibrates, parses the call's JSON
 * "payload" extra into fields and extraInformationBundle, and acts on the GlowPadView target the
 * user triggers. Answering forwards that bundle to VideoCallActivity, while declining or replying
 * by message sends the disconnect request and then leaves for the home action or MessageActivity.
 * Each path, and the timeout set in onCreate, ends through the delayed task from stopCallRinging.
 * That task stops the alert, finishes the screen and cancels notification 380, and while
 * showMissedCallNotification is still true it also sends the disconnect request and posts a
 * missed-call notification. Volume keys, the power key and the first screen-off silence the alert
 * without ending the call, and back is ignored.
 */
package com.valderix.im4a.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.GlowPadView;
import com.valderix.im4a.utils.ImageUtils;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public class IncomingCallActivity extends Activity implements GlowPadView.OnTriggerListener {

    /**
     * Created in onCreate but registered only in onResume and unregistered in onPause, so end-call
     * broadcasts are heard only while this screen is in the foreground.
     */
    EndVideoCallReceiver endVideoCallReceiver;
    IntentFilter intentFilter;
    VideoCallActivity.ActiveVideoState mActiveVideoState = new VideoCallActivity.ActiveVideoState();
    /**
     * One Bundle kept for the screen's life: each payload overwrites the keys it sets, but a key
     * such as is_from_patient stays from an earlier payload when a later one does not set it.
     */
    Bundle extraInformationBundle = new Bundle();
    boolean isFromPatient;
    String code = "";
    boolean isActionTaken;
    /**
     * Read by the delayed task when it runs, not when it is scheduled, so clearing it any time
     * before the task fires suppresses both the disconnect request and the missed-call
     * notification.
     */
    boolean showMissedCallNotification = true;
    TextView txtVw_callDetail;
    Context mContext;
    Ringtone ringtone;
    Vibrator vibrator;
    NotificationManager mNotificationManager;
    ScreenStateReceiver mScreenStateReceiver;
    private GlowPadView mGlowPadView;
    private ImageView imgVw_callerImage;
    String patientID = "";
    String doctorUid = "";
    String clientName = "";
    String callerImageURL;
    String personPrefix = "";
    long expiryTime = 0;
    /**
     * Default ring timeout of 60,000 ms; getBundleData replaces it with the time left until a
     * positive expiryTime.
     */
    long ringStopTime = 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        isActionTaken = true;
        setContentView(R.layout.activity_incoming_call);

        mGlowPadView = (GlowPadView) findViewById(R.id.glow_pad_view);
        txtVw_callDetail = (TextView) findViewById(R.id.txtVw_callDetail);

        imgVw_callerImage = (ImageView) findViewById(R.id.imgVw_callerImage);
        mGlowPadView.setOnTriggerListener(this);
        ImageUtils.decodeBitmapFromUrl(callerImageURL, null, null, mContext, ImageUtils.ScalingLogic.CROP, imgVw_callerImage, com.valderix.im4a.R.drawable.ic_call_default_avatar);

        mGlowPadView.setShowTargetsOnIdle(true);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Lets the window show over the lock screen, dismiss a non-secure keyguard, turn the
        // screen on and keep it on while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        try {
            getBundleData();
            txtVw_callDetail.setText(personPrefix + " " + clientName);
            // Scheduled after getBundleData so a payload expiryTime can shorten it; for example an
            // expiryTime 30,000 ms ahead of now ends ringing after 30 s, and one already past
            // gives a negative delay, which Handler treats as zero.
            stopCallRinging(ringStopTime, false);
            IntentFilter screenStateFilter = new IntentFilter();
            screenStateFilter.addAction("android.intent.action.SCREEN_ON");
            screenStateFilter.addAction("android.intent.action.SCREEN_OFF");
            mScreenStateReceiver = new ScreenStateReceiver();
            // Only the screen-off action is acted on, and the receiver unregisters itself the
            // first time the screen turns off.
            registerReceiver(mScreenStateReceiver, screenStateFilter);

            endVideoCallReceiver = new EndVideoCallReceiver();
            // The receiver also compares the action, ignoring case, with
            // VideoCallActivity.INTENT_ACTION_BROADCAST_END_CALL, so a matching broadcast must
            // pass both this filter and that comparison.
            intentFilter = new IntentFilter("com.valderix.im4a.activity.IncomingCallActivity.EndVideoCall");

        } catch (Exception e) {
        }

        // Outside the try, so the alert starts even when payload handling or receiver setup threw.
        playRingtone();
    }

    /**
     * Stops any earlier ringtone first so a second call from onNewIntent does not play two at
     * once. The pattern {0, 100, 1000} means no initial delay, 100 ms on, 1000 ms off, and repeat
     * index 0 loops it until stopRingtoneAndVibration cancels it.
     */
    private void playRingtone() {

        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        // getRingtone can return null when no ringtone can be created, in which case only the
        // vibration runs.
        ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        long[] pattern = {0, 100, 1000};
        vibrator.vibrate(pattern, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getBundleData reads getIntent(), so the new intent must be stored first or the old
        // payload would be parsed again.
        setIntent(intent);
        try {
            // No new timeout is scheduled here; the one posted from onCreate still decides when
            // ringing ends.
            getBundleData();
            txtVw_callDetail.setText(personPrefix + " " + clientName);
            playRingtone();
        } catch (Exception e) {
        }
    }


    /**
     * Does nothing without a "payload" extra. optString gives an empty string and optLong gives 0
     * for missing keys, so absent values become empty strings rather than nulls. A parse failure
     * is only logged and leaves every field at its previous value, while an exception thrown after
     * parsing can leave them partly updated.
     */
    private void getBundleData() {
        if (getIntent().hasExtra("payload")) {
            try {

                JSONObject jsonObj = new JSONObject(getIntent().getStringExtra("payload"));

                patientID = jsonObj.optString("patientUid");
                // expiryTime is never reset, so a payload without it keeps the value from the
                // previous payload.
                if (jsonObj.has("expiryTime")) {
                    expiryTime = jsonObj.optLong("expiryTime");
                }
                if (expiryTime > 0) {
                    ringStopTime = expiryTime - System.currentTimeMillis();
                }
                doctorUid = jsonObj.optString("doctorUid");
                clientName = jsonObj.optString("personName");
                String sessionKey = jsonObj.optString("sessionId");
                String sessionToken = jsonObj.optString("token");
                String apiKey = jsonObj.optString("apikey");
                callerImageURL = getIntent().getStringExtra("nIcon");
                code = jsonObj.optString("messageCode");
                personPrefix = jsonObj.optString("personPrefix");


                // A "from" of "patient", in any case, sets isFromPatient to false; any other
                // value, including a missing key, sets it true and records is_from_patient in the
                // bundle.
                if (jsonObj.optString("from").equalsIgnoreCase("patient")) {
                    isFromPatient = false;
                } else {
                    isFromPatient = true;
                    extraInformationBundle.putBoolean("is_from_patient", true);
                }

                VideoCallActivity.ActiveVideoState.ActiveVideoStateBuilder videoStateBuilder = new VideoCallActivity.ActiveVideoState.ActiveVideoStateBuilder(sessionKey, sessionToken, apiKey);
                extraInformationBundle.putString("feedbackMessageCode", jsonObj.optString("feedbackMessageCode"));
                extraInformationBundle.putString("patientUid", patientID);
                extraInformationBundle.putString("picUrl", callerImageURL);
                extraInformationBundle.putString("doctorUid", doctorUid);
                extraInformationBundle.putString("subscriber_name", (personPrefix + " " + clientName));
                extraInformationBundle.putString("conversationCode", code);
                extraInformationBundle.putString("sessionId", sessionKey);
                extraInformationBundle.putString("token", sessionToken);
                extraInformationBundle.putString("apiKey", apiKey);
                // The same message code is stored under conversationCode, extra_code_paran and
                // extra_code.
                extraInformationBundle.putString("extra_code_paran", code);
                extraInformationBundle.putString("extra_code", code);
                extraInformationBundle.putBoolean("incoming_video_call", true);
                extraInformationBundle.putBoolean("incoming_video_call_is_expired", false);
                extraInformationBundle.putBoolean("is_subscriber_joining", true);

                mActiveVideoState = new VideoCallActivity.ActiveVideoState(videoStateBuilder);
                // putParcelable requires ActiveVideoState to implement Parcelable, which lets it
                // travel in the intent to VideoCallActivity.
                extraInformationBundle.putParcelable("active_video_state", mActiveVideoState);


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Silences the alert but still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            stopRingtoneAndVibration();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the ringtone only if it is still playing and cancels any vibration; errors are
     * swallowed so callers such as the timeout task go on to finish the screen.
     */
    private void stopRingtoneAndVibration() {

        try {

            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Volume up acts on release and volume down on press; both return true, so these keys
        // never reach the default handling while this screen has focus.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {
                    stopRingtoneAndVibration();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    stopRingtoneAndVibration();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Each call posts a new one-shot task on a Handler bound to the calling thread's looper and
     * cancels none already posted, so the timeout from onCreate can still run after a user action;
     * if the flag is then still false it only stops the alert, finishes and cancels notification
     * 380. isCallPicked is not read.
     */
    private void stopCallRinging(long milliseconds, final boolean isCallPicked) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    stopRingtoneAndVibration();
                    // finish only requests closing; the rest of this run still executes.
                    finish();
                    mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Clears whatever notification holds id 380 before the missed-call
                    // notification below is posted under that same id.
                    mNotificationManager.cancel(380);
                    if (showMissedCallNotification) {
                        // The timeout and end-call paths send the disconnect request here; decline
                        // and message reply send it themselves in onTrigger.
                        hitCallDisconnectAPI();
                        Toast.makeText(mContext, "You have missed video call from " + personPrefix + " " + clientName, Toast.LENGTH_SHORT).show();
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(IncomingCallActivity.this);
                        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        mBuilder.setSmallIcon(R.drawable.ic_notification_missed_call);
                        mBuilder.setContentTitle("Missed video call");
                        String contextText = "You have a missed video call from " + personPrefix + " " + clientName;
                        mBuilder.setContentText(contextText);
                        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                        style.bigText(contextText);
                        mBuilder.setStyle(style);
                        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending
                        // intent for MessageActivity, so tapping opens it with the current code
                        // and incoming_video_call_is_expired set to true.
                        PendingIntent contentIntent = PendingIntent.getActivity(IncomingCallActivity.this, 0, new Intent(IncomingCallActivity.this, MessageActivity.class).putExtra("extra_code", code).putExtra("incoming_video_call_is_expired", true).putExtra("is_from_patient", true).putExtra("extra_code_paran", "messageCode").putExtra("extra_contact_id_param", "toPersonUId"), PendingIntent.FLAG_CANCEL_CURRENT);
                        mBuilder.setContentIntent(contentIntent);
                        Notification notification = mBuilder.build();
                        // Sets the flags to FLAG_AUTO_CANCEL so the notification is removed once
                        // it is tapped.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        mNotificationManager.notify(380, notification);
                    }
                } catch (Exception e) {
                }

            }
        }, milliseconds);

    }

    @Override
    public void onGrabbed(View v, int handle) {
    }


    @Override
    public void onReleased(View v, int handle) {
        mGlowPadView.ping();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so the screen closes only through a target, the timeout or an
        // end-call broadcast.
        return;
    }

    @Override
    public void onTrigger(View v, int target) {

        // The action is picked by the drawable shown on the triggered target, not by the target's
        // index; a drawable matching none of the three does nothing.
        final int resId = mGlowPadView.getResourceIdForTarget(target);
        if (resId == R.drawable.ic_item_disconnect_call) {
            // Decline: the flag is cleared before the 100 ms task is scheduled so that task skips
            // the missed-call path, since the disconnect request is already sent here.
            isActionTaken = true;
            hitCallDisconnectAPI();
            showMissedCallNotification = false;
            Toast.makeText(mContext, "Call Disconnected", Toast.LENGTH_SHORT).show();
            stopCallRinging(100, false);
            Intent actionIntent = new Intent("action_show_home_screen");
            actionIntent.putExtra("overRideAnimations", true);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            // The home-screen action is sent only when an app instance is registered.
            if(appInstance!=null)
                appInstance.generateActionFromRaven(this, actionIntent, 100);
            Toast.makeText(mContext, "Call Disconnected", Toast.LENGTH_SHORT).show();
        } else if (resId == R.drawable.ic_item_pick_call) {
            // Answer: no disconnect request is sent, and the accepted flag plus the current
            // isFromPatient go into the bundle handed to VideoCallActivity.
            isActionTaken = true;
            showMissedCallNotification = false;
            extraInformationBundle.putBoolean("incoming_video_call_accepted", true);
            Toast.makeText(mContext, "Call Connected", Toast.LENGTH_SHORT).show();
            stopCallRinging(100, true);
            Intent messageActivityIntent = new Intent(IncomingCallActivity.this, VideoCallActivity.class);
            extraInformationBundle.putBoolean("is_from_patient", isFromPatient);
            messageActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            messageActivityIntent.putExtra("bundle_extra_information", extraInformationBundle);
            startActivity(messageActivityIntent);

        } else if (resId == R.drawable.ic_item_message) {
            // Message reply: sends the disconnect request, then opens MessageActivity; for example
            // isFromPatient true passes "messageCode" as extra_code_paran and false passes
            // "conversationCode".
            isActionTaken = true;
            hitCallDisconnectAPI();
            showMissedCallNotification = false;
            stopCallRinging(100, false);
            Intent intent = new Intent(IncomingCallActivity.this, MessageActivity.class);
            intent.putExtra("extra_code", code);
            intent.putExtra("question_code", code);
            intent.putExtra("overRideAnimations", true);
            intent.putExtra("is_from_patient", isFromPatient);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (isFromPatient) {
                intent.putExtra("extra_code_paran", "messageCode");
            } else {
                intent.putExtra("extra_code_paran", "conversationCode");
            }
            intent.putExtra("extra_contact_id_param", "toPersonUId");
            startActivity(intent);
        }
    }

    /**
     * Sends the disconnect request asynchronously: it builds a RequestBuilder carrying the patient
     * and doctor ids, the message code and pushDisconnect "true", and asks the registered app
     * instance for the Retrofit call. Nothing is sent when no instance is registered or it returns
     * no call; the response body is only logged on success and failures are ignored, so no screen
     * waits on it.
     */
    private void hitCallDisconnectAPI() {
        RequestBuilder disconnectAPIBuilder = new RequestBuilder(2018);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        if (appInstance != null) {
            Map<String, String> extraParameters = new ArrayMap<>();
            extraParameters.put("patientUid", patientID);
            extraParameters.put("doctorUid", doctorUid);
            extraParameters.put("messageCode", code);
            extraParameters.put("pushDisconnect", "true");
            disconnectAPIBuilder.setExtraParameters(extraParameters);
            retrofit2.Call<String> call = appInstance.getApiFromType(disconnectAPIBuilder);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            Log.d("hitCallDisconnectAPI", response.body());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    }
                });
            }
        }
    }

    @Override
    public void onGrabbedStateChange(View v, int handle) {
    }


    @Override
    public void onFinishFinalAnimation() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver is registered at most once at a
        // time.
        registerReceiver(endVideoCallReceiver, intentFilter);
        if (isActionTaken) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(endVideoCallReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The screen-state receiver sets this field to null after unregistering itself, so the
            // check avoids unregistering it twice.
            if (mScreenStateReceiver != null)
                unregisterReceiver(mScreenStateReceiver);
            try {
                if (endVideoCallReceiver != null)
                    unregisterReceiver(endVideoCallReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered by onPause, which always runs before onDestroy.
            }

            // Stops the alert here too, so ringing cannot outlive the screen when it is destroyed
            // before the delayed task runs.
            stopRingtoneAndVibration();

            // A finishing screen has had its notification cancelled, and a missed call posted,
            // by the task in stopCallRinging; only a screen destroyed without it cancels here.
            if (!isFinishing()) {
                mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(380);
            }
        } catch (Exception e) {
        }
    }


    public class EndVideoCallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(VideoCallActivity.INTENT_ACTION_BROADCAST_END_CALL)) {
                // Forces the missed-call path even after a user action cleared the flag: 100 ms
                // later the task sends the disconnect request and posts the missed-call
                // notification.
                showMissedCallNotification = true;
                stopCallRinging(100, false);
            }
        }
    }

    private class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context mContext, Intent intent) {
            // Screen-on is ignored; on the first screen-off the alert stops and the receiver
            // unregisters itself, so later screen-offs do nothing.
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
                try {
                    stopRingtoneAndVibration();
                } catch (Exception e) {
                }
                if (mScreenStateReceiver != null) {
                    unregisterReceiver(mScreenStateReceiver);
                    mScreenStateReceiver = null;
                }
            }
        }

    }

}
