/*
 * Plain holder for a reply's numeric code and text message, filled and written by
 * StatusBean$$JsonObjectMapper.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class StatusBean {

    @JsonField(name = "code")
    public int code;

    @JsonField(name = "message")
    public String message;
}
