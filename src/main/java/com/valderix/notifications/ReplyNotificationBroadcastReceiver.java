/*
 * Handles the reply action from a notification's inline reply. It reads the typed text from the
 * RemoteInput results and takes the conversation code and person id from the intent extras. It
 * sends them as request type 34 through the Dagger network component, and cancels the notification
 * only after an HTTP 200 response. A failed or non-200 send leaves the notification shown.
 */
package com.valderix.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;

import com.valderix.network.data.request.SendGoodMDChatMessageRequest;
import com.valderix.network.di.NetworkDaggerWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) return;

        // Intents with any other action are ignored.
        if ("com.valderix.notifications.reply_action".equals(intent.getAction())) {

            String replymessage = (String) getReplyMessage(intent);
            String conversationCode = intent.getStringExtra("key_conversation_code");
            String personId = intent.getStringExtra("key_person_id");
            // Defaults to 0 when the extra is absent, so the cancel below would then target
            // notification id 0.
            int notificationId = intent.getIntExtra("key_notification_id", 0);
            sendMessageToServer(replymessage, conversationCode, notificationId, context, personId);
        }
    }


    private void sendMessageToServer(String message, String conversationCode, final int notificationId, final Context context, String personId) {
        SendGoodMDChatMessageRequest sendGoodMDChatMessageRequest = new SendGoodMDChatMessageRequest();
        // An empty or null code or person id leaves that request field as the new request object
        // has it.
        if (!TextUtils.isEmpty(conversationCode))
            sendGoodMDChatMessageRequest.conversationCode = conversationCode;

        sendGoodMDChatMessageRequest.message = message;

        if (!TextUtils.isEmpty(personId))
            sendGoodMDChatMessageRequest.toPersonUId = personId;

        Call<String> call = NetworkDaggerWrapper.getComponent().networkRegisterInterface().getApiFromType(34, sendGoodMDChatMessageRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful accepts any 2xx code, so the extra check narrows it to exactly 200;
                // a 201, for example, leaves the notification in place.
                if (response.isSuccessful() && response.code() == 200) {
                    if (context != null)
                        cancelNotification(context, notificationId);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    private CharSequence getReplyMessage(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // Returns null when the intent carries no RemoteInput results, and that null is then sent
        // as the message.
        if (remoteInput != null) {
            return remoteInput.getCharSequence("NotificationReply");
        }
        return null;
    }

    private void cancelNotification(Context ctx, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

}
