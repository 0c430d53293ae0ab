package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Reply of v2/manage/treatments for an added treatment: the doctor's treatments after the change.
 */
@JsonObject
public class AddTreatmentResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "updatedTreatments")
        public List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> updatedTreatments;
    }
}
