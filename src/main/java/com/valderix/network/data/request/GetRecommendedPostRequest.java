/*
 * Adds a list of feed code strings and a page type to BaseServiceRequest, both left null unless
 * set.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class GetRecommendedPostRequest extends BaseServiceRequest {
    @JsonField(name = "feedCodes")
    public List<String> feedCodes;
    @JsonField(name = "pageType")
    public String pageType;
}
