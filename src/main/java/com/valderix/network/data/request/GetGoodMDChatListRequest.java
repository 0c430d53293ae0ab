/*
 * Adds maxResults, defaulting to 20, and start, defaulting to 0, to BaseServiceRequest for JSON
 * mapping.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetGoodMDChatListRequest extends BaseServiceRequest {
    @JsonField(name = "maxResults")
    public int maxResults = 20;
    @JsonField(name = "start")
    public int start;
}
