/*
 * Request body holding one search string, query, next to the base service request fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetKeywordsRequest extends BaseServiceRequest {

    @JsonField(name = "query")
    public String query;
}
