package com.valderix.network.domain;

import com.valderix.network.data.response.chatDetail.UploadGoodMDCHatResponse;

import java.util.Map;

/**
 * The Interface UploadGoodMDChatMedia.
 */
public interface UploadGoodMDChatMedia {

    /**
     * Upload chat media.
     *
     * @param queries              the queries
     * @param uploadChatMediaCallBack the upload chat media call back
     */
    void uploadChatMedia(Map<String, String> queries, UploadChatMediaCallBack
            uploadChatMediaCallBack);

    /**
     * The Interface UploadChatMediaCallBack.
     */
    interface UploadChatMediaCallBack {

        /**
         * On data received.
         *
         * @param response the response
         */
        void onDataReceived(UploadGoodMDCHatResponse response);

        /**
         * On error.
         *
         * @param error the error
         */
        void onError(String error);
    }
}
