package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response to a reply in a conversation: the sid the app gave the message and the stored reply.
 */
@JsonObject
public class ReplyMessageResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "sid")
    public String sid;
    @JsonField(name = "replySRO")
    public PrivateMessage replySRO;
}
