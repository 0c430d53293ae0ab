/*
 * Sign-up request body made of optional string fields for the user's identity, contact details and
 * referral data, on top of the base service request fields.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.request.BaseServiceRequest;

@JsonObject
public class SignUpRequest extends BaseServiceRequest {
    /**
     * Every field here is a nullable String with no default, and null fields are left out of the
     * JSON.
     */
    @JsonField(name = "androidId")
    public String androidId;
    @JsonField(name = "campaignName")
    public String campaignName;
    @JsonField(name = "countryCode")
    public String countryCode;
    @JsonField(name = "email")
    public String email;
    @JsonField(name = "mobile")
    public String mobile;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "namePrefix")
    public String namePrefix;
    @JsonField(name = "referralCode")
    public String referralCode;
}
