package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Reply to a write request, where only the status matters.
 */
@JsonObject
public class SubmitApiResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;
}
