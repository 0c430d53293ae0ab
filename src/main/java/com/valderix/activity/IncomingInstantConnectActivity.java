/*
 * Shows a full-screen incoming instant connect request that rings and vibrates until the user
 * accepts, rejects, or the request expires. The JSON payload in the launching intent fills the
 * patient and consultation fields, and an absolute expiry time becomes a delay for a one-shot
 * timer started on the first resume. Accepting cancels that timer, sends event 2022 with
 * accepted=true, and opens the chat once a response arrives, either through the
 * ApiDataReceiveCallback methods or a local broadcast on action "2022". Rejecting sends
 * accepted=false and finishes at once. Expiry finishes without any request, and screen-off, power
 * or volume keys only silence the ringing.
 */
package com.valderix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class IncomingInstantConnectActivity is shown when a new instant connect request comes in and lets the
 * doctor accept or reject it. If the doctor accepts, the chat with the patient is opened.
 */
public class IncomingInstantConnectActivity extends Activity implements View.OnClickListener, ApiDataReceiveCallback {

    /**
     * The tv patient name.
     */
    private TextView tvPatientName, tvInstantConnectTypeInformation;

    /**
     * The iv instant connect type information.
     */
    private ImageView ivInstantConnectTypeInformation;
    /**
     * The btn response incoming instant connect.
     */
    private Button btnRejectIncomingInstantConnect, btnAcceptIncomingInstantConnnect;

    /**
     * The context.
     */
    private Context mContext;

    /**
     * The accept instant connect dialog.
     */
    private ApiProgressDialog acceptInstantConnectDialog;

    /**
     * The patient name.
     */
    private String patientName;
    /**
     * Filled from the intent by getDataFromIntent; conversationCode identifies the chat opened on
     * accept and is sent with the accept/reject request, and uid is stored in preferences and
     * cleared in onDestroy.
     */
    private String conversationCode, uid, consultType, patientAge;

    /**
     * The is rejected.
     */
    private boolean isRejected;

    /**
     * The ringtone.
     */
    private Ringtone ringtone;

    /**
     * Kept as a field so stopRingtoneAndVibration can cancel the repeating pattern started in
     * playRingtoneAndVibration.
     */
    private Vibrator vibrator;

    /**
     * The screen state receiver.
     */
    private ScreenStateReceiver mScreenStateReceiver;

    /**
     * The resume has run.
     */
    private boolean resumeHasRun;


    /**
     * Scheduled once from the first onResume and cancelled by stopEndCallTimerTask, either on
     * accept or in onDestroy.
     */
    private Timer endCallTimer;
    private TimerTask endDialerTimerTask;
    private String patientCity;
    /**
     * Created with the activity on the main thread, so Runnables posted to it from the Timer's
     * background thread run on the UI thread, where finish and the ringtone calls belong.
     */
    private Handler endCallHandler = new Handler();

