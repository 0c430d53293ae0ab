/*
 * Adds a list of codes and three ints to BaseServiceRequest, with maxResults starting at 10, the
 * other ints at 0 and codes at null.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class NewsFeedRequest extends BaseServiceRequest {
    @JsonField(name = "codes")
    public List<String> codes;
    @JsonField(name = "maxResults")
    public int maxResults = 10;
    @JsonField(name = "selectedIndex")
    public int selectedIndex;
    @JsonField(name = "start")
    public int start;
}
