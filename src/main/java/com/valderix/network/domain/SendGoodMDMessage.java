/*
 * Declares sending one GoodMD chat message; the callback receives the
 * SendGoodMDChatMessageResponse from the server or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SendGoodMDChatMessageRequest;
import com.valderix.network.data.response.chatDetail.SendGoodMDChatMessageResponse;

public interface SendGoodMDMessage {

    void sendChatMessage(SendGoodMDChatMessageRequest request,
                         SendChatMessageCallback sendChatMessageCallback);

    interface SendChatMessageCallback {

        void onDataReceived(SendGoodMDChatMessageResponse response);

        void onError(String error);
    }
}
