package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One page of the questions a patient asked before.
 */
@JsonObject
public class PatientHistoryResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "messageSROs")
    public List<PublicMessage> messageSROs;
}
