/*
 * Profile contact details read from JSON through their @JsonField keys: a primary email and mobile
 * plus lists of further ones, with type code 771.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ContactInfo extends BaseProfileMoreDetailModel {

    @JsonField(name = "primaryEmail")
    public String primaryEmail;

    @JsonField(name = "primaryMobile")
    public String primaryMobile;

    /**
     * Left null when the JSON value is missing or is not an array.
     */
    @JsonField(name = "otherEmails")
    public List<String> otherEmails;

    @JsonField(name = "otherMobiles")
    public List<String> otherMobiles;

    @Override
    public int getType() {
        return 771;
    }
}
