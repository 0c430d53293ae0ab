/*
 * Carries the read reply's status object, which its mapper fills from the "status" key while
 * handing other keys to the BaseResponseModel mapper.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to MarkGoodMDMessageReadRequest; only its status is read.
 */
@JsonObject
public class MarkGoodMDMessageReadResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
