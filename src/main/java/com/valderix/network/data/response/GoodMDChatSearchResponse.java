package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import java.util.List;

/**
 * Doctors found for a chat search, or suggested ones when no query was sent.
 */
@JsonObject
public class GoodMDChatSearchResponse extends BaseResponseModel {
    @JsonField(name = "users")
    public List<GoodMDChatUser> users;

    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
