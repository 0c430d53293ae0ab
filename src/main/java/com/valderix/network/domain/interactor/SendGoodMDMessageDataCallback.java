/*
 * Parses the reply to a chat-message send into SendGoodMDChatMessageResponse and passes it to the
 * interactor's SendChatMessageCallback through the MainThread. Status code 200 gives
 * onDataReceived with the whole response. A null parse or any other code gives onError with the
 * status message, or the fixed text when parsing gave nothing.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.data.response.chatDetail.SendGoodMDChatMessageResponse;

class SendGoodMDMessageDataCallback implements ApiDataReceiveCallback{
    final SendGoodMDMessageImpl interactor;

    SendGoodMDMessageDataCallback(SendGoodMDMessageImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onDataReceived(String responseData, int requestCode) {
        final SendGoodMDChatMessageResponse goodMDChatMessageResponse = ParsingManager.doParsing(SendGoodMDChatMessageResponse.class, responseData);
        if (goodMDChatMessageResponse != null && goodMDChatMessageResponse.status.getCode() == 200) {
            interactor.mainThread.post(() -> interactor.sendChatMessageCallback.onDataReceived(goodMDChatMessageResponse));
        } else {
            interactor.mainThread.post(()-> interactor.sendChatMessageCallback.onError(goodMDChatMessageResponse != null ? goodMDChatMessageResponse.status.getMessage() : "Something went wrong!!"));
        }
    }

    @Override
    public void onError(String error) {
        // Unlike the parse-failure path, this passes the transport error on as received, with no
        // fallback text.
        interactor.mainThread.post(()-> interactor.sendChatMessageCallback.onError(error));
    }
}
