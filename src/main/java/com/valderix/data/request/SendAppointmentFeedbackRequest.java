package com.valderix.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.request.BaseServiceRequest;

/**
 * Feedback on one past appointment: whether the patient visited ("VST", "NVST" or "UNK").
 */
@JsonObject
public class SendAppointmentFeedbackRequest extends BaseServiceRequest {
    @JsonField(name = "appCode")
    public String appCode;

    @JsonField(name = "status")
    public String status;
}
