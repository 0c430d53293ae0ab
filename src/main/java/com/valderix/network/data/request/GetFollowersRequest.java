/*
 * Carries personUid, username, start and maxResults (default 10); the ints are always serialized,
 * the strings only when non-null.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetFollowersRequest extends BaseServiceRequest{

    @JsonField(name = "maxResults")
    public int maxResults = 10;
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "start")
    public int start;
    @JsonField(name = "username")
    public String username;
}
