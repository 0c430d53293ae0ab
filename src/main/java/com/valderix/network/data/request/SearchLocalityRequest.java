/*
 * Request body for a paged keyword search of localities, with optional city filters.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SearchLocalityRequest extends BaseServiceRequest {

    @JsonField(name = "cityId")
    public int cityId;

    @JsonField(name = "cityName")
    public String cityName;

    @JsonField(name = "keyword")
    public String keyword;

    /**
     * Unlike the suggestions request, no constructor default is set, so unless assigned the page
     * size is sent as 0.
     */
    @JsonField(name = "maxResults")
    public int maxResults;

    @JsonField(name = "start")
    public int start;

}
