/*
 * Request body naming one post by its code; the one-argument constructor fills it, and the empty
 * one leaves postCode null.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostPreviewRequest extends BaseServiceRequest {

    @JsonField(name = "postCode")
    public String postCode;

    public PostPreviewRequest() {
    }

    public PostPreviewRequest(String postCode) {
        this.postCode = postCode;
    }
}
