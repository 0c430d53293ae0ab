package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Response of the user-profile call: the status and the profile under data.
 */
@JsonObject
public class UserOldProfileResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "profileSRO")
        public ProfileSRO profileSRO;
    }
}
