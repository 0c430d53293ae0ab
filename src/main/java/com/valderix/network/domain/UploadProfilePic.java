/*
 * Declares uploading a profile picture from a file path, with the same three-string success
 * callback shape as UploadMedia.
 */
package com.valderix.network.domain;

public interface UploadProfilePic {

    void uploadProfilePic (String filePath, UploadProfilePicCallback uploadProfilePicCallback);

    interface UploadProfilePicCallback {

        void onSuccess(final String fileMedia300X300, final String fileMedia, final String fileId);

        void onError(String error);
    }
}
