package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to the PAN card image upload: where the stored file can be read.
 */
@JsonObject
public class UploadPanCardResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "file")
    public UploadedFile file;

    @JsonObject
    public static class UploadedFile {
        @JsonField(name = "url")
        public String url;
    }
}
