/*
 * Holds a short-profile response as public fields that LoganSquare fills by their @JsonField
 * names, with a nested Info object and Info's list of ProfileDetailItems. Info also builds display
 * text by joining its name and location parts with the shared join helper.
 */
package com.valderix.network.data.response.profileDetail;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The short profile of a doctor shown at the top of the profile screen; self tells whether it is the
 * signed-in doctor's own.
 */
@JsonObject
public class ProfileMinInfoResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    /**
     * A primitive, so a missing key leaves it false.
     */
    @JsonField(name = "self")
    public boolean self;

    /**
     * Null when the key is missing, or when its value is not an object, because the Info mapper
     * returns null for those.
     */
    @JsonField(name = "info")
    public Info info;

    @JsonObject
    public static class Info {

        @JsonField(name = "personUid")
        public String personUid;

        @JsonField(name = "username")
        public String username;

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

        @JsonField(name = "profilePicUrl")
        public String profilePicUrl;

        @JsonField(name = "coverImage")
        public String coverImage;

        @JsonField(name = "intro")
        public String intro;

        @JsonField(name = "membershipType")
        public String membershipType;

        @JsonField(name = "currentUserType")
        public String currentUserType;

        /**
         * The JSON key and the field are both spelled "follwed", and the Info mapper reads and
         * writes that same key.
         */
        @JsonField(name = "follwed")
        public boolean follwed;

        @JsonField(name = "recommended")
        public boolean recommended;

        @JsonField(name = "profileDetailItems")
        public List<Info.ProfileDetailItems> profileDetailItems;

        /**
         * Prefix, first and last name joined by single spaces, skipping empty parts.
         */
        public String getFormattedName() {
            // With namePrefix "Dr.", firstName null and lastName "X", this returns "Dr. X". It
            // never returns null: with all three parts empty it returns "".
            return join(" ", namePrefix, firstName, lastName);
        }

        public String getFullName() {
            // The same as getFormattedName without the prefix. With firstName "A" and lastName ""
            // it returns "A", with no trailing space.
            return join(" ", firstName, lastName);
        }

        /**
         * Speciality and city, such as "Dermatologist, Pune".
         */
        public String getFormattedInfo() {
            // With specialityName "S" and city null, this returns "S", with no trailing comma.
            return join(", ", specialityName, city);
        }

        /**
         * A separator is appended only before a part that follows an earlier kept part, so skipped
         * parts never leave a leading or doubled separator. TextUtils.isEmpty treats both null and
         * "" as empty, but a part of only spaces is kept. join(", ", "", "B", "C") gives "B, C".
         */
        private static String join(String separator, String... parts) {
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append(separator);
                    }
                    builder.append(part);
                }
            }
            return builder.toString();
        }

        @JsonObject
        public static class ProfileDetailItems {

            @JsonField(name = "icon")
            public String icon;

            @JsonField(name = "desc")
            public String desc;
        }
    }
}
