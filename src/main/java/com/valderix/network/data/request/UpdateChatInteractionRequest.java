/*
 * Holds a request body of four optional strings, written by the mapper only when set, extending
 * BaseServiceRequest.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * class to include request body as key value pairs
 */
@JsonObject
public class UpdateChatInteractionRequest extends BaseServiceRequest {
    /**
     * Read and written directly by the mapper under its annotation key.
     */
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "msgCode")
    public String msgCode;
    @JsonField(name = "chatSource")
    public String chatSource;
    @JsonField(name = "interactionType")
    public String interactionType;
}
