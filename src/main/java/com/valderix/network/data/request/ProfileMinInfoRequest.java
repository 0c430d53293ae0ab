package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Asks for a doctor's short profile, by person uid or by user name.
 */
@JsonObject
public class ProfileMinInfoRequest extends BaseServiceRequest {

    @JsonField(name = "personUid")
    public String personUid;

    @JsonField(name = "username")
    public String username;
}