    /**
     * After getDataFromIntent this holds the milliseconds left until expiry, or 0 when the payload
     * had no expiry or it had already passed; 0 makes startEndCallTimer fall back to two minutes.
     */
    private long expiryTimeFromIntent;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.valderix_activity_incoming_instant_connect);
        // Runs before the views are looked up because the title, type text and icon below are set
        // from the fields it fills.
        getDataFromIntent();
        // On API level 11 and above the progress dialog is built with an extra int argument; older
        // releases use the three-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            acceptInstantConnectDialog = new ApiProgressDialog(this, "Accepting Consultation...",
                    ProgressDialog.STYLE_SPINNER, 2);
        } else {
            acceptInstantConnectDialog = new ApiProgressDialog(this, "Accepting Consultation...",
                    ProgressDialog.STYLE_SPINNER);
        }
        // Ringing starts as soon as the screen is created, before the views are bound, and only
        // the stop paths below end it.
        playRingtoneAndVibration();
        tvPatientName = findViewById(R.id.tv_incoming_consult_title);
        tvInstantConnectTypeInformation = findViewById(R.id.tv_incoming_consult_information);
        ivInstantConnectTypeInformation = findViewById(R.id.iv_incoming_consult_information);
        btnRejectIncomingInstantConnect = findViewById(R.id.btnRejectIncomingInstantConnect);
        btnAcceptIncomingInstantConnnect = findViewById(R.id.btnAcceptIncomingInstantConnnect);
        btnAcceptIncomingInstantConnnect.setOnClickListener(this);
        btnRejectIncomingInstantConnect.setOnClickListener(this);
        // patientName stays null only when the intent carries no payload; with a payload,
        // optString returns an empty string for a missing key, so the title is then blank rather
        // than "-".
        String patientNameStr = patientName == null ? "-" : patientName;
        tvPatientName.setText(patientNameStr);
        if (!TextUtils.isEmpty(consultType)) {
            // "A" and "V" (any case) pick Audio or Video text and icon, for example "v" gives
            // "Video Consultation"; any other non-empty value is shown as a text consultation.
            if (consultType.equalsIgnoreCase("A") || consultType.equalsIgnoreCase("V")) {
                tvInstantConnectTypeInformation.setText(String.format("%s Consultation",
                        consultType.equalsIgnoreCase("A") ? "Audio" : "Video"));
                ivInstantConnectTypeInformation.setImageResource(consultType.equalsIgnoreCase("A") ? R.drawable
                        .ic_audio_communication : R.drawable.ic_video_communication);
            } else {
                tvInstantConnectTypeInformation.setText("Text Consultation");
                ivInstantConnectTypeInformation.setImageResource(R.drawable.ic_text_communication);
            }
        } else {
            // With no consult type only the icon is hidden; the information text keeps whatever
            // the layout sets.
            ivInstantConnectTypeInformation.setVisibility(View.GONE);
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // These flags let the request appear over the lock screen, wake the display and keep it on
        // while the request is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // To watch the screen-off event when answering the phone.
        final IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_SCREEN_ON);
        ifilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenStateReceiver = new ScreenStateReceiver();
        // Registered for the whole life of the activity; the receiver unregisters itself on the
        // first screen-off, and onDestroy unregisters it again inside a try whose catch swallows
        // any exception.
        registerReceiver(mScreenStateReceiver, ifilter);
    }

    private void playRingtoneAndVibration() {
        if (ringtone != null) {
            // Drops the old reference before a new ringtone is fetched; the old one is not stopped
            // here.
            ringtone = null;
        }
        // Plays the device's default ringtone URI, fetched anew on each call.
        ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ringtone.play();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 700, 400};
        // Vibrator patterns alternate off and on durations, so this waits 0 ms, vibrates 700 ms
        // and pauses 400 ms; repeat index 0 loops that cycle until cancel is called.
        vibrator.vibrate(pattern, 0);
    }

    /**
     * Stop ringtone and vibration provided it is playing.
     */
    private void stopRingtoneAndVibration() {
        try {
            // Both stops are guarded by null checks and a catch-all, so calling this more than
            // once, as several paths here do, is harmless.
            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called when another instant connect request is delivered while this activity is already on top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new request, so getDataFromIntent below overwrites
        // every field with the new payload.
        setIntent(intent);
        try {

            getDataFromIntent();
            // Ringing for the newer request is silenced after 60000 ms, one minute; the end-call
            // timer is not restarted because resumeHasRun is already true.
            stopCallRinging(60000);
        } catch (Exception e) {
        }
    }

    private void startEndCallTimer() {
        endCallTimer = new Timer();
        initializeTimerTask();
        // A zero delay means no usable expiry, so two minutes (120000 ms) is used; for example an
        // expiryTime 30000 ms in the future gives a 30-second timer.
        endCallTimer.schedule(endDialerTimerTask,
                expiryTimeFromIntent == 0 ? 120000 : expiryTimeFromIntent);
    }

    /**
     * Sets up the task that ends the request as missed once it expires.
     */
    private void initializeTimerTask() {

        endDialerTimerTask = new TimerTask() {
            public void run() {
                endCallHandler.post(new Runnable() {
                    public void run() {
                        // Passes true so expiry finishes the screen without sending the reject
                        // request.
                        takeActionForRejectedCall(true);
                    }
                });
            }
        };
    }

    private void openPatientChat() {
        final Intent messageIntent = new Intent(IncomingInstantConnectActivity.this, MessageActivity.class);
        messageIntent.putExtra("extra_code", conversationCode);
        // This extra names which kind of key extra_code carries, here the conversation code.
        messageIntent.putExtra("extra_code_paran", "conversationCode");
        if (!TextUtils.isEmpty(consultType)) {
            messageIntent.putExtra("consultationType", consultType);
        }
        // Tells MessageActivity the chat was opened from an instant connect request.
        messageIntent.putExtra("is_instant_connect_request", true);
        startActivity(messageIntent);
        // Finishing here makes onDestroy clear the stored uid, cancel the timer and stop the
        // ringing.
        finish();
    }

    private void stopEndCallTimerTask() {
        if (endCallTimer != null) {
            // A cancelled Timer cannot be rescheduled, so the reference is cleared and
            // startEndCallTimer always builds a new one.
            endCallTimer.cancel();
            endCallTimer = null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The power key only silences the ringing; the event still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            try {
                stopRingtoneAndVibration();
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {
                    // Volume up silences on key release and volume down on key press, and
                    // returning true for both consumes the events so they are not passed on to the
                    // default handling.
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
     * Schedules a stop event to stop the call ringing just after the given interval.
     *
     * @param timeInterval delay in milliseconds
     */
    private void stopCallRinging(int timeInterval) {
        // The Handler is bound to the calling thread's looper, here the main thread, so the
        // delayed stop runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopRingtoneAndVibration();

            }
        }, timeInterval);
    }

    /**
     * Mark instant connect state.
     *
     * @param accepted accepted
     */
    private void markInstantConnectState(boolean accepted) {
        if (acceptInstantConnectDialog != null) {
            // The spinner stays up until onDataReceived, onError or the "2022" local broadcast
            // dismisses it.
            acceptInstantConnectDialog.show();
        }
        // The same event id is used as the local broadcast action that onReceiveApiData listens
        // for.
        int eventId = 2022;
        RequestBuilder requestBuilder = new RequestBuilder(eventId);
        requestBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface mCallback;
        mCallback = ImRegister.getAppInstance();
        // Starts from the extra parameters the registered application instance supplies, then adds
        // this request's own values.
        requestBuilder.setExtraParameters(mCallback.getExtraParametersRequiredForApi());
        // Sent as the string "true" or "false".
        requestBuilder.getExtraParameters().put("accepted", String.valueOf(accepted));
        // An empty conversation code, for example a payload without that key, is simply left out
        // of the request.
        if (!TextUtils.isEmpty(conversationCode)) {
            requestBuilder.getExtraParameters().put("conversationCode", conversationCode);
        }
        ((Valderix) getApplication()).apiController.hitApi(requestBuilder, this);
    }

    /**
     * Gets the data from intent.
     */
    private void getDataFromIntent() {
        if (null != getIntent()) {
            if (getIntent().hasExtra("uid")) {
                uid = getIntent().getStringExtra("uid");
                // Stores the uid of the request now being shown; onDestroy overwrites it when the
                // screen goes away.
                RavenPreferences.setIncomingICCallUid(mContext, uid);
            }
            if (getIntent().hasExtra("payload")) {
                String payload = getIntent().getStringExtra("payload");
                try {

                    JSONObject jsonObject = new JSONObject(payload);
                    conversationCode = jsonObject.optString("conversationCode");
                    patientName = jsonObject.optString("patientName");
                    patientAge = jsonObject.optString("patientAge");
                    consultType = jsonObject.optString("consultType");
                    patientCity = jsonObject.optString("patientCity");
                    // optLong returns 0 when the key is missing or unparsable, which the check
                    // below treats as no expiry.
                    expiryTimeFromIntent = jsonObject.optLong("expiryTime");
                    // expiryTime is an absolute timestamp; turn it into the time left, or end the request if past.
                    if (expiryTimeFromIntent != 0) {
                        if (expiryTimeFromIntent > System.currentTimeMillis()) {
                            expiryTimeFromIntent = expiryTimeFromIntent - System.currentTimeMillis();
                        } else {
                            // An already expired request finishes the screen without a network
                            // call; this can run during onCreate, before the views are bound.
                            takeActionForRejectedCall(true);
                            expiryTimeFromIntent = 0;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so the response broadcast is
        // handled only while the screen is in front.
        registerLocalBroadCastManager();

        // The timer runs only once, on the first resume, so coming back from the background does
        // not restart the countdown.
        if (!resumeHasRun) {
            startEndCallTimer();
        }

        if (!resumeHasRun) {
            resumeHasRun = true; // The end-call timer is started only on the first resume.
        }
    }

    /**
     * Register local broad cast manager.
     */
    private void registerLocalBroadCastManager() {
        // The action string is the event id 2022 sent by markInstantConnectState.
        IntentFilter intentFilter = new IntentFilter(String.valueOf(2022));
        LocalBroadcastManager.getInstance(this).registerReceiver(
                onReceiveApiData, intentFilter);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                onReceiveApiData);
    }

    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts that carry a "response" extra and use action "2022" open the chat;
            // others are ignored.
            if (intent.hasExtra("response")
                    && intent.getAction().equalsIgnoreCase(String.valueOf(2022))) {
                if (acceptInstantConnectDialog != null) {
                    acceptInstantConnectDialog.dismiss();
                }
                openPatientChat();
            }
        }
    };

    /**
     * Broadcast to listen to screen state.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {

        /**
         * Instantiates a new screen state receiver.
         */
        private ScreenStateReceiver() {
            super();
        }

        /*
         * (non-Javadoc)
         *
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on events are also delivered to this receiver, but only screen-off acts.
            if (intent.getAction()
                    .equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
                // Screen switched off, so stop ringing.
                try {
                    stopRingtoneAndVibration();
                } catch (Exception e) {
                }
                if (mScreenStateReceiver != null) {
                    // After this the receiver gets no further screen events, so a later screen-on
                    // does not restart the ringing.
                    unregisterReceiver(mScreenStateReceiver);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored uid saved in getDataFromIntent.
        RavenPreferences.setIncomingICCallUid(mContext, "");
        stopEndCallTimerTask();
        // Failures from stopping the ringtone or unregistering the screen receiver are swallowed
        // so the rest of teardown is not interrupted.
        try {
            stopRingtoneAndVibration();

            if (mScreenStateReceiver != null) {
                unregisterReceiver(mScreenStateReceiver);
            }
        } catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing view ids; other views do nothing.
        if (v.getId() == btnAcceptIncomingInstantConnnect.getId()) {
            takeActionForAcceptedCall();
        } else if (v.getId() == btnRejectIncomingInstantConnect.getId()) {
            takeActionForRejectedCall(false);
        }
    }

    private void takeActionForAcceptedCall() {
        // The timer is cancelled first so expiry cannot finish the screen while the accept request
        // is pending.
        stopEndCallTimerTask();
        markInstantConnectState(true);
        // The ringing stops 100 ms later, while the chat opens only when the response arrives.
        stopCallRinging(100);
    }


    private void takeActionForRejectedCall(boolean skipApiCall) {

        // A user rejection (false) sends accepted=false and sets isRejected so a late response
        // does not open the chat; expiry (true) sends nothing.
        if (!skipApiCall) {
            isRejected = true;
            markInstantConnectState(false);
        }
        stopCallRinging(100);
        // Finishes at once without waiting for the reject response; the delayed stop and onDestroy
        // both silence the ringing.
        finish();
    }


    /* (non-Javadoc)
     * @see com.valderix.im4a.CallBack.ApiDataReceiveCallback#onDataReceived(java.lang.String, int)
     */
    @Override
    public void onDataReceived(String response, int eventType) {
        if (acceptInstantConnectDialog != null) {
            acceptInstantConnectDialog.dismiss();
        }
        // The same callback serves accept and reject, so isRejected decides whether the chat
        // opens.
        if (!isRejected) {
            openPatientChat();
        }
    }

    /* (non-Javadoc)
     * @see com.valderix.im4a.CallBack.ApiDataReceiveCallback#onError(java.lang.String)
     */
    @Override
    public void onError(String error) {
        // On error only the spinner is dismissed, leaving the screen ringing so the user can
        // accept or reject again.
        if (acceptInstantConnectDialog != null) {
            acceptInstantConnectDialog.dismiss();
        }
    }
}
