/*
 * Names the users to follow by uid; the list stays null until set or parsed, and a null list is
 * left out of the JSON.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class FollowUserRequest extends BaseServiceRequest {

    @JsonField(name = "userUidsToFollow")
    public List<String> userUidsToFollow;
}
