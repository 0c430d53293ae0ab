/*
 * Request body holding one post code, written as JSON key postCode beside the inherited request
 * fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostForEditRequest extends BaseServiceRequest {

    @JsonField(name = "postCode")
    public String postCode;
}
