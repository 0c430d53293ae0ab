/*
 * Response model that adds a conversation code, enquiry panel data and a status to the base
 * response fields, with each field bound to its JSON key.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class EnquiryActionResponse extends BaseResponseModel {
    @JsonField(name = "conversationCode")
    public String conversationCode;
    @JsonField(name = "data")
    public EnquiryPanelResponse.Data data;
    @JsonField(name = "status")
    public Status status;
}
