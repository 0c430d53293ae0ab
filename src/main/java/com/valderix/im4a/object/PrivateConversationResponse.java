/*
 * Response for a private conversation listing: archCount, two MinChat lists and a status, on top
 * of the inherited response fields, read and written by its JSON mapper.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class PrivateConversationResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "archCount")
    public int archCount;

    @JsonField(name = "minChats")
    public List<MinChat> minChats;

    @JsonField(name = "avMinChats")
    public List<MinChat> avMinChats;
}
