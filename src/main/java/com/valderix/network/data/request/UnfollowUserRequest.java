/*
 * Holds a request body of two optional strings, each serialized only when non-null, plus the
 * inherited BaseServiceRequest fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UnfollowUserRequest extends BaseServiceRequest {

    @JsonField(name = "reason")
    public String reason;
    @JsonField(name = "userUidToUnfollow")
    public String userUidToUnfollow;
}
