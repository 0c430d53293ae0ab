/*
 * Runs a one-to-one video call over an OpenTok session. Credentials come from the launching
 * intent's bundle, or else from a server request whose reply arrives as a local broadcast; the
 * activity then connects, publishes the local camera and subscribes to a remote stream. Call flags
 * and credentials live in the parcelable ActiveVideoState, while onClientConnected records whether
 * another client is in the session and drives the layout. While the user is alone, the own preview
 * fills the screen; once remote video arrives it moves into a small draggable box and the remote
 * video takes the full screen. onResume, onPause and the session callbacks attach and detach
 * views, post an ongoing-call notification while backgrounded, and end the call after two minutes
 * if nobody joins.
 */
package com.valderix.im4a.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.patientqna.BaseActionBarActivity;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.valderix.im4a.utils.ClearNotificationService;
import com.valderix.im4a.utils.PermissionRationaleDialog;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseAudioDevice;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallActivity extends BaseActionBarActivity implements Session.SessionListener, Session.ConnectionListener,
      View.OnClickListener, PublisherKit.PublisherListener, SubscriberKit.VideoListener,
      MenuItem.OnMenuItemClickListener, View.OnTouchListener {

    private static final String TAG = VideoCallActivity.class.getSimpleName();
    /**
     * Action of the local broadcast that makes this screen show a "disconnected" message and
     * close; registerLocalBroadCastManager adds it to the receiver's filter.
     */
    public static String INTENT_ACTION_BROADCAST_END_CALL = "com.valderix.im4a.activity.IncomingCallActivity.EndVideoCall";
    /**
     * Holds the call's credentials and toggle flags. It is built in onCreate when a bundle extra
     * exists, or in the broadcast receiver, and it is reset to null on teardown; that reset is
     * what stops the callTimer loop.
     */
    public ActiveVideoState currentActiveVideoState = null;
    /**
     * Created lazily in the first onPause and reused after that; it is set back to null only when
     * the system reports the service disconnected.
     */
    public ServiceConnection mConnection;
    private Context mContext;
    private MenuItem menuToggleLoudspeaker;
    private LinearLayout linearControllerOptions;
    private MenuItem menuToggleCamera;
    private RelativeLayout relativeSubscriberView, relativePublisherView;
    private ImageButton ibChangeCallState, ibChangeVideoState, ibMuteAudio;
    private ImageView ivSubsciber;
    private TextView tvSubscriberDetails;
    /**
     * Only the no-argument builder is used in this file, so states built from it start with the
     * builder defaults.
     */
    private ActiveVideoState.ActiveVideoStateBuilder currentActiveVideoStateBuilder = null;
    private String mDoctorUid;
    private String mConversationCode;
    private String mPatientUid;
    /**
     * Created in setupCurrentActiveSession and set to null in removeViewsAndDeinitializeVaribales.
     * Methods that run after teardown check it for null first.
     */
    private Session mCurrentSession = null;
    private Handler mUiUpdateHandler = new Handler();
    private Publisher mVideoPublisher;
    private Subscriber mVideoSubscriber;
    /**
     * Collects remote streams from onStreamReceived and the own published stream from
     * onStreamCreated. unsubscribeFromStream falls back to the first remaining entry.
     */
    private ArrayList<Stream> mStreams;
    private RelativeLayout baseContentLayout;
    private ProgressBar progressConnectToSession;
    /**
     * Becomes true when the bundle merely contains "is_subscriber_joining", whatever its value. It
     * only selects which initial status text setupDefaultNoConnectionState shows.
     */
    private boolean isPresentAsJoinee = false;
    private boolean isFrontCameraOn = true;
    private Animation mSlideTopUpAnimation;
    private Animation mSlideBottomDownAnimation;
    /**
     * hasTimerBegan makes clientConnectedWithUser start the elapsed-time loop once.
     * onClientConnected is true between onConnectionCreated and onConnectionDestroyed.
     */
    private boolean hasTimerBegan = false, onClientConnected;
    /**
     * Set when the local user ends the call; onDisconnected then reports the hang-up to the server
     * and closes the notification service.
     */
    private boolean hasClosedByDisconnecting = false;
    private ActionBar actionBar;
    private String mPublisherContentExtra;
    private String mSubscriberContentExtra;
    /**
     * Separates the first onResume, which follows onCreate directly, from later resumes that must
     * reattach views and resume the session.
     */
    private boolean resumeHasRun = false;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotifyBuilder;
    private Intent notificationIntent;
    private Handler mCallTimingHandler = new Handler();
    private ImageView ivSubscriberNoStream;
    private LinearLayout linearContentNoStreamView;
    private TextView tvContentNoStream;
    /**
     * Original top margin of the logo, captured in setupDefaultNoConnectionState. While it is
     * zero, moveValderixLogoToTop leaves the logo alone.
     */
    private int topValderixLogoMargin = 0;
    private ImageView ivTransparentLybratLogo;
    /**
     * Screen size in pixels, measured once in calculatePublisherViewPositionAndAttach; it
     * positions the publisher box and bounds dragging in onTouch.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Offset between the raw touch point and the dragged view's margins, recorded on ACTION_DOWN,
     * so the box keeps its position relative to the finger while moving.
     */
    private int initialX = 0;
    private int initialY = 0;
    private ImageView ivPublisherNoStream;
    /**
     * Main-thread handler that receives the end-call work from the Timer thread, because
     * onUserDisconnected touches the session and the activity.
     */
    private Handler endCallHandler = new Handler();
    private Dialog disconnectConversationDialog;
    private Timer endCallTimer;
    private TimerTask endDialerTimerTask;
    /**
     * Updates the action-bar subtitle once per second from the session start time. For example, if
     * setSessionStartTime got T and the tick runs at T+65,500 ms, updateTimerView shows 00:01:05.
     */
    private Runnable callTimer = new Runnable() {
        @Override
        public void run() {
            // The loop reschedules itself only while the state exists, so clearing
            // currentActiveVideoState on teardown also ends the ticking.
            if (currentActiveVideoState != null) {
                long millis = System.currentTimeMillis() - currentActiveVideoState.getSessionStartTime();
                // Kept in a field so onDisconnected can report the consultation length, in
                // milliseconds, and store it with the feedback code.
                elapsedTime = millis;
                updateTimerView(millis);
                mCallTimingHandler.postDelayed(this, 1000);
            }
        }
    };
    private boolean mIsBound = false;
    /**
     * Remembers that onVideoDisableWarning changed the no-stream panel, so
     * onVideoDisableWarningLifted only undoes a change it knows was made.
     */
    private boolean videoDisabledWarning = false;
    private long elapsedTime;
    /**
     * Feedback message code from the bundle or the server reply. onDisconnected stores it with the
     * elapsed time and passes it to the feedback screen.
     */
    private String mVideoCode;
    private boolean isFromPatient = false;
    /**
     * Tracks whether the bottom controller bar is on screen. setupAnimationVariables uses it to
     * pick which animation gets a listener, and taps on the remote video pass it to
     * toggleControllerView.
     */
    private boolean isVideoControllerVisible = true;
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the screen is
     * paused are never handled here. It handles three kinds of action: end call, error, and
     * session details.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("server_error_message")) {
                intent.putExtra("server_error_message", intent.getStringExtra("server_error_message"));
            }
            // End-call broadcast: the message stays visible for two seconds before finish so the
            // user can read who hung up.
            if (intent.getAction().equalsIgnoreCase(INTENT_ACTION_BROADCAST_END_CALL)) {
                if (mUiUpdateHandler != null) {
                    tvSubscriberDetails.setText(
                          (mSubscriberContentExtra != null ? mSubscriberContentExtra : "user") + " disconnected the call");
                    mUiUpdateHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            } else if (intent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
                if (intent.hasExtra("server_error_message")) {
                    String errorMessage = intent.getStringExtra("server_error_message");
                    RavenUtils.showToast(mContext, errorMessage);
                }
            } else {
                if (intent.hasExtra("response")) {
                    String response = intent.getStringExtra("response");
                    Log.d(TAG, "Session details response received");
                    try {
                        JSONObject responseData = new JSONObject(response);
                        // Each credential stays null when its key is missing or JSON null;
                        // setupCurrentActiveSession then reports the empty value with a toast and
                        // calls finish.
                        String sessionId = null, token = null, apiKey = null;
                        if (responseData.has("sessionId") && !responseData.isNull("sessionId")) {
                            sessionId = responseData.getString("sessionId");
                        }
                        if (responseData.has("token") && !responseData.isNull("token")) {
                            token = responseData.getString("token");
                        }
                        if (responseData.has("apiKey") && !responseData.isNull("apiKey")) {
                            apiKey = responseData.getString("apiKey");
                        }
                        if (responseData.has("feedbackMessageCode")) {
                            mVideoCode = responseData.getString("feedbackMessageCode");
                        }
                        // The state is still null when the activity was started without the bundle
                        // extra, so a default one is built here before the credentials are stored
                        // in it.
                        if (currentActiveVideoState == null) {
                            currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                            currentActiveVideoState = new ActiveVideoState(currentActiveVideoStateBuilder);
                            if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                                currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                            }
                        }
                        if (currentActiveVideoState != null) {
                            currentActiveVideoState.setSessionKey(sessionId);
                            currentActiveVideoState.setSessionToken(token);
                            currentActiveVideoState.setApiKey(apiKey);
                        }
                        // Connecting happens only after all three credentials are copied in,
                        // because setupCurrentActiveSession reads them from the state.
                        if (currentActiveVideoState != null) {
                            setupCurrentActiveSession();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Runs when the slide-down animation finishes. It hides the controls and the action bar for
     * full-screen video, shows the own preview box if video is on, and moves the logo to the top.
     */
    final Animation.AnimationListener hideControllerOptions =
          new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {
              }

              @Override
              public void onAnimationRepeat(Animation animation) {
              }

              @Override
              public void onAnimationEnd(Animation animation) {
                  try {
                      linearControllerOptions.setVisibility(View.INVISIBLE);
                      // The surrounding catch absorbs any exception here, such as a null state
                      // after teardown, so a late animation end cannot crash the screen.
                      if (currentActiveVideoState.isVideoEnabled()) {
                          relativePublisherView.setVisibility(View.VISIBLE);
                          mVideoPublisher.getView().setVisibility(View.VISIBLE);
                      }
                      isVideoControllerVisible = false;
                      // full screen mode
                      if (actionBar != null) {
                          actionBar.hide();
                          moveValderixLogoToTop(true);
                      }
                      // Reloading is needed because each animation gets its listener according to
                      // isVideoControllerVisible at load time. Without it, the slide-up animation
                      // would have no listener and the bar would never be marked visible again.
                      setupAnimationVariables();
                  } catch (Exception e) {

                  }
              }
          };
    /**
     * Runs when the slide-up animation finishes. It makes the controls and action bar visible
     * again and moves the logo back below the action bar.
     */
    final Animation.AnimationListener showControllerOptions =
          new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {
              }

              @Override
              public void onAnimationRepeat(Animation animation) {
              }

              @Override
              public void onAnimationEnd(Animation animation) {
                  try {
                      linearControllerOptions.setVisibility(View.VISIBLE);
                      isVideoControllerVisible = true;
                      if (actionBar != null) {
                          actionBar.show();
                          moveValderixLogoToTop(false);
                      }
                      setupAnimationVariables();
                  } catch (Exception e) {

                  }
              }
          };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The overlay feature must be requested before super.onCreate and setContentView; it lets
        // the action bar float over the video, so hiding it does not resize the layout.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        // These flags keep the screen on and show the call above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams
              .FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
              WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        mContext = this;
        AudioManager audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        // Speakerphone is on from the start, which matches the loudspeaker flag's default of true
        // in ActiveVideoState.
        audioManager.setSpeakerphoneOn(true);
        setContentView(R.layout.activity_video_call);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        // Order matters here: actionBar must exist before setupDefaultNoConnectionState uses it,
        // and relativePublisherView is created by calculatePublisherViewPositionAndAttach before
        // it can be brought to the front.
        setupActionBar();
        calculatePublisherViewPositionAndAttach();
        relativePublisherView.bringToFront();
        relativeSubscriberView = (RelativeLayout) findViewById(R.id.relative_subscriber_view);
        linearControllerOptions = (LinearLayout) findViewById(R.id.linear_controller_options);
        ibChangeCallState = (ImageButton) findViewById(R.id.ib_connection_state);
        ibChangeVideoState = (ImageButton) findViewById(R.id.ib_video_state);
        ibMuteAudio = (ImageButton) findViewById(R.id.ib_audio_state);
        ivSubsciber = (ImageView) findViewById(R.id.iv_subscriber);
        tvSubscriberDetails = (TextView) findViewById(R.id.tv_subscriber_details);
        progressConnectToSession = (ProgressBar) findViewById(R.id.progress_connecting_to_session);
        ivSubscriberNoStream = (ImageView) findViewById(R.id.iv_client_no_stream);
        linearContentNoStreamView = (LinearLayout) findViewById(R.id.linear_content_no_stream);
        tvContentNoStream = (TextView) findViewById(R.id.tv_content_no_stream);
        ivTransparentLybratLogo = (ImageView) findViewById(R.id.iv_valderix_transparent_logo);

        // Only the end-call button responds before the session connects; mute and video get their
        // listeners and active icons in lonelyUserConnected.
        ibChangeCallState.setOnClickListener(this);

        // The controls start visible, so this first load attaches the hide listener to the
        // slide-down animation.
        setupAnimationVariables();

        if (getIntent().hasExtra("bundle_extra_information")) {
            Bundle extraRequiredInformation = getIntent().getBundleExtra("bundle_extra_information");
            if (currentActiveVideoState != null && !TextUtils.isEmpty(currentActiveVideoState.getSubscriberName())) {
                mSubscriberContentExtra = currentActiveVideoState.getSubscriberName();
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("active_video_state")) {
                // A parceled state from the bundle replaces the empty one; the individual keys
                // read below then override its fields.
                currentActiveVideoState = extraRequiredInformation.getParcelable("active_video_state");
            }
            // Guarantees a state object exists before the credential keys are copied into it.
            if (currentActiveVideoState == null) {
                currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                currentActiveVideoState = new ActiveVideoState(currentActiveVideoStateBuilder);
                if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                }
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("conversationCode")) {
                mConversationCode = extraRequiredInformation.getString("conversationCode");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("is_from_patient")) {
                isFromPatient = extraRequiredInformation.getBoolean("is_from_patient");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("doctorUid")) {
                mDoctorUid = extraRequiredInformation.getString("doctorUid");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("patientUid")) {
                mPatientUid = extraRequiredInformation.getString("patientUid");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("publisher_name")) {
                mPublisherContentExtra = extraRequiredInformation.getString("publisher_name");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("subscriber_name")) {
                mSubscriberContentExtra = extraRequiredInformation.getString("subscriber_name");
                if (currentActiveVideoState != null) {
                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                }
            }
            // Only the presence of the key matters; its value is never read.
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("is_subscriber_joining")) {
                isPresentAsJoinee = true;
            }
            // Credentials in the bundle override any that were in the parceled state. When both
            // apiKey and sessionId end up non-empty, initSession connects without asking the
            // server.
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("apiKey")) {
                if (currentActiveVideoState != null) {
                    if (extraRequiredInformation.containsKey("apiKey")) {
                        currentActiveVideoState.setApiKey(extraRequiredInformation.getString("apiKey"));
                    }
                }
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("sessionId")) {
                if (currentActiveVideoState != null) {
                    if (extraRequiredInformation.containsKey("sessionId")) {
                        currentActiveVideoState.setSessionKey(extraRequiredInformation.getString("sessionId"));
                    }
                }
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("token")) {
                if (currentActiveVideoState != null) {
                    if (extraRequiredInformation.containsKey("token")) {
                        currentActiveVideoState.setSessionToken(extraRequiredInformation.getString("token"));
                    }
                }
            }
            // Stored both in the field, which onDisconnected uses, and in the state, so the code
            // travels with a parceled state.
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("feedbackMessageCode")) {
                mVideoCode = extraRequiredInformation.getString("feedbackMessageCode");
                if (currentActiveVideoState != null) {
                    currentActiveVideoState.setmVideoCode(mVideoCode);
                }
            }
        }
        // Runs initSession through the permission dispatcher. On denial it reaches onCameraDenied
        // or onCameraNeverAskAgain, and onRequestPermissionsResult forwards the results back to
        // it.
        VideoCallActivityPermissionsDispatcher.initSessionWithCheck(this);
        // Must come after the bundle is read, because the title and status text depend on
        // mSubscriberContentExtra and isPresentAsJoinee.
        setupDefaultNoConnectionState();

        // The ongoing-call notification is only built here. It is posted from the service
        // connection in onPause and cancelled in onResume or when the activity finishes.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getResources().getString(R.string.str_video_push_background_title));
        // An unknown subscriber name is formatted as an empty string here, unlike the status text,
        // which uses "User".
        mBuilder.setContentText(String.format(getResources().getString(R.string.str_video_push_background_sub_title),
                                              TextUtils.isEmpty(mSubscriberContentExtra) ? "" : mSubscriberContentExtra));
        mBuilder.setSmallIcon(R.drawable.ic_notification_ongoing_call);
        mBuilder.setOngoing(true);
        mNotifyBuilder = mBuilder;

        // Creates an Intent for the Activity
        notificationIntent =
              new Intent(this, VideoCallActivity.class);
        // Brings the running instance back to the top instead of creating a new one
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Creates the PendingIntent
        PendingIntent notifyIntent =
              PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
              );

        mNotifyBuilder.setContentIntent(notifyIntent);

        // The publisher is created before the session connects. onConnected checks it for null
        // before publishing, and its callbacks go to onStreamCreated and onStreamDestroyed.
        if (!TextUtils.isEmpty(mPublisherContentExtra)) {
            mVideoPublisher = new Publisher(mContext, mPublisherContentExtra);
        } else {
            mVideoPublisher = new Publisher(mContext);
        }
        mVideoPublisher.setPublisherListener(this);
        mStreams = new ArrayList<>();

        // Default text for the no-stream panel; onVideoDisabled shows the panel with whatever text
        // it last held.
        if (tvContentNoStream != null) {
            String strNoStreamContent = getResources().getString(R.string.str_stream_dropped_from_client);
            tvContentNoStream.setText(strNoStreamContent);
        }
    }

    /**
     * An apiKey and sessionKey that are both non-empty skip the server round trip. The token is
     * not checked here, so a missing token is caught later in setupCurrentActiveSession.
     */
    void initSession() {
        if (currentActiveVideoState != null && !TextUtils.isEmpty(currentActiveVideoState.getApiKey())
                                                  && !TextUtils.isEmpty(currentActiveVideoState.getSessionKey())) {
            setupCurrentActiveSession();
        } else {
            getSessionDetailsFromServer();
        }
    }

    /**
     * Shows a rationale dialog and asks for the permissions again only if the user tapped
     * continue; dismissing it any other way leaves the call unstarted.
     */
    void onCameraDenied() {
        final PermissionRationaleDialog smsDialog = new PermissionRationaleDialog(this, 5,
                                                                                  "In order to make this video call, allow Valderix access to your microphone and camera.", null);
        smsDialog.show();
        smsDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (smsDialog.isContinueTapped) {
                    VideoCallActivityPermissionsDispatcher.initSessionWithCheck(VideoCallActivity.this);
                }
            }
        });
    }

    /**
     * Once the user has chosen never to be asked again, only the system settings screen can grant
     * the permissions, so this sends them there with an explanation.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen
                    (this, "In order to make this video call, allow Valderix access to your microphone and camera from your App Permissions in the Settings section");
    }

    /**
     * Forwarding is required for the dispatcher to call initSession or the denial handlers after
     * the system dialog closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoCallActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The delay is 120000 ms. onConnectionCreated cancels the timer when another client joins, and
     * onDestroy cancels it as well.
     */
    private void startEndCallTimer() {
        // Ends the call if nobody connects within two minutes
        endCallTimer = new Timer();
        initializeTimerTask();
        endCallTimer.schedule(endDialerTimerTask, 120000);
    }

    /**
     * A fresh TimerTask is built for each schedule, because a TimerTask cannot be scheduled twice.
     * The task runs on the Timer's thread, so it only posts onUserDisconnected to the main-thread
     * handler.
     */
    private void initializeTimerTask() {
        endDialerTimerTask = new TimerTask() {
            @Override
            public void run() {
                endCallHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUserDisconnected();
                    }
                });
            }
        };
    }

    /**
     * Cancelling drops the pending task. Setting the field to null makes onConnectionCreated's
     * check skip a second cancel.
     */
    private void stopEndCallTimerTask() {
        if (endCallTimer != null) {
            endCallTimer.cancel();
            endCallTimer = null;
        }
    }

    /**
     * Puts the screen in its waiting state: grey no-toggle icons and grey text. The action-bar
     * title is the subscriber name, or the default title when it is unknown; the status text uses
     * the subscriber name or "User", choosing the joined or initiated message by
     * isPresentAsJoinee.
     */
    private void setupDefaultNoConnectionState() {
        if (ibMuteAudio != null) {
            ibMuteAudio.setImageResource(R.drawable.ic_mute_no_toggle);
        }
        if (ibChangeVideoState != null) {
            ibChangeVideoState.setImageResource(R.drawable.ic_video_no_toggle);
        }
        if (tvSubscriberDetails != null) {
            tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
        }
        String actionBarTitle = "", initiateCallingText = "";

        if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
            actionBarTitle = mSubscriberContentExtra;
            if (isPresentAsJoinee) {
                initiateCallingText = String.format(getResources().getString(R.string.str_client_joined_call), mSubscriberContentExtra);
            } else {
                initiateCallingText = String.format(getResources().getString(R.string.str_video_call_initiated), mSubscriberContentExtra);
            }
        } else {
            actionBarTitle = getResources().getString(R.string.str_default_video_action_bar_title);
            if (isPresentAsJoinee) {
                initiateCallingText = String.format(getResources().getString(R.string.str_client_joined_call), "User");
            } else {
                initiateCallingText = String.format(getResources().getString(R.string.str_video_call_initiated), "User");
            }
        }
        actionBar.setTitle(actionBarTitle);
        tvSubscriberDetails.setText(initiateCallingText);
        // The logo's original top margin must be captured before moving it. Otherwise
        // moveValderixLogoToTop has nothing to restore.
        if (!onClientConnected) {
            // The action bar hides while waiting alone; onStreamCreated shows it again once the
            // own stream is published.
            actionBar.hide();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTransparentLybratLogo.getLayoutParams();
            topValderixLogoMargin = params.topMargin;
            moveValderixLogoToTop(true);
        }
    }

    /**
     * Does nothing until topValderixLogoMargin has been captured as non-zero. true uses 10-px
     * margins for full screen, and false restores the captured top margin below the action bar.
     * New params replace any other layout rules on the logo with a single align-right rule.
     */
    private void moveValderixLogoToTop(boolean shouldMove) {
        if (topValderixLogoMargin != 0) {
            RelativeLayout.LayoutParams valderixLogoNewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                                               RelativeLayout.LayoutParams.WRAP_CONTENT);
            valderixLogoNewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (shouldMove) {
                // These are raw pixels, not dp, so the gap differs across screen densities.
                valderixLogoNewParams.setMargins(10, 10, 10, 10);
            } else {
                valderixLogoNewParams.setMargins(10, topValderixLogoMargin, 10, 10);
            }
            ivTransparentLybratLogo.setLayoutParams(valderixLogoNewParams);
        }
    }

    /**
     * Builds the small own-video box, 240x180 px, and a 180x180 px placeholder image at the same
     * spot, bottom right above the controller bar. For example, on a 1080x1920 screen where
     * RavenUtils.dipToPix returns 360 for 120 dp, the box's top margin is 1920-360-180 = 1380 and
     * its left margin is 1080-240 = 840.
     */
    private void calculatePublisherViewPositionAndAttach() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        //for y postion remove linear Controller height also
        int controllerOptionsHeight = RavenUtils.dipToPix(getResources(), 120f);
        int publisherMargin = RavenUtils.dipToPix(getResources(), 15f);
        int screenYForPublisher = screenHeight - (controllerOptionsHeight) - 180;
        int screenXForPublisher = screenWidth - 240;
        baseContentLayout = (RelativeLayout) findViewById(R.id.layout_root);
        relativePublisherView = new RelativeLayout(mContext);
        ivPublisherNoStream = new ImageView(mContext);
        // The placeholder shares the box's margins so it covers the same corner when local video
        // is turned off.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(240, 180);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(180, 180);
        layoutParams.setMargins(screenXForPublisher, screenYForPublisher, publisherMargin, publisherMargin);
        imageParams.setMargins(screenXForPublisher, screenYForPublisher, publisherMargin, publisherMargin);
        baseContentLayout.addView(relativePublisherView, layoutParams);
        baseContentLayout.addView(ivPublisherNoStream, imageParams);
        // Makes the box draggable through onTouch, which moves it by changing these same left and
        // top margins.
        relativePublisherView.setOnTouchListener(this);
        // Both stay hidden until the video toggle or the hide-controls animation shows the box
        // while a remote client is connected.
        relativePublisherView.setVisibility(View.GONE);
        ivPublisherNoStream.setVisibility(View.GONE);
    }

    /**
     * Called from onConnected while nobody else has joined. It shows the own camera full screen on
     * a dark background, enables the speaker, mute and video controls, and starts publishing.
     */
    private void lonelyUserConnected() {
        if (!onClientConnected) {
            attachFullScreenVideoView(true);
            if (baseContentLayout != null) {
                baseContentLayout.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.darkest_grey)));
            }
            if (menuToggleLoudspeaker != null) {
                menuToggleLoudspeaker.setOnMenuItemClickListener(this);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
            }
            if (ibMuteAudio != null) {
                ibMuteAudio.setOnClickListener(this);
                ibMuteAudio.setImageResource(R.drawable.ic_mute_off);
            }
            if (ibChangeVideoState != null) {
                ibChangeVideoState.setOnClickListener(this);
                ibChangeVideoState.setImageResource(R.drawable.ic_video_enabled);
            }
            if (tvSubscriberDetails != null) {
                tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // Publishing comes after the view is attached; the library reports the resulting
            // stream through onStreamCreated.
            mCurrentSession.publish(mVideoPublisher);
        } else {
            attachPublisherView();
        }

    }

    /**
     * Clears the full-screen container and, when a remote client is connected, moves the own view
     * into the small box first. A view can only have one parent, so removing it before addView is
     * what keeps addView from throwing.
     */
    public void attachFullScreenVideoView(boolean isPublisher) {
        //Attach video view in full screen
        RelativeLayout.LayoutParams videoPublisherParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                           ViewGroup.LayoutParams.MATCH_PARENT);
        removeViewsFromVideoView(false);
        if (onClientConnected) {
            attachPublisherView();
        }
        if (isPublisher) {
            relativeSubscriberView.addView(mVideoPublisher.getView(), videoPublisherParams);
        } else {
            relativeSubscriberView.addView(mVideoSubscriber.getView(), videoPublisherParams);
        }
    }

    /**
     * Removes the publisher and subscriber views from the small publisher container or from the full screen container.
     *
     * @param isPublisherView true for the small publisher container, false for the full screen container
     */
    private void removeViewsFromVideoView(boolean isPublisherView) {
        if (!isPublisherView) {
            if (relativeSubscriberView != null) {
                if (onClientConnected) {
                    relativeSubscriberView.removeView(mVideoPublisher.getView());
                }
                if (mVideoSubscriber != null) {
                    relativeSubscriberView.removeView(mVideoSubscriber.getView());
                }
            }
        } else {
            if (relativePublisherView != null) {
                relativePublisherView.removeView(mVideoPublisher.getView());
                if (mVideoSubscriber != null) {
                    relativePublisherView.removeView(mVideoSubscriber.getView());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built once and reused on later presses. Back never closes the screen
        // directly; only the disconnect button in the dialog ends the call.
        if (disconnectConversationDialog == null) {
            disconnectConversationDialog = new Dialog(this);
            int height = getResources().getDimensionPixelSize(R.dimen.default_generic_popup_height);
            disconnectConversationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater mInflater =
                  (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE
                  );
            RelativeLayout layoutEndVideoChat = (RelativeLayout) mInflater.inflate(
                  R.layout.layout_dialog_end_video_chat, null);
            disconnectConversationDialog.setContentView(layoutEndVideoChat);
            disconnectConversationDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            disconnectConversationDialog.getWindow().getAttributes().height = height;

            TextView tvEndVideoChat = (TextView) layoutEndVideoChat.findViewById(R.id.tv_button_disconnect);
            TextView tvContinueVideoChat = (TextView) layoutEndVideoChat.findViewById(R.id.tv_button_continue);

            tvEndVideoChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks this as a local hang-up so onDisconnected reports it to the server
                    // before the screen closes.
                    hasClosedByDisconnecting = true;
                    if (disconnectConversationDialog.isShowing()) {
                        disconnectConversationDialog.dismiss();
                    }
                    onUserDisconnected();
                }
            });

            tvContinueVideoChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disconnectConversationDialog.isShowing()) {
                        disconnectConversationDialog.dismiss();
                    }
                }
            });

        }
        disconnectConversationDialog.show();
    }

    /**
     * Called from onDisconnected, so mCurrentSession must still be set at that point. It detaches
     * both video views, then drops the publisher, subscriber, stream list, session and state;
     * dropping the state also stops the callTimer loop.
     */
    private void removeViewsAndDeinitializeVaribales() {
        mCurrentSession.onPause();
        if (mVideoPublisher != null) {
            removeViewsFromVideoView(true);
        }
        if (mVideoSubscriber != null) {
            removeViewsFromVideoView(false);
        }

        mVideoPublisher = null;
        mVideoSubscriber = null;
        mStreams.clear();
        mCurrentSession = null;
        if (currentActiveVideoState != null) {
            currentActiveVideoState = null;
        }
    }

    /**
     * Runs on the first remote video frame and again on each onVideoEnabled, so the archiving
     * request is sent each time. The call timer starts only once; the remote video is put full
     * screen and the controls slide away if they are showing.
     */
    private void clientConnectedWithUser() {
        startArchivingVideoOnServer();
        if (ivSubsciber != null) {
            ivSubsciber.setVisibility(View.INVISIBLE);
        }
        if (!hasTimerBegan) {
            tvSubscriberDetails.setText("");
            // Removing any pending tick before posting keeps two timer loops from running at once.
            mCallTimingHandler.removeCallbacks(callTimer);
            mCallTimingHandler.postDelayed(callTimer, 0);
            hasTimerBegan = true;
        }
        tvSubscriberDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        attachFullScreenVideoView(false);
        toggleControllerView(isVideoControllerVisible);
    }

    /**
     * The other client left the session: stop the timer, show who disconnected plus a toast, then
     * disconnect and close after two seconds. Setting hasClosedByDisconnecting makes
     * onDisconnected report the end to the server.
     */
    private void onClientDisconnectedFromVideoCall() {
        try {
            if (!isVideoControllerVisible) {
                toggleControllerView(false);
            }
            if (mSubscriberContentExtra != null) {
                tvSubscriberDetails.setText(
                      (mSubscriberContentExtra != null ? mSubscriberContentExtra : "user") + " disconnected the call");
            }
            if (mCallTimingHandler != null) {
                mCallTimingHandler.removeCallbacks(callTimer);
            }
            try {
                RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_video_available_soon));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            mUiUpdateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Because onConnectionDestroyed has already set onClientConnected to
                        // false, the resulting onDisconnected skips the feedback screen on this
                        // path.
                        hasClosedByDisconnecting = true;
                        mCurrentSession.disconnect();
                        finish();
                    } catch (Exception e) {

                    }
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * Disconnecting makes the session call onDisconnected, which does the view and server cleanup.
     * Without a session, for example when connecting never finished, the screen just closes.
     */
    private void onUserDisconnected() {
        if (mCurrentSession != null) {
            mCurrentSession.disconnect();
            if (currentActiveVideoState != null) {
                currentActiveVideoState = null;
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * The toolbar becomes the support action bar, and a reference is kept because later code hides
     * and shows it and sets the elapsed time as its subtitle.
     */
    private void setupActionBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(getResources().getString(R.string.str_video_push_background_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        actionBar = getSupportActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_video_call, menu);
        // Relies on the item order in menu_video_call: index 0 is the loudspeaker and index 1 is
        // the camera. The speaker icon stays in its no-toggle look until lonelyUserConnected
        // switches it.
        menuToggleLoudspeaker = menu.getItem(0);
        menuToggleLoudspeaker.setIcon(getResources().getDrawable(R.drawable.ic_speaker_no_toggle));
        menuToggleLoudspeaker.setOnMenuItemClickListener(this);

        menuToggleCamera = menu.getItem(1);
        menuToggleCamera.setIcon(getResources().getDrawable(R.drawable.ic_front_cam_enabled));
        menuToggleCamera.setOnMenuItemClickListener(this);

        return true;
    }

    /**
     * Reads the three credentials from the state; any that is empty produces a toast and a finish
     * call. The new session reports back through onConnected, onDisconnected, the stream callbacks
     * and the connection callbacks.
     */
    private void setupCurrentActiveSession() {
        String sessionKey = null, sessionToken = null, apiKey = null;
        if (currentActiveVideoState != null) {
            if (!TextUtils.isEmpty(currentActiveVideoState.getSessionKey())) {
                sessionKey = currentActiveVideoState.getSessionKey();
            } else {
                RavenUtils.showToast(mContext, "The session key cannot be null");
                finish();
            }
            if (!TextUtils.isEmpty(currentActiveVideoState.getApiKey())) {
                apiKey = currentActiveVideoState.getApiKey();
            } else {
                RavenUtils.showToast(mContext, "The api key cannot be null");
                finish();
            }
            if (!TextUtils.isEmpty(currentActiveVideoState.getSessionToken())) {
                sessionToken = currentActiveVideoState.getSessionToken();
            } else {
                RavenUtils.showToast(mContext, "The session token cannot be null");
                finish();
            }
            mCurrentSession = null;
            mCurrentSession = new Session(this, apiKey, //API KEY String
                                          sessionKey);
            mCurrentSession.setSessionListener(this);
            mCurrentSession.setConnectionListener(this);
            mCurrentSession.connect(sessionToken);
        }
    }

    private void getSessionDetailsFromServer() {
        Log.d(TAG, "Session details have been requested from server");
        // The reply to request code 1018 is parsed by onReceiveApiData, which is registered for
        // the action "1018".
        RequestBuilder getSessionDetailsFromServer = new RequestBuilder(1018);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        Map<String, String> extraParamsMap = new ArrayMap<>();
        // The app's common API parameters go in first; the doctor, patient and conversation ids
        // are added only when non-empty.
        extraParamsMap.putAll(appInstance
                                    .getExtraParametersRequiredForApi());
        if (!TextUtils.isEmpty(mDoctorUid)) {
            extraParamsMap.put("doctorUid", mDoctorUid);
        }
        if (!TextUtils.isEmpty(mPatientUid)) {
            extraParamsMap.put("patientUid", mPatientUid);
        }
        if (!TextUtils.isEmpty(mConversationCode)) {
            extraParamsMap.put("conversationCode", mConversationCode);
        }
        getSessionDetailsFromServer.setExtraParameters(extraParamsMap);
        appInstance.getAppDataFromApi(PublicMessage.class, getSessionDetailsFromServer, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here means replies and end-call broadcasts that arrive while paused are
        // not handled.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
        if (mCurrentSession != null) {
            mCurrentSession.onPause();
        }
        if (mVideoPublisher != null) {
            removeViewsFromVideoView(true);
        }
        // The full-screen container is cleared even without a subscriber, because the own preview
        // sits there while the user is alone.
        if (mVideoSubscriber != null || mVideoPublisher != null) {
            removeViewsFromVideoView(false);
        }
        if (mConnection == null) {
            // On connect, the service started through the binder posts the ongoing-call
            // notification; tapping it reopens this activity through the CLEAR_TOP and SINGLE_TOP
            // intent.
            mConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName className,
                                               IBinder binder) {
                    // The cast assumes the binder comes from ClearNotificationService, which is
                    // the only service bound with this connection.
                    ClearNotificationService.ClearBinder clearBinder = (ClearNotificationService.ClearBinder) binder;
                    clearBinder.service.startService(new Intent(VideoCallActivity.this,
                                                                ClearNotificationService.class));
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The same NOTIFICATION_ID is cancelled in onResume and, when the activity is
                    // finishing, in onStop.
                    mNotificationManager.notify(ClearNotificationService.NOTIFICATION_ID, mNotifyBuilder.build());
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    mConnection = null;
                }
            };
        }
        // mIsBound keeps a second onPause from binding twice; onResume, onStop and onDestroy
        // unbind and clear it.
        if (!mIsBound) {
            bindService(new Intent(this, ClearNotificationService.class),
                        mConnection, Context.BIND_AUTO_CREATE);
            mIsBound = true;
            startService(notificationIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The no-answer timer starts only on the first resume, so returning from the background
        // does not restart the two-minute limit.
        if (!resumeHasRun) {
            startEndCallTimer();
        }
        registerLocalBroadCastManager();
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        if (notificationIntent != null) {
            stopService(notificationIntent);
        }
        // On the first resume the views are not attached yet and the session was never paused, so
        // the reattach steps below are skipped.
        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        }
        if (mCurrentSession != null) {
            mCurrentSession.onResume();
        }

        // Rebuilds the layout that onPause removed. With a remote client, the own video goes into
        // the box and the remote video goes full screen; while alone, the own video goes full
        // screen again.
        if (currentActiveVideoState != null && currentActiveVideoState.isSessionConnected()) {
            if (onClientConnected) {
                if (mVideoPublisher != null) {
                    attachPublisherView();
                }
                if (mVideoSubscriber != null) {
                    attachFullScreenVideoView(false);
                }
            } else if (!onClientConnected) {
                if (mVideoSubscriber != null) {
                    attachFullScreenVideoView(true);
                }
            }
        }
        // Back in the foreground, the ongoing-call notification is no longer needed.
        mNotificationManager.cancel(ClearNotificationService.NOTIFICATION_ID);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        // Only a finishing activity disconnects here, so a call keeps running while the screen is
        // merely stopped in the background.
        if (isFinishing()) {
            mNotificationManager.cancel(ClearNotificationService.NOTIFICATION_ID);
            if (mCurrentSession != null) {
                mCurrentSession.disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        // Stops both timers so neither the elapsed-time tick nor the no-answer task can run
        // against a destroyed activity.
        if (mCallTimingHandler != null) {
            mCallTimingHandler.removeCallbacks(callTimer);
        }
        stopEndCallTimerTask();
        super.onDestroy();
        finish();
    }

    private void registerLocalBroadCastManager() {
        // A single receiver listens for three actions: the session-details reply, the error
        // action, and the end-call action.
        IntentFilter intentFilter = new IntentFilter(String.valueOf(1018));
        intentFilter.addAction(String.valueOf(1013));
        intentFilter.addAction(INTENT_ACTION_BROADCAST_END_CALL);
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, intentFilter);
    }

    /**
     * Replaces any previous subscriber reference with one for the given stream. Video events then
     * reach this activity, and the first frame triggers clientConnectedWithUser.
     */
    private void subscribeToStream(Stream stream) {
        // Create subscriber.
        if (mVideoSubscriber != null) {
            mVideoSubscriber = null;
        }

        mVideoSubscriber = new Subscriber(this, stream);
        //To show the fill style:
        mVideoSubscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        //listen for video events of the mVideoSubscriber
        mVideoSubscriber.setVideoListener(this);
        //subscribe to the stream in the current session
        mCurrentSession.subscribe(mVideoSubscriber);
    }

    // SessionListener methods
    @Override
    public void onConnected(Session currentActiveSession) {
        // The connected flag is what onResume checks before reattaching views after a pause.
        if (currentActiveVideoState != null) {
            currentActiveVideoState.setSessionConnected(true);
        }
        if (mVideoPublisher != null) {
            // While alone, connecting means publishing the own camera full screen. The spinner
            // hides only when a publisher exists.
            if (!onClientConnected) {
                lonelyUserConnected();
            }
            progressConnectToSession.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles the own video and moves it into the small draggable box, first removing it from the
     * box so it is never added twice.
     */
    private void attachPublisherView() {
        mVideoPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                                 BaseVideoRenderer.STYLE_VIDEO_FILL);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
              240, 180);

        layoutParams.bottomMargin = RavenUtils.dipToPix(getResources(), 15f);
        layoutParams.rightMargin = RavenUtils.dipToPix(getResources(), 15f);

        removeViewsFromVideoView(true);
        relativePublisherView.addView(mVideoPublisher.getView());
    }

    @Override
    public void onDisconnected(Session currentActiveSession) {
        // Teardown comes first, so the session, views and state are gone before the server calls
        // and the feedback step below.
        removeViewsAndDeinitializeVaribales();

        // Only a local hang-up, or the path after the other client leaves, is reported to the
        // server and stops the notification service.
        if (hasClosedByDisconnecting) {
            markDisconnectedOnServer();
            if (notificationIntent != null) {
                RavenUtils.closeRunningService(this, notificationIntent);
            }
        }
        try {
            // Still true only when the local user ended the call while the other client was
            // connected. In that case a patient's call logs its length and opens feedback.
            if (onClientConnected) {
                RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_video_available_soon));
                if (isFromPatient) {
                    ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                    if (appInstance != null) {
                        Map<String, String> localyticsMap = new ArrayMap();
                        localyticsMap.put("Length of Consultation", String.valueOf(elapsedTime));
                        // Reports an event named "Video Consultation" with the call length in
                        // milliseconds through the app interface.
                        appInstance.fireLocalyticsEventFromRaven("Video Consultation", localyticsMap);
                    }
                    RavenPreferences.setVideoFeedBackPending(mContext, true);
                    // Stored as code and milliseconds joined by a comma. For example, code ABC
                    // after 65,500 ms gives "ABC,65500".
                    RavenPreferences.setCurrentVideoConsultationCode(mContext, mVideoCode + "," + String.valueOf(elapsedTime));
                    Intent startVideoFeedback = new Intent(this, VideoConsultFeedBackActivity.class);
                    startVideoFeedback.putExtra("is_from_patient", isFromPatient);
                    // The feedback screen opens only with a non-empty code, although the
                    // pending-feedback flag above is set either way.
                    if (!TextUtils.isEmpty(mVideoCode)) {
                        startVideoFeedback.putExtra("video_code", mVideoCode);
                        startActivity(startVideoFeedback);
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Request code 1019, with the same parameter set as the session-details request; no reply is
     * handled here.
     */
    private void markDisconnectedOnServer() {
        RequestBuilder markAsDisconnectedBuilder = new RequestBuilder(1019);

        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        Map<String, String> extraParamsMap = new ArrayMap<>();
        extraParamsMap.putAll(appInstance
                                    .getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(mDoctorUid)) {
            extraParamsMap.put("doctorUid", mDoctorUid);
        }
        if (!TextUtils.isEmpty(mPatientUid)) {
            extraParamsMap.put("patientUid", mPatientUid);
        }
        if (!TextUtils.isEmpty(mConversationCode)) {
            extraParamsMap.put("conversationCode", mConversationCode);
        }
        markAsDisconnectedBuilder.setExtraParameters(extraParamsMap);
        appInstance.getAppDataFromApi(PublicMessage.class, markAsDisconnectedBuilder, null);
    }

    /**
     * Request code 1020. When the launching intent has a top-level "is_from_patient" extra, which
     * is separate from the bundle key, the conversation code is sent as "messageCode"; otherwise
     * it is sent as "conversationCode" when non-empty.
     */
    private void startArchivingVideoOnServer() {
        RequestBuilder startArchivingVideoOnServer = new RequestBuilder(1020);

        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        Map<String, String> extraParamsMap = new ArrayMap<>();
        extraParamsMap.putAll(appInstance
                                    .getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(mDoctorUid)) {
            extraParamsMap.put("doctorUid", mDoctorUid);
        }
        if (!TextUtils.isEmpty(mPatientUid)) {
            extraParamsMap.put("patientUid", mPatientUid);
        }
        if (getIntent().hasExtra("is_from_patient")) {
            extraParamsMap.put("messageCode", mConversationCode);
        } else if (!TextUtils.isEmpty(mConversationCode)) {
            extraParamsMap.put("conversationCode", mConversationCode);
        }
        startArchivingVideoOnServer.setExtraParameters(extraParamsMap);
        if (appInstance != null) {
            appInstance.getAppDataFromApi(PublicMessage.class, startArchivingVideoOnServer, null);
        }
    }

    @Override
    public void onError(Session currentActiveSession, OpentokError error) {

    }

    /**
     * A remote stream left the session; nothing changes unless a subscriber exists.
     */
    @Override
    public void onStreamDropped(Session currentActiveSession, Stream stream) {
        if (mVideoSubscriber != null) {
            unsubscribeFromStream(stream);
        }
    }

    /**
     * Always drops the stream from the list. The view is detached only when it is the subscribed
     * stream, and then the first remaining stream, if any, is subscribed instead.
     */
    private void unsubscribeFromStream(Stream stream) {
        mStreams.remove(stream);
        if (mVideoSubscriber.getStream().equals(stream)) {
            removeViewsFromVideoView(false);
            mVideoSubscriber = null;

            if (!mStreams.isEmpty()) {
                subscribeToStream(mStreams.get(0));
            }
        }
    }

    /**
     * Every stream is recorded, but only one is subscribed at a time; later ones wait in mStreams
     * as fallbacks.
     */
    @Override
    public void onStreamReceived(Session currentActiveSession, Stream stream) {
        if (mStreams != null) {
            mStreams.add(stream);
        }
        if (mVideoSubscriber == null) {
            subscribeToStream(stream);
        }
    }

    /**
     * Another client joined the session. The no-answer timer stops, the speaker flag is set, a
     * waiting-for-video message appears, and the call clock starts from this moment rather than
     * from the first video frame.
     */
    @Override
    public void onConnectionCreated(Session currentActiveSession, Connection connection) {
        //stop the call timer for initiating another call again.
        if (endCallTimer != null) {
            stopEndCallTimerTask();
        }

        //Set to loudspeaker automatically and update the variable.
        if (currentActiveVideoState != null) {
            currentActiveVideoState.setLoudSpeakerEnabled(true);
        }
        if (!onClientConnected) {
            String onClientConnectedWihtoutStream = "";
            if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                onClientConnectedWihtoutStream = String
                      .format(getResources().getString(R.string.str_client_connected_without_stream_received), mSubscriberContentExtra);
            } else {
                onClientConnectedWihtoutStream = String
                      .format(getResources().getString(R.string.str_client_connected_without_stream_received), "User");
            }
            tvSubscriberDetails.setText(onClientConnectedWihtoutStream);
        }

        long connectionStartTime = System.currentTimeMillis();
        if (currentActiveVideoState != null) {
            currentActiveVideoState.setSessionStartTime(connectionStartTime);
        }
        onClientConnected = true;
        // From now on, tapping the remote video area toggles the controls through onClick.
        relativeSubscriberView.setOnClickListener(this);
    }

    @Override
    public void onConnectionDestroyed(Session currentActiveSession, Connection connection) {
        // Clearing the flag first makes the later toggleControllerView calls do nothing and stops
        // taps on the video area from toggling controls.
        onClientConnected = false;
        relativeSubscriberView.setOnClickListener(null);
        onClientDisconnectedFromVideoCall();
    }

    @Override
    public void onClick(View tappedView) {
        // Buttons are matched by id, so each branch is chosen by comparing with a view's id rather
        // than the view itself.
        int tappedViewId = tappedView.getId();
        if (tappedViewId == ibChangeVideoState.getId()) {
            // The state flag, not the publisher, decides the direction. The box and placeholder
            // only change while a remote client is connected, because the own video is full screen
            // while alone.
            if (currentActiveVideoState.isVideoEnabled()) {
                currentActiveVideoState.setVideoEnabled(false);
                //disable video transmission
                mVideoPublisher.setPublishVideo(false);
                if (onClientConnected) {
                    relativePublisherView.setVisibility(View.GONE);
                    mVideoPublisher.getView().setVisibility(View.GONE);
                    ivPublisherNoStream.setVisibility(View.VISIBLE);
                }

                if (ibChangeVideoState != null) {
                    ibChangeVideoState.setImageResource(R.drawable.ic_video_disabled);
                }
            } else {
                currentActiveVideoState.setVideoEnabled(true);
                //Enable video transmission
                mVideoPublisher.setPublishVideo(true);

                relativePublisherView
                      .setBackgroundDrawable(null);

                if (onClientConnected) {
                    relativePublisherView.setVisibility(View.VISIBLE);
                    mVideoPublisher.getView().setVisibility(View.VISIBLE);
                    ivPublisherNoStream.setVisibility(View.GONE);
                }

                if (ibChangeVideoState != null) {
                    ibChangeVideoState.setImageResource(R.drawable.ic_video_enabled);
                }
            }
        } else if (tappedViewId == ibMuteAudio.getId()) {
            // Mute follows the state flag; the icon changes only when a publisher exists to
            // change.
            if (currentActiveVideoState.isAudioEnabled()) {
                currentActiveVideoState.setAudioEnabled(false);
                //disable audio transmission
                if (mVideoPublisher != null) {
                    mVideoPublisher.setPublishAudio(false);
                    if (ibMuteAudio != null) {
                        ibMuteAudio.setImageResource(R.drawable.ic_mute_on);
                    }
                }
            } else {
                currentActiveVideoState.setAudioEnabled(true);
                //Enable audio transmission
                if (mVideoPublisher != null) {
                    mVideoPublisher.setPublishAudio(true);
                    if (ibMuteAudio != null) {
                        ibMuteAudio.setImageResource(R.drawable.ic_mute_off);
                    }
                }

            }
        } else if (tappedViewId == relativeSubscriberView.getId()) {
            // Slides the controls away if visible, or back in if hidden.
            toggleControllerView(isVideoControllerVisible);
        } else if (tappedViewId == ibChangeCallState.getId()) {
            // The end-call button counts as a local hang-up, so onDisconnected reports it to the
            // server.
            hasClosedByDisconnecting = true;
            onUserDisconnected();
        }
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError error) {
    }

    /**
     * The own stream is now published. While still alone, the action bar and logo return to their
     * normal place, and the stream is added to mStreams.
     */
    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        if (actionBar != null) {
            if (!onClientConnected) {
                actionBar.show();
                moveValderixLogoToTop(false);
            }
        }
        if (mStreams != null) {
            mStreams.add(stream);
        }
    }

    /**
     * The own stream stopped; unsubscribeFromStream acts only if this stream is the subscribed
     * one.
     */
    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Log.d(TAG, "onStreamDestroyed");
        if (mVideoSubscriber != null) {
            unsubscribeFromStream(stream);
        }
    }

    @Override
    public void onVideoDataReceived(SubscriberKit subscriberKit) {
        Log.d(TAG, "onVideoDataReceived");
        // The first remote frame is what switches the screen from waiting to in-call.
        clientConnectedWithUser();
    }

    @Override
    public void onVideoDisableWarning(SubscriberKit warningReason) {
        Log.i(TAG, "Video may be disabled soon due to network quality degradation. Add UI handling here.");
        videoDisabledWarning = true;
        // The bad-quality message shows in the no-stream panel only while a remote client is
        // connected, and the placeholder icon is hidden to make room.
        if (onClientConnected) {
            if (tvContentNoStream != null) {
                if (linearContentNoStreamView != null) {
                    linearContentNoStreamView.setVisibility(View.VISIBLE);
                    tvContentNoStream.setText(getResources().getString(R.string.str_bad_video_quality));
                    tvContentNoStream.setVisibility(View.VISIBLE);
                    ivSubscriberNoStream.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onVideoDisableWarningLifted(SubscriberKit warningReason) {
        Log.i(TAG, "Video may no longer be disabled as stream quality improved. Add UI handling here.");
        // Acts only if a warning was shown; it hides the panel and brings the placeholder icon
        // back.
        if (videoDisabledWarning) {
            videoDisabledWarning = false;
            linearContentNoStreamView.setVisibility(View.GONE);
            ivSubscriberNoStream.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoDisabled(SubscriberKit subscriberKit, String reason) {
        Log.i(TAG, "Video disabled:" + reason);
        // Shows the panel with its current text: the dropped-stream message set in onCreate, or
        // the bad-quality message if a warning replaced it.
        if (linearContentNoStreamView.getVisibility() == View.GONE) {
            linearContentNoStreamView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoEnabled(SubscriberKit subscriberKit, String reason) {
        Log.i(TAG, "Video enabled:" + reason);
        if (linearContentNoStreamView.getVisibility() == View.VISIBLE) {
            linearContentNoStreamView.setVisibility(View.GONE);
        }
        // Re-enabled video runs the same in-call setup as the first frame, which also resends the
        // archiving request.
        clientConnectedWithUser();
    }

    /**
     * Loads fresh 400 ms slide animations. Only the animation for the next direction gets a
     * listener, chosen by isVideoControllerVisible: hide when visible, show when hidden.
     */
    private void setupAnimationVariables() {
        mSlideTopUpAnimation = AnimationUtils.loadAnimation(this,
                                                            R.anim.push_activity_in_from_bottom);
        mSlideTopUpAnimation.setDuration(400);

        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(this,
                                                                 R.anim.push_activity_out_to_bottom);
        mSlideBottomDownAnimation.setDuration(400);

        if (isVideoControllerVisible) {
            mSlideBottomDownAnimation.setAnimationListener(hideControllerOptions);
        } else {
            mSlideTopUpAnimation.setAnimationListener(showControllerOptions);
        }
    }

    /**
     * TRUE IF THE VISIBLE CONTROLLER IS TO BE HIDDEN AND FALSE IF IT IS TO BE SHOWN
     *
     * @param isControlVisible whether the controller options are currently visible
     */
    private void toggleControllerView(boolean isControlVisible) {
        // Ignored while nobody else is connected, so the controls stay on screen when the user is
        // alone.
        if (onClientConnected) {
            if (isControlVisible) {
                linearControllerOptions.startAnimation(mSlideBottomDownAnimation);
            } else {
                linearControllerOptions.startAnimation(mSlideTopUpAnimation);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The camera swaps only while video is being published, after a 100 ms delay on the UI
        // handler. The icon follows isFrontCameraOn, which starts true.
        if (item.getItemId() == menuToggleCamera.getItemId()) {
            if (mVideoPublisher != null && mVideoPublisher.getPublishVideo()) {
                mUiUpdateHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoPublisher.swapCamera();
                        if (isFrontCameraOn) {
                            isFrontCameraOn = false;
                            if (menuToggleCamera != null) {
                                menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_camera_swap));
                            }
                        } else {
                            isFrontCameraOn = true;
                            if (menuToggleCamera != null) {
                                menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_front_cam_enabled));
                            }
                        }
                    }
                }, 100);
            }
        } else if (item.getItemId() == menuToggleLoudspeaker.getItemId()) {
            // The state's loudspeaker flag decides the direction; onConnectionCreated sets it to
            // true when another client joins.
            if (currentActiveVideoState.isLoudSpeakerEnabled()) {
                AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode
                                                                        .Handset);

                currentActiveVideoState.setLoudSpeakerEnabled(false);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeroff));

            } else {
                AudioDeviceManager.getAudioDevice().setOutputMode(
                      BaseAudioDevice.OutputMode.SpeakerPhone);

                currentActiveVideoState.setLoudSpeakerEnabled(true);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
                if (mCurrentSession != null) {
                    Log.d("OUTPUT MODE", AudioDeviceManager.getAudioDevice().getOutputMode().toString());
                }
            }
        }
        // Returning false leaves the item unconsumed, so the default menu handling still runs
        // after this.
        return false;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; seconds and minutes wrap at 60, but
     * hours do not. For example, 3,725,000 ms gives secs 3725 % 60 = 5, shown as "05"; mins 62 %
     * 60 = 2, shown as "02"; hrs 1, shown as "01"; result 01:02:05.
     */
    public void updateTimerView(long elapsedTime) {
        long secs = (elapsedTime / 1000);
        long mins = (elapsedTime / 1000 / 60);
        long hrs = (elapsedTime / 1000 / 60 / 60);
        secs %= 60;
        String seconds = String.valueOf(secs);
        // Zero becomes "00" and 1 to 9 get a leading zero; 10 and above, including more than 99
        // hours, are shown as they are.
        if (secs == 0) {
            seconds = "00";
        }
        if (secs < 10 && secs > 0) {
            seconds = "0" + seconds;
        }
        mins %= 60;
        String minutes = String.valueOf(mins);
        if (mins == 0) {
            minutes = "00";
        }
        if (mins < 10 && mins > 0) {
            minutes = "0" + minutes;
        }
        String hours = String.valueOf(hrs);
        if (hrs == 0) {
            hours = "00";
        }
        if (hrs < 10 && hrs > 0) {
            hours = "0" + hours;
        }
        String elapsedTimeValue = hours + ":" + minutes + ":" + seconds;
        if (actionBar != null) {
            actionBar.setSubtitle(elapsedTimeValue);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // Only down and move matter. The raw coordinates are screen-based, so moving the view does
        // not shift the reference point under the finger.
        final int action = MotionEventCompat.getActionMasked(ev);

        final int X = (int) ev.getRawX();
        final int Y = (int) ev.getRawY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Example: a box with left margin 840 touched at raw x 900 gives initialX 60;
                // moving to x 700 then sets the left margin to 640.
                initialX = X - lParams.leftMargin;
                initialY = Y - lParams.topMargin;
                break;

            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                boolean isMoveAllowed = true;
                // Keep the dragged publisher view inside the screen bounds
                if (!(Y - initialY + 225d > screenHeight) && (Y - initialY >= 0)) {
                    layoutParams.topMargin = Y - initialY;
                } else {
                    isMoveAllowed = false;
                }
                if (!(X - initialX + 240 > screenWidth) && (X - initialX >= 0)) {
                    layoutParams.leftMargin = X - initialX;
                } else {
                    isMoveAllowed = false;
                }
                if (isMoveAllowed) {
                    view.setLayoutParams(layoutParams);
                }
                break;
        }
        // Consuming every event keeps the box receiving the move events that follow ACTION_DOWN.
        return true;
    }

    /**
     * The parcelable call state, carried in a bundle as "active_video_state". writeToParcel and
     * the Parcel constructor must handle the same fields in the same order, or the values shift
     * into the wrong fields.
     */
    static class ActiveVideoState implements Parcelable {

        public static final Creator<ActiveVideoState> CREATOR = new Creator<ActiveVideoState>() {
            @Override
            public ActiveVideoState createFromParcel(Parcel in) {
                return new ActiveVideoState(in);
            }

            @Override
            public ActiveVideoState[] newArray(int size) {
                return new ActiveVideoState[size];
            }
        };
        /**
         * Defaults for a new call: video, audio and loudspeaker on, not connected, no start time.
         */
        private boolean isVideoEnabled = true;
        private boolean isAudioEnabled = true;
        private boolean isLoudSpeakerEnabled = true;
        private boolean isSessionConnected = false;
        private String sessionToken;
        private String sessionKey;
        private String apiKey;
        private String publisherName;
        private String subscriberName;
        private long sessionStartTime = 0;
        private long sessionElapsedTime = 0;
        private String mVideoCode;

        /**
         * The read order mirrors writeToParcel exactly: five strings, four flag bytes where
         * non-zero means true, two longs, then the video code.
         */
        ActiveVideoState(Parcel in) {
            sessionToken = in.readString();
            sessionKey = in.readString();
            apiKey = in.readString();
            publisherName = in.readString();
            subscriberName = in.readString();
            isVideoEnabled = in.readByte() != 0;
            isAudioEnabled = in.readByte() != 0;
            isLoudSpeakerEnabled = in.readByte() != 0;
            isSessionConnected = in.readByte() != 0;
            sessionStartTime = in.readLong();
            sessionElapsedTime = in.readLong();
            mVideoCode = in.readString();
        }

        /**
         * Strings are copied only when non-empty, so an empty builder value leaves the field null.
         * The loudspeaker flag is not in the builder, so it keeps its default of true.
         */
        ActiveVideoState(ActiveVideoStateBuilder activeVideoStateBuilder) {
            if (!TextUtils.isEmpty(activeVideoStateBuilder.sessionKey)) {
                sessionKey = activeVideoStateBuilder.sessionKey;
            }
            if (!TextUtils.isEmpty(activeVideoStateBuilder.sessionToken)) {
                sessionToken = activeVideoStateBuilder.sessionToken;
            }
            if (!TextUtils.isEmpty(activeVideoStateBuilder.apiKey)) {
                apiKey = activeVideoStateBuilder.apiKey;
            }
            if (!TextUtils.isEmpty(activeVideoStateBuilder.publisherName)) {
                publisherName = activeVideoStateBuilder.publisherName;
            }
            if (!TextUtils.isEmpty(activeVideoStateBuilder.subscriberName)) {
                subscriberName = activeVideoStateBuilder.subscriberName;
            }
            if (!TextUtils.isEmpty(activeVideoStateBuilder.mVideoCode)) {
                mVideoCode = activeVideoStateBuilder.mVideoCode;
            }


            this.isAudioEnabled = activeVideoStateBuilder.isAudioEnabled;
            this.isVideoEnabled = activeVideoStateBuilder.isVideoEnabled;
            this.isSessionConnected = activeVideoStateBuilder.isSessionConnected;
            this.sessionElapsedTime = activeVideoStateBuilder.sessionElapsedTime;
            this.sessionStartTime = activeVideoStateBuilder.sessionStartTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        ActiveVideoState() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sessionToken);
            dest.writeString(sessionKey);
            dest.writeString(apiKey);
            dest.writeString(publisherName);
            dest.writeString(subscriberName);
            // Flags are written as one byte each, 1 for true and 0 for false, because the
            // constructor reads them back with readByte.
            dest.writeByte((byte) (isVideoEnabled ? 1 : 0));
            dest.writeByte((byte) (isAudioEnabled ? 1 : 0));
            dest.writeByte((byte) (isLoudSpeakerEnabled ? 1 : 0));
            dest.writeByte((byte) (isSessionConnected ? 1 : 0));
            dest.writeLong(sessionStartTime);
            dest.writeLong(sessionElapsedTime);
            dest.writeString(mVideoCode);
        }

        public void setmVideoCode(String mVideoCode) {
            this.mVideoCode = mVideoCode;
        }

        public long getSessionStartTime() {
            return sessionStartTime;
        }

        public void setSessionStartTime(long sessionStartTime) {
            this.sessionStartTime = sessionStartTime;
        }

        public boolean isSessionConnected() {
            return isSessionConnected;
        }

        public void setSessionConnected(boolean sessionConnected) {
            isSessionConnected = sessionConnected;
        }

        public boolean isLoudSpeakerEnabled() {
            return isLoudSpeakerEnabled;
        }

        public void setLoudSpeakerEnabled(boolean loudSpeakerEnabled) {
            isLoudSpeakerEnabled = loudSpeakerEnabled;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public boolean isVideoEnabled() {
            return isVideoEnabled;
        }

        public void setVideoEnabled(boolean videoEnabled) {
            isVideoEnabled = videoEnabled;
        }

        public boolean isAudioEnabled() {
            return isAudioEnabled;
        }

        public void setAudioEnabled(boolean audioEnabled) {
            isAudioEnabled = audioEnabled;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
        }

        /**
         * Holds the initial values that the ActiveVideoState constructor copies in. Its flag
         * defaults match the state's own defaults.
         */
        static class ActiveVideoStateBuilder {
            private boolean isVideoEnabled = true;
            private boolean isAudioEnabled = true;
            private boolean isSessionConnected = false;
            private String sessionToken;
            private String sessionKey;
            private String apiKey;
            private String publisherName;
            private String subscriberName;
            private long sessionStartTime = 0;
            private long sessionElapsedTime = 0;
            private String mVideoCode;

            ActiveVideoStateBuilder() {

            }

            /**
             * Sets only the three credentials; the other fields keep their defaults.
             */
            ActiveVideoStateBuilder(String sessionkey, String sessionToken, String apiKey) {
                this.sessionKey = sessionkey;
                this.sessionToken = sessionToken;
                this.apiKey = apiKey;
            }
        }
    }

}
