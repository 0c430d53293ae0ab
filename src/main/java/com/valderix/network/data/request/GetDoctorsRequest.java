/*
 * Carries a query string and a maxResults count defaulting to 10; a null query is left out of the
 * JSON.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetDoctorsRequest extends BaseServiceRequest{
    @JsonField(name = "maxResults")
    public int maxResults = 10;
    @JsonField(name = "query")
    public String query;
}
