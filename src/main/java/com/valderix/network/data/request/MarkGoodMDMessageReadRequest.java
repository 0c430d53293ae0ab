package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Marks the doctor-to-doctor chat message with this code as read.
 */
@JsonObject
public class MarkGoodMDMessageReadRequest extends BaseServiceRequest {
    @JsonField(name = "messageCode")
    public String messageCode;
}
