package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the degree (2139) and institute (2140) searches: the text typed so far.
 */
@JsonObject
public class SearchKeyRequest extends BaseServiceRequest {

    @JsonField(name = "key")
    public String key;
}
