/*
 * Holds a health-tip feed reply: a status and a data block with a list of tips and a list of
 * SwanConfiguration entries. LoganSquare fills the public fields by the key names in their
 * JsonField annotations, so a renamed key must be changed in the annotation, not in the field
 * name. Each tip carries text, a thanks count and flag, author details and media items, and two
 * helpers build author lines from those details.
 */
package com.valderix.bo;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of health tips and where sponsored content goes among them.
 */
@JsonObject
public class HealthFeedResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        /**
         * The key is TipFeedSRO with capital letters, matching the field name; a reply without
         * this key leaves the list null.
         */
        @JsonField(name = "TipFeedSRO")
        public List<TipFeedSRO> TipFeedSRO;

        @JsonField(name = "swanConfiguration")
        public List<SwanConfiguration> swanConfiguration;

        /**
         * One health tip in the feed, with its author and media.
         */
        @JsonObject
        public static class TipFeedSRO extends NewBaseFeedModel implements Serializable {

            @JsonField(name = "title")
            public String title;

            @JsonField(name = "appContent")
            public String appContent;

            @JsonField(name = "richContent")
            public String richContent;

            /**
             * Primitive, so an absent key leaves 0 here and false in thanked, never null.
             */
            @JsonField(name = "thanksCount")
            public int thanksCount;

            @JsonField(name = "thanked")
            public boolean thanked;

            @JsonField(name = "nameInitials")
            public String nameInitials;

            @JsonField(name = "profilePicUrl")
            public String profilePicUrl;

            @JsonField(name = "namePrefix")
            public String namePrefix;

            @JsonField(name = "doctorName")
            public String doctorName;

            @JsonField(name = "speciality")
            public String speciality;

            @JsonField(name = "city")
            public String city;

            @JsonField(name = "permLink")
            public String permLink;

            @JsonField(name = "tipMediaSROs")
            public List<TipMediaSROs> tipMediaSROs;

            @Override
            public int getType() {
                // Returns the same fixed value for every tip, whatever its fields hold.
                return 211;
            }

            /**
             * The author's name with its prefix, for example "Dr. Ann Rao".
             */
            public String getFormattedDocName() {
                // With no prefix the bare doctorName is returned, which is null if that key was
                // absent; otherwise prefix and name are joined by one space.
                return TextUtils.isEmpty(namePrefix) ? doctorName : namePrefix + " " + doctorName;
            }

            /**
             * The author's speciality and city, for example "Dentist, Pune"; either may be missing.
             */
            public String getFormattedInfo() {
                // An empty speciality returns city alone, so when both are empty the result is
                // city itself, null or an empty string; speciality "Dentist" with no city gives
                // "Dentist".
                if (TextUtils.isEmpty(speciality)) {
                    return city;
                }
                return TextUtils.isEmpty(city) ? speciality : speciality + ", " + city;
            }

            /**
             * One media item of a tip: a type string, a path and a thumbnail path, all kept as
             * received.
             */
            @JsonObject
            public static class TipMediaSROs implements Serializable {

                @JsonField(name = "type")
                public String type;

                @JsonField(name = "path")
                public String path;

                @JsonField(name = "thumbnailPath")
                public String thumbnailPath;
            }
        }
    }
}
