/*
 * Response that adds a single prescription tag to the base response fields, read and written by
 * its JSON mapper.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class AddQueryResponse extends BaseResponseModel {

    @JsonField(name = "tag")
    public GetTagsByKeywordIdResponse.PrescriptionTag tag;
}
