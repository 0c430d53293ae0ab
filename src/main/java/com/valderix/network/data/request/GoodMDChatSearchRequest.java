/*
 * Adds maxResults, page and query to BaseServiceRequest, and unlike GetGoodMDChatListRequest,
 * maxResults here starts at 0, not 20.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GoodMDChatSearchRequest extends BaseServiceRequest {
    @JsonField(name = "maxResults")
    public int maxResults;
    @JsonField(name = "page")
    public int page;
    @JsonField(name = "query")
    public String query;
}
