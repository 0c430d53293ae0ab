/*
 * Request body asking for one page of suggestions, by page size and start offset.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PymkSuggestionsRequest extends BaseServiceRequest {

    @JsonField(name = "maxResults")
    public int maxResults;

    @JsonField(name = "start")
    public int start;

    /**
     * The mapper creates instances through this constructor, so a parsed body without maxResults
     * keeps 50.
     */
    public PymkSuggestionsRequest() {
        maxResults = 50;
    }

}
