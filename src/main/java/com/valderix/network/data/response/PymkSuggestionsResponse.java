/*
 * Models a suggestions response on top of BaseResponseModel: a list of Items, each pairing a User
 * with a stronglyRecommended flag, along with an untyped data value and a status.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class PymkSuggestionsResponse extends BaseResponseModel{

    @JsonObject
    public static class Items
    {
        /**
         * Excluded from JSON, so a parsed item always starts with following set to false.
         */
        @JsonIgnore
        public boolean following;
        @JsonObject
        public static class User
        {
            @JsonField(name = "personUid")
            public String personUid;
            @JsonField(name = "displayName")
            public String displayName;
            @JsonField(name = "profilePicUrl")
            public String profilePicUrl;
            @JsonField(name = "title")
            public String title;

            /**
             * Two users are equal when they are the same object, or when both are User and this
             * one's non-null personUid matches the other's ignoring case, so "AB1" equals "ab1". A
             * user whose personUid is null equals only itself.
             */
            @Override
            public boolean equals(final Object otherObject) {
                return otherObject == this || (!(otherObject == null || !(otherObject instanceof User)) && personUid != null && personUid.equalsIgnoreCase(((User) otherObject).personUid));
            }
        }
        /**
         * A missing key leaves this false, and it is always serialized.
         */
        @JsonField(name = "stronglyRecommended")
        public boolean stronglyRecommended;
        @JsonField(name = "user")
        public User user;
    }

    @JsonField(name = "data")
    public Object data;
    @JsonField(name = "items")
    public List<Items> items;
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
