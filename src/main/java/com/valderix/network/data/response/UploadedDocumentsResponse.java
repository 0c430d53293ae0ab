/*
 * Gives the JSON shape of the uploaded-documents reply as nested objects: a top-level status and
 * data, data holding uploadedDocuments, and that holding a list of entries with five string
 * fields. Each class is filled and written by its own JsonObjectMapper.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The verification documents the doctor has uploaded, each with its type (degree, mrn, govtId,
 * collegeId) and review status (PAL pending, RTD rejected).
 */
@JsonObject
public class UploadedDocumentsResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "uploadedDocuments")
        public UploadedDocuments uploadedDocuments;

        @JsonObject
        public static class UploadedDocuments {
            /**
             * Null when the key is missing or its value is not an array; an empty array gives an
             * empty list, and entries may be null.
             */
            @JsonField(name = "userVerificationDocs")
            public List<UserVerificationDocs> userVerificationDocs;

            @JsonObject
            public static class UserVerificationDocs {
                @JsonField(name = "type")
                public String type;

                @JsonField(name = "status")
                public String status;

                @JsonField(name = "path")
                public String path;

                @JsonField(name = "contentType")
                public String contentType;

                @JsonField(name = "mimeType")
                public String mimeType;
            }
        }
    }
}
