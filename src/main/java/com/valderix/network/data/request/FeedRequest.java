/*
 * Carries a start value, a maxResults count that defaults to 10 and a trackCode exchanged as
 * trackerCode.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class FeedRequest extends BaseServiceRequest {

    @JsonField(name = "maxResults")
    public int maxResults = 10;
    @JsonField(name = "start")
    public int start;
    @JsonField(name = "trackerCode")
    public String trackCode;

    public FeedRequest() {

    }

    /**
     * Sets only start; maxResults keeps its default of 10.
     */
    public FeedRequest(int start) {
        this.start = start;
    }
}
