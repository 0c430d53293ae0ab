/*
 * Request body reporting which posts were viewed, as a list of post codes.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class SendPostViewedRequest extends BaseServiceRequest {

    /**
     * The Java name is singular but the JSON key is postCodes; it starts empty so codes can be
     * added directly.
     */
    @JsonField(name = "postCodes")
    public List<String> postCode = new ArrayList<>();
}
