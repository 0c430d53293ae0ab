/*
 * Declares uploading a verification document by path, document type and user id, reusing the
 * UploadMedia callback.
 */
package com.valderix.network.domain;

public interface UploadVerficationDocument {

    void uploadMedia(String filePath, String documentType, String userId,
                     UploadMedia.UploadMediaCallback uploadMediaCallback);

}
