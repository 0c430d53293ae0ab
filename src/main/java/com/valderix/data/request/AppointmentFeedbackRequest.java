/*
 * Paging parameters for a feedback request: a start offset and a page size, on top of the base
 * request fields.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.request.BaseServiceRequest;

@JsonObject
public class AppointmentFeedbackRequest extends BaseServiceRequest {
    @JsonField(name = "start")
    public int start;
    @JsonField(name = "maxResults")
    public int maxResults = 10;
}
