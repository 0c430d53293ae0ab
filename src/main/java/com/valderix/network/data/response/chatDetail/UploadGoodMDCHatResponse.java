/*
 * Upload response model whose annotated fields LoganSquare maps to and from JSON. It adds sid, a
 * data object and status to the base response.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class UploadGoodMDCHatResponse extends BaseResponseModel {

    @JsonField(name = "sid")
    public int sid;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonObject
    public static class DataBean {
        @JsonField(name = "mediaPath")
        public String mediaPath;
        @JsonField(name = "mediaType")
        public String mediaType;
        @JsonField(name = "mimeType")
        public String mimeType;
        /**
         * Left out of the JSON mapping, so it stays 0 after parsing unless code sets it
         * afterwards.
         */
        @JsonIgnore
        public int duration;
    }
}
