/*
 * Adds four JSON fields to BaseServiceRequest, each mapped under the name given in its annotation.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetGoodMDChatDetailRequest extends BaseServiceRequest {
    @JsonField(name = "personUId")
    public String personUId;
    @JsonField(name = "conversationCode")
    public String conversationCode;
    /**
     * Starts at 20, which serialize writes out unless it is changed.
     */
    @JsonField(name = "maxResults")
    public int maxResults = 20;
    @JsonField(name = "start")
    public int start;
}
