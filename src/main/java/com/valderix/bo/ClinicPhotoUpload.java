package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Response of the clinic photo upload and delete calls.
 */
@JsonObject
public class ClinicPhotoUpload extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    public BaseResponseModel.Status getStatus() {
        return status;
    }
}
