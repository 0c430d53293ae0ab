/*
 * Response model with two Followees lists, keyed "followees" and "followers", and a status field.
 * GetFollowersResponse$$JsonObjectMapper reads and writes these public fields.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.profileDetail.Followees;

import java.util.List;

@JsonObject
public class GetFollowersResponse extends BaseResponseModel {

    @JsonField(name = "followees")
    public List<Followees> followees;

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "followers")
    public List<Followees> followers;
}
