package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to saving the feedback on one past appointment; only its status is read.
 */
@JsonObject
public class SaveAppointmentFeedbackResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;
}
