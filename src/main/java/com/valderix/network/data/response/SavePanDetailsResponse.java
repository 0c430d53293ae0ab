/*
 * Response type carrying only a Status beyond what BaseResponseModel supplies, mapped by
 * SavePanDetailsResponse$$JsonObjectMapper.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class SavePanDetailsResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
}
