/*
 * Holds the status and clinic list that its JSON mapper fills.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.ClinicLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of the all-clinic-locations call.
 */
@JsonObject
public class GetAllClinicResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    /**
     * Starts as an empty list and becomes null only when the JSON value for this key is not an
     * array.
     */
    @JsonField(name = "clinicLocationSROs")
    public List<ClinicLocation> clinicLocationSROs = new ArrayList<>();
}
