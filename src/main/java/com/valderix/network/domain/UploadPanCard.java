/*
 * Declares uploading a PAN card image from a file path; success passes the same three strings as
 * UploadMedia, and failure passes an error.
 */
package com.valderix.network.domain;

public interface UploadPanCard {

    void uploadPanCard (String filePath, UploadPanCardCallback uploadPanCardCallback);

    interface UploadPanCardCallback {

        void onSuccess(final String fileMedia300X300, final String fileMedia, final String fileId);

        void onError(String error);
    }
}
