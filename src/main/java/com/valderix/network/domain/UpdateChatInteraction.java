/*
 * Declares sending a chat interaction update; the callback receives a message string on success or
 * an error string on failure.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.UpdateChatInteractionRequest;

public interface UpdateChatInteraction {

    void uploadChatInteraction(UpdateChatInteractionRequest request, UploadChatInteractionCallBack uploadChatInteractionCallBack);

    interface UploadChatInteractionCallBack {

        void onDataReceived(String message);

        void onError(String error);
    }
}
