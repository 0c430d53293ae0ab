/*
 * Request holding a single pnCode string, extended by the webinar view request.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Marks the push notification with this code as read.
 */
@JsonObject
public class MarkNotificationAsReadRequest extends BaseServiceRequest {
    @JsonField(name = "pnCode")
    public String pnCode;

    /**
     * Needed because the mapper calls new MarkNotificationAsReadRequest(), and declaring the other
     * constructor removes the implicit no-argument one.
     */
    public MarkNotificationAsReadRequest() {
    }

    public MarkNotificationAsReadRequest(String pnCode) {
        this.pnCode = pnCode;
    }
}
