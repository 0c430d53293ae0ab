package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The counts of pending enquiries: enqIblc and enqIbpc, the two enquiry inbox counts.
 */
@JsonObject
public class EnquiryCountResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "enqIblc")
    public int enqIblc;

    @JsonField(name = "enqIbpc")
    public int enqIbpc;

}
