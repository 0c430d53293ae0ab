/*
 * Declares uploading the file at a path with a media type; success passes three strings,
 * fileMedia300X300, fileMedia and fileId, and failure passes an error.
 */
package com.valderix.network.domain;

public interface UploadMedia {

    void uploadMedia (String filePath, UploadMediaCallback uploadMediaCallback, String mediatype);

    interface UploadMediaCallback {

        void onSuccess(final String fileMedia300X300, final String fileMedia, final String fileId);

        void onError(String error);
    }
}
