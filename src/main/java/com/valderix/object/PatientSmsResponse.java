package com.valderix.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of patient/sendSms, where only the status matters.
 */
@JsonObject
public class PatientSmsResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
}
