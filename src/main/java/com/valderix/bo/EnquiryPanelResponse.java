package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of pending enquiries.
 */
@JsonObject
public class EnquiryPanelResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    @JsonField(name = "enquiryDetails")
    public List<EnquiryDetails> enquiryDetails = new ArrayList<>();

    /**
     * The data part of an enquiry action's response.
     */
    @JsonObject
    public static class Data {
    }
}
