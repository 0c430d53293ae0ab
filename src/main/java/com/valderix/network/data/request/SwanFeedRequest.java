/*
 * Holds a request body whose annotated fields map to JSON keys of the same names.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SwanFeedRequest extends BaseServiceRequest {
    @JsonField(name = "username")
    public String username;

    @JsonField(name = "maxResults")
    public int maxResults = 10;

    @JsonField(name = "start")
    public int start;
}
