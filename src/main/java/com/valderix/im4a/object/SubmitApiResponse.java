package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Reply to a write request: its status and, where the server made something, its id (sid).
 */
@JsonObject
public class SubmitApiResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "sid")
    public String sid;
}
