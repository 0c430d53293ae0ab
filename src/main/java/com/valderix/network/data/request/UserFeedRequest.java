/*
 * Holds a request body of two ints, a boolean and three optional strings, mapped to JSON with the
 * inherited BaseServiceRequest fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserFeedRequest extends BaseServiceRequest {

    @JsonField(name = "maxResults")
    public int maxResults = 10;
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "self")
    public boolean self;
    @JsonField(name = "start")
    public int start;
    /**
     * Uses the JSON key trackerCode, not the field name.
     */
    @JsonField(name = "trackerCode")
    public String trackCode;
    @JsonField(name = "username")
    public String username;
}
