package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to a media upload: where the server stored the file, and its media and mime types.
 */
@JsonObject
public class UploadMediaResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "mediaPath")
        public String mediaPath;

        @JsonField(name = "mediaType")
        public String mediaType;

        @JsonField(name = "mimeType")
        public String mimeType;
    }
}
