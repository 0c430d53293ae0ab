package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Invites a phone contact, by its contact id, to chat with the doctor.
 */
@JsonObject
public class DoctorChatInviteRequest extends BaseServiceRequest {
    @JsonField(name = "contactId")
    public int contactId;
}
