/*
 * Event object carrying one flag for whether the documents were uploaded.
 */
package com.valderix.network.events;

public class DocumentsUploadedEvent {
    public boolean isDocumentsUploaded;

    public DocumentsUploadedEvent(boolean documentUploaded) {
        this.isDocumentsUploaded = documentUploaded;
    }
}
