package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response to the input an action message asked for. messageSRO is the message the answer
 * produced, if any.
 */
@JsonObject
public class ActionMessageSubmitResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "messageSRO")
    public PrivateMessage messageSRO;
}
