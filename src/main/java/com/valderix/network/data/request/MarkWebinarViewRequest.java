package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Marks a webinar as viewed; sent through the same service as marking a notification read.
 */
@JsonObject
public class MarkWebinarViewRequest extends MarkNotificationAsReadRequest {

    @JsonField(name = "webinarCode")
    public String webinarCode;
}
