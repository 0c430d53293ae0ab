/*
 * Response wrapper holding a status and one MediaSRO under the key data; LoganSquare fills both
 * fields and the getters return them, null when a key was absent.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MediaSRO;

/**
 * The stored copy of an uploaded media file.
 */
@JsonObject
public class MediaSROResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public MediaSRO data;

    public Status getStatus() {
        return status;
    }

    public MediaSRO getData() {
        return data;
    }
}
