/*
 * Response model holding a status object beside whatever BaseResponseModel carries.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Response of the deactivate-bank-account call.
 */
@JsonObject
public class DeactivateBankAccountSRO extends BaseResponseModel {
    /**
     * Null when the reply has no status object.
     */
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
