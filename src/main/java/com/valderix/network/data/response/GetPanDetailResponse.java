package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The PAN details saved before: panImage is the stored path sent back on save, url the address
 * the image is shown from.
 */
@JsonObject
public class GetPanDetailResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "panNumber")
    public String panNumber;

    @JsonField(name = "panImage")
    public String panImage;

    @JsonField(name = "url")
    public String url;

    @JsonField(name = "consent")
    public boolean consent;
}
