/*
 * Adds two strings and two ints to BaseServiceRequest, all null or 0 until set, each mapped under
 * its annotated name.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostInteractionsRequest extends BaseServiceRequest {
    @JsonField(name = "interactionType")
    public String interactionType;
    @JsonField(name = "maxResults")
    public int maxResults;
    @JsonField(name = "postCode")
    public String postCode;
    @JsonField(name = "start")
    public int start;
}
