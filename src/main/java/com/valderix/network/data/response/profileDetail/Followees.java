/*
 * Holds one followee entry as parsed from JSON by LoganSquare. Two helpers build display strings
 * from its name and location fields.
 */
package com.valderix.network.data.response.profileDetail;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Followees extends BaseProfileMoreDetailModel{

    /**
     * A primitive, so it reads 0 when the JSON has no networkUserId.
     */
    @JsonField(name = "networkUserId")
    public int networkUserId;

    @JsonField(name = "personUid")
    public String personUid;

    @JsonField(name = "userId")
    public String userId;

    @JsonField(name = "namePrefix")
    public String namePrefix;

    @JsonField(name = "firstName")
    public String firstName;

    @JsonField(name = "lastName")
    public String lastName;

    @JsonField(name = "nameInitials")
    public String nameInitials;

    @JsonField(name = "specialityName")
    public String specialityName;

    @JsonField(name = "city")
    public String city;

    @JsonField(name = "country")
    public String country;

    @JsonField(name = "preSlugUrl")
    public String preSlugUrl;

    @JsonField(name = "username")
    public String username;

    @JsonField(name = "profilePicUrl")
    public String profilePicUrl;

    public Followees(){
        super();
    }

    @Override
    public int getType() {
        return 674;
    }

    /**
     * Joins namePrefix, firstName and lastName, skipping null or empty parts and adding a space
     * only once the builder holds text, so no leading or doubled space appears; prefix "Dr", first
     * null, last "B" gives "Dr B".
     */
    public String getFormattedName() {
        StringBuilder stringBuilder = new StringBuilder("");
        if(!TextUtils.isEmpty(namePrefix))
            stringBuilder.append(namePrefix);

        if(!TextUtils.isEmpty(firstName)){
            if(!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(" ");

            stringBuilder.append(firstName);
        }

        if(!TextUtils.isEmpty(lastName)){
            if(!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(" ");

            stringBuilder.append(lastName);
        }

        return stringBuilder.toString();
    }

    /**
     * Joins specialityName and city with ", ", or returns whichever one is non-empty. For example,
     * "Dermatology" and "Paris" give "Dermatology, Paris", and a null specialityName with "Paris"
     * gives "Paris"; country is not used.
     */
    public String getFormattedDescription(){
        StringBuilder stringBuilder = new StringBuilder("");

        if(!TextUtils.isEmpty(specialityName))
            stringBuilder.append(specialityName);

        if(!TextUtils.isEmpty(city)){
            if(!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(", ");

            stringBuilder.append(city);
        }

        return stringBuilder.toString();
    }
}
