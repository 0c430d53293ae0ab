/*
 * Keeps an XMPP connection (Smack) open in a sticky Android service and passes each non-empty
 * message from one fixed sender account to the app's registered interface as an action command. On
 * creation it registers for EventBus events and connectivity broadcasts, then fetches a JID and
 * auth token through a Retrofit call. A good response leads to connectXMPP, which builds a TCP
 * connection on port 5222 that requires TLS and logs in once the listener reports it connected.
 * Failures go to tryToconnectXMPPAgain, which schedules a delayed retry whose delay doubles each
 * time. The isConnectionRequestSent flag is shared by the retry runnable, the receiver and the
 * listener callbacks and stops a second connect while one is pending.
 */
package com.valderix.im4a.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventAppLogout;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.object.MessageServiceResponse;
import com.valderix.im4a.object.PrivateMessage;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Date;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageService extends Service implements ApiDataReceiveCallback {

    /**
     * Replaced on every connectXMPP call after the previous connection is disconnected, and
     * disconnected again in onDestroy.
     */
    AbstractXMPPConnection conn;

    /**
     * Retry delay in seconds, read when a retry is posted, then doubled; reset to 2 on
     * authentication, on a closed connection and on a failed reconnection.
     */
    int seconds = 2;
    /**
     * jID and xmppAuthToken stay empty until the credentials call succeeds; callers treat an empty
     * token, or the literal text "null", as missing and fetch credentials again.
     */
    String jID = "";
    String xmppAuthToken = "";
    /**
     * Text before the first '@' of jID, set in connectXMPP; the connected callback only logs in
     * when it is non-empty.
     */
    String userName = "";

    /**
     * Created without a Looper argument, so it posts to the thread that constructs the service.
     */
    Handler mHandler = new Handler();
    /**
     * Holds only the most recently posted retry, which is the one authenticated() cancels by
     * reference.
     */
    Runnable timerRunnable;
    /**
     * Set true when connectXMPP starts; cleared by the connected, closed, closed-on-error and
     * reconnection callbacks and when connect() throws.
     */
    boolean isConnectionRequestSent;
    public static MessageService localInstance;

    private EventBus mEventBus;
    public static final String TAG = MessageService.class.getSimpleName();
    /**
     * Passed to ChatUtil.getRequestBuilder when a stored message is resent.
     */
    private boolean isFromPatient;
    RavenStorage ravenStorage;

    @Override
    public void onCreate() {
        localInstance = this;

        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }
        // Registering lets EventBus deliver EventAppLogout to onEvent; onDestroy unregisters it.
        mEventBus.register(this);
        isFromPatient = ImRegister.getAppInstance().isPatientApp();

        updateReceiver = new UpdateReceiver();
        IntentFilter intentFilterForUpdate = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Every connectivity change then reaches UpdateReceiver, which can reconnect or fetch
        // credentials again.
        registerReceiver(updateReceiver, intentFilterForUpdate);

        ravenStorage = RavenDaggerWrapper.getComponent().ravenStorage();

        // Starts the credentials-then-connect chain; without it nothing connects until a
        // connectivity broadcast arrives.
        getXMPPCredentials();
    }

    /**
     * Schedules one retry only if internet is available now; with no network nothing is posted,
     * and a later connectivity broadcast has to restart the chain.
     */
    final void tryToconnectXMPPAgain() {
        if (RavenUtils.checkIfInternetAvialable(MessageService.this)) {

            if (mHandler == null) {
                mHandler = new Handler();
            }

            Log.d("initializeXMPP", "tryToconnectXMPPAgain method. Will try to connect in: " +
                    String.valueOf(seconds));

            timerRunnable = () -> {
                try {

                    Log.d("initializeXMPP", "Calling XMPP again after: " + String.valueOf(seconds) +
                            new Date());

                    if (RavenUtils.checkIfInternetAvialable(MessageService.this)) {
                        // A usable token leads to a reconnect, skipped when the connection is live
                        // and authenticated or a request is pending; a missing token leads to a
                        // fresh credentials fetch instead.
                        if (!TextUtils.isEmpty(xmppAuthToken) && !xmppAuthToken.equalsIgnoreCase("null")) {
                            if (conn != null && conn.isConnected() && conn.isAuthenticated()) {
                                //Connection Active, no need for anything here;
                            } else if (!isConnectionRequestSent) {
                                connectXMPP(jID, xmppAuthToken);
                            }
                        } else {
                            getXMPPCredentials();
                        }
                    }
                } catch (Exception e) {
                    // Any exception inside the retry schedules the next retry, which uses the
                    // delay already doubled.
                    tryToconnectXMPPAgain();
                }
            };
            // The delay is read before doubling, so after a reset the first retry waits 2 seconds
            // and the next 4.
            mHandler.postDelayed(timerRunnable, seconds * 1000);

            // Exponential back-off, capped at 720 seconds
            if (seconds * 2 <= 720) {
                // Tracing the check, delays run 2, 4, 8, … 256, 512 seconds; at 512 the doubled
                // 1024 fails the test, so the delay stays 512.
                seconds = 2 * seconds;
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, and onCreate then
        // fetches credentials again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public void onDestroy() {
        localInstance = null;
        if (mEventBus != null)
            mEventBus.unregister(this);

        unregisterReceiver(updateReceiver);

        // A null token removes every pending retry, so none fires after the service is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (conn != null) {
            conn.disconnect();
        }
    }

    /**
     * Does nothing when no registered interface exists. The parsed status decides the next step:
     * 200 stores jid and token and connects unless a request is pending, 401 stops the service,
     * and any other code schedules a retry.
     */
    private void getXMPPCredentials() {

        RequestBuilder getOpenQuestionsBuilder;

        getOpenQuestionsBuilder = new RequestBuilder(2020);
        getOpenQuestionsBuilder.setCachingAllowed();

        ImRegister.RavenRegisterInterface registerInterface = ImRegister.getAppInstance();

        if (registerInterface != null) {
            Call<String> call = registerInterface.getApiFromType(getOpenQuestionsBuilder);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A response that is not successful ends the chain here with no retry
                    // scheduled.
                    if (response != null && response.isSuccessful()) {
                        try {
                            ParsingExecutor<MessageServiceResponse> parsingExecutor = new ParsingExecutor<>();
                            parsingExecutor.execute(MessageServiceResponse.class, response.body(), new ParsingExecutor.ParsingCallback<MessageServiceResponse>() {
                                @Override
                                public void onParsingCompleted(MessageServiceResponse result) {

                                    if (result.status.getCode() == 200) {
                                        jID = result.data.jid;
                                        xmppAuthToken = result.data.authToken;


                                        if (!isConnectionRequestSent)
                                            connectXMPP(jID, xmppAuthToken);
                                    } else if (result.status.getCode() == 401) {
                                        // stopSelf leads to onDestroy, which releases the
                                        // receiver, pending retries and the connection.
                                        stopSelf();
                                    } else {
                                        tryToconnectXMPPAgain();

                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A parse setup exception and a network failure (onFailure) both lead
                            // to a retry.
                            tryToconnectXMPPAgain();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    tryToconnectXMPPAgain();
                }
            });
        }
    }

    /**
     * The connect itself runs on a background executor, and login happens later in the connected
     * callback, so this method returns before the connection is up.
     */
    private void connectXMPP(String jID, String xmppToken) {

        // For "alice@host" the user name is "alice"; a JID with no '@' is used whole.
        userName = jID.split("@")[0];
        Log.d("MessageService", "User Name " + userName);

        if (conn != null) {
            conn.disconnect();
        }

        // Set before any network work so the receiver, the retry runnable and the credentials
        // callback skip starting a parallel attempt.
        isConnectionRequestSent = true;

        // The device ID becomes the XMPP resource; when it is empty, the current time in
        // milliseconds is used instead.
        String resource = RavenUtils.getDeviceID(this);

        ImRegister.RavenRegisterInterface registerInterface = ImRegister.getAppInstance();

        if (registerInterface != null) {
            XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
            configBuilder
                    .setUsernameAndPassword(userName, xmppToken)
                    .setServiceName(registerInterface.getXMPPServiceName())
                    .setHost(registerInterface.getXMPPHostName())
                    .setPort(5222)
                    .setSendPresence(true)
                    .setResource(TextUtils.isEmpty(resource) ? Long.toString(System.currentTimeMillis()) : resource)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            XMPPTCPConnectionConfiguration config = configBuilder.build();
            conn = new XMPPTCPConnection(config);
            // Replies to stanzas are awaited for 10000 ms, that is 10 seconds.
            conn.setPacketReplyTimeout(10000);
            Roster roster = Roster.getInstanceFor(conn);
            roster.setRosterLoadedAtLogin(false);

            // Runs off the main thread, where Android throws NetworkOnMainThreadException for
            // network calls.
            AsyncTask.execute(() -> {
                try {


                    // Added before connect() so the connected event reaches this listener and
                    // triggers login.
                    conn.addConnectionListener(new ConnectionListener() {
                        @Override
                        public void connected(XMPPConnection connection) {
                            Log.d("initializeXMPP", " connected");
                            isConnectionRequestSent = false;


                            // Logs in only if still connected and not yet authenticated; any login
                            // failure schedules a retry.
                            if (!TextUtils.isEmpty(userName) && !conn.isAuthenticated() && conn.isConnected()) {
                                try {
                                    conn.login();
                                } catch (XMPPException e) {
                                    e.printStackTrace();
                                    tryToconnectXMPPAgain();
                                } catch (SmackException e) {
                                    e.printStackTrace();
                                    tryToconnectXMPPAgain();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    tryToconnectXMPPAgain();
                                }
                            }
                        }

                        @Override
                        public void authenticated(XMPPConnection connection, boolean resumed) {
                            Log.d("initializeXMPP", " authenticated");
                            // A successful login resets the backoff and cancels the pending retry.
                            seconds = 2;
                            mHandler.removeCallbacks(timerRunnable);

                        }

                        @Override
                        public void connectionClosed() {
                            Log.d("initializeXMPP", " connectionClosed");
                            // A normal close resets the delay but schedules no retry; only the two
                            // error callbacks do.
                            isConnectionRequestSent = false;

                            seconds = 2;
                        }

                        @Override
                        public void connectionClosedOnError(Exception e) {
                            Log.d("initializeXMPP", " connectionClosedOnError");
                            isConnectionRequestSent = false;

                            seconds = 2;
                            tryToconnectXMPPAgain();
                        }

                        @Override
                        public void reconnectionSuccessful() {
                            Log.d("initializeXMPP", " reconnectionSuccessful");
                            isConnectionRequestSent = false;
                        }

                        @Override
                        public void reconnectingIn(int i) {
                            Log.d("initializeXMPP", " reconnectingIn");
                        }

                        @Override
                        public void reconnectionFailed(Exception e) {
                            Log.d("initializeXMPP", " reconnectionFailed");
                            isConnectionRequestSent = false;

                            seconds = 2;
                            tryToconnectXMPPAgain();
                        }
                    });


                    if (!conn.isConnected()) {
                        conn.connect();
                    }

                } catch (Exception e1) {
                    // Clearing the flag lets the scheduled retry start a fresh attempt.
                    isConnectionRequestSent = false;

                    tryToconnectXMPPAgain();
                    e1.printStackTrace();
                }
            });

            try {
                // The null filter delivers every stanza; only Message stanzas are handled.
                conn.addAsyncStanzaListener(new StanzaListener() {

                    @Override
                    public void processPacket(Stanza packetStanza) {

                        if (packetStanza instanceof Message) {
                            Message pa = (Message) packetStanza;
                            try {
                                // Splitting at '/' drops the resource, so "name@host/phone" is
                                // compared as "name@host", ignoring case; any exception while
                                // reading a message is caught for that message only.
                                String fromJID = pa.getFrom();

                                String chat = pa.getBody();

                                // Only messages from the server admin account trigger app actions
                                if (fromJID.split("/")[0].equalsIgnoreCase("admin@xmpp.example") && !TextUtils.isEmpty(chat)) {
                                    registerInterface.takeXMPPAction(chat);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * EventBus calls this on logout: the connection is dropped only when the event asks for it,
     * and the service always stops.
     */
    public void onEvent(EventAppLogout event) {
        if (event != null) {
            try {
                if (event.isShouldCloseXMPP() && conn != null) {
                    conn.disconnect();
                }
                stopSelf();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reacts to connectivity changes only when a network is available; the backoff delay is left
     * as it is.
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (ChatUtil.isNetworkAvailable(context)) {
                    if (!TextUtils.isEmpty(xmppAuthToken) && !xmppAuthToken.equalsIgnoreCase("null")) {
                        // Reconnects if there is no connection or it is disconnected or
                        // unauthenticated, unless a request is pending.
                        if (conn == null || !conn.isConnected() || !conn.isAuthenticated()) {

                            if (!isConnectionRequestSent)
                                connectXMPP(jID, xmppAuthToken);
                        }
                    } else {
                        getXMPPCredentials();
                    }
                }
            }
        }
    }

    private UpdateReceiver updateReceiver;


    /**
     * id 1011 is ignored. For 2004 the body must have "sid" and "status"; if either is missing,
     * getString throws JSONException, which is caught. The status code is compared as the string
     * "200".
     */
    @Override
    public void onDataReceived(String jsonData, int id) {
        switch (id) {
            case 1011:
                break;

            case 2004:
                try {
                    JSONObject conversationObj = new JSONObject(jsonData);

                    String sid = conversationObj.getString("sid");
                    JSONObject statusObject = conversationObj.getJSONObject("status");
                    String statusCode = statusObject.optString("code");
                    if (statusCode.equals("200")) {
                        JSONObject dataObj = (JSONObject) conversationObj.get("data");
                        PrivateMessage privateMessageToSend = ravenStorage.getMessageFromSid(sid);

                        // Only a stored message in send state 3 or 4 is resent.
                        if (privateMessageToSend != null && (privateMessageToSend.getMessageSendState() == 4 || privateMessageToSend.getMessageSendState() == 3)) {
                            // State 2 is set before sending and then saved, so a repeated 2004
                            // response for the same sid no longer matches state 3 or 4 and does
                            // not resend it.
                            privateMessageToSend.setMessageSendState(2);
                            String conversationCode = ravenStorage.getConversationCodeFromSid(sid);

                            RequestBuilder addConversationMessageBuilder = ChatUtil.getRequestBuilder(isFromPatient, "conversationCode", "add_conversation_message_builder", conversationCode);
                            // Passing this as the callback sends the API's reply back to
                            // onDataReceived.
                            ChatUtil.hitApiToSendMessageWithAttachment(privateMessageToSend, dataObj, addConversationMessageBuilder, conversationCode, "conversationCode", "", this);

                            ravenStorage.addChatMessage(privateMessageToSend, conversationCode, privateMessageToSend.getCode());
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {

    }
}
