/*
 * Declares the JSON shape of a sponsored content response: a status and a list of items, each a
 * NewBaseFeedModel that can also travel in a Parcel. An item is parcelled by serializing it to
 * JSON with LoganSquare and parsing that JSON again on the way in. pageType has no JSON key, so it
 * is written after the JSON as a separate string. The nested beans describe an item's calls to
 * action, pixel keys, media and a person.
 */
package com.valderix.network.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

import java.io.IOException;
import java.util.List;

/**
 * Sponsored ("swan") content for a page: each item with its position in the page's list, its
 * media, calls to action and tracking pixels.
 */
@JsonObject
public class NewSwanContentResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    /**
     * Null, not an empty list, when the key is missing or its value is not an array.
     */
    @JsonField(name = "swanContent")
    public List<SwanContentBean> swanContent;

    @JsonObject
    public static class SwanContentBean extends NewBaseFeedModel implements Parcelable {

        @JsonField(name = "adImpressionId")
        public String adImpressionId;

        @JsonField(name = "autoRedirect")
        public boolean autoRedirect;

        @JsonField(name = "bgColor")
        public String bgColor;

        @JsonField(name = "body")
        public String body;

        @JsonField(name = "code")
        public String code;

        @JsonField(name = "ctas")
        public List<SwanContentBean.CtasBean> ctas;

        @JsonField(name = "deepLink")
        public String deepLink;

        @JsonField(name = "description")
        public String description;

        /**
         * The Java name differs from the JSON key "extPixels"; the annotation keeps the key, so
         * renaming the field changes nothing in the JSON.
         */
        @JsonField(name = "extPixels")
        public SwanContentBean.ExtPixelsBean extPixelsBean;

        @JsonField(name = "footerCtas")
        public List<SwanContentBean.CtasBean> footerCtas;

        @JsonField(name = "headerCtas")
        public List<SwanContentBean.CtasBean> headerCtas;

        /**
         * Typed Object, so callers must check the runtime type before use, as with the other
         * Object fields in this file.
         */
        @JsonField(name = "headerText")
        public Object headerText;

        @JsonField(name = "mediaList")
        public List<SwanContentBean.MediaListBean> mediaList;

        @JsonField(name = "page")
        public Object page;

        @JsonField(name = "person")
        public SwanContentBean.PersonBean person;

        @JsonField(name = "posType")
        public String posType;

        /**
         * Primitive int, so an item without a position key reads as 0.
         */
        @JsonField(name = "position")
        public int position;

        @JsonField(name = "publicUrl")
        public String publicUrl;

        @JsonField(name = "sticky")
        public boolean sticky;

        @JsonField(name = "supportText")
        public String supportText;

        @JsonField(name = "tag")
        public String tag;

        @JsonField(name = "templateType")
        public Object templateType;

        @JsonField(name = "title")
        public String title;

        @JsonField(name = "type")
        public String type;

        /**
         * The page the item was asked for, set by the screen that shows it (not part of the JSON).
         */
        public String pageType;

        /**
         * A sponsored row of a feed (type 424).
         */
        @Override
        public int getType() {
            // The same value for every item, whatever the JSON "type" string holds.
            return 424;
        }

        /**
         * Parcelled as its JSON, followed by pageType.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            String json;
            try {
                // Serializes the annotated fields of this bean, so pageType, which has no
                // annotation, needs its own write below.
                json = LoganSquare.serialize(this);
            } catch (IOException e) {
                // A failed serialization writes a null string instead of throwing, and
                // createFromParcel turns that into an empty bean.
                json = null;
            }
            dest.writeString(json);
            // Both strings are always written in this order, so createFromParcel reads the JSON
            // first and pageType second and stays aligned.
            dest.writeString(pageType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SwanContentBean> CREATOR = new Creator<SwanContentBean>() {
            @Override
            public SwanContentBean createFromParcel(Parcel source) {
                String json = source.readString();
                SwanContentBean bean = null;
                try {
                    // Null JSON or a parse failure both leave bean null and fall through to the
                    // empty bean below.
                    bean = json == null ? null : LoganSquare.parse(json, SwanContentBean.class);
                } catch (IOException e) {
                    bean = null;
                }
                // The result is never null, so a parcel that lost its JSON still yields an item
                // that has only pageType set.
                if (bean == null) {
                    bean = new SwanContentBean();
                }
                // Read after the JSON even when that JSON was null, which matches the write order
                // in writeToParcel.
                bean.pageType = source.readString();
                return bean;
            }

            @Override
            public SwanContentBean[] newArray(int size) {
                return new SwanContentBean[size];
            }
        };

        @JsonObject
        public static class CtasBean {

            @JsonField(name = "ctaText")
            public String ctaText;

            @JsonField(name = "dUrl")
            public String dUrl;

            @JsonField(name = "eventType")
            public String eventType;

            @JsonField(name = "redirectUrl")
            public String redirectUrl;

            @JsonField(name = "type")
            public String type;
        }

        @JsonObject
        public static class ExtPixelsBean {

            @JsonField(name = "CLKD")
            public String CLKD;

            @JsonField(name = "IMPR")
            public String IMPR;
        }

        /**
         * Its ctas reuse CtasBean, so a change to that class alters the calls to action of both
         * items and media.
         */
        @JsonObject
        public static class MediaListBean {

            @JsonField(name = "content")
            public Object content;

            @JsonField(name = "ctas")
            public List<SwanContentBean.CtasBean> ctas;

            @JsonField(name = "dl")
            public String dl;

            @JsonField(name = "downloadPath")
            public Object downloadPath;

            @JsonField(name = "duration")
            public Object duration;

            @JsonField(name = "path")
            public String path;

            @JsonField(name = "rmp")
            public String rmp;

            @JsonField(name = "st")
            public String st;

            @JsonField(name = "subTitle")
            public Object subTitle;

            @JsonField(name = "t")
            public String t;

            @JsonField(name = "type")
            public String type;
        }

        @JsonObject
        public static class PersonBean {

            /**
             * Every person field except disabled is a String, counts and measures included, so
             * callers must parse any number they need.
             */
            @JsonField(name = "ageMonths")
            public String ageMonths;

            @JsonField(name = "ageYears")
            public String ageYears;

            @JsonField(name = "answerCount")
            public String answerCount;

            @JsonField(name = "city")
            public String city;

            @JsonField(name = "clinicName")
            public String clinicName;

            @JsonField(name = "degrees")
            public String degrees;

            @JsonField(name = "disabled")
            public boolean disabled;

            @JsonField(name = "distance")
            public String distance;

            @JsonField(name = "dl")
            public String dl;

            @JsonField(name = "doctorExperience")
            public String doctorExperience;

            @JsonField(name = "firstName")
            public String firstName;

            @JsonField(name = "gender")
            public String gender;

            @JsonField(name = "height")
            public String height;

            @JsonField(name = "heightUnit")
            public String heightUnit;

            @JsonField(name = "lastName")
            public String lastName;

            @JsonField(name = "nameInitials")
            public String nameInitials;

            @JsonField(name = "namePrefix")
            public String namePrefix;

            @JsonField(name = "peopleHelped")
            public String peopleHelped;

            @JsonField(name = "picUrl")
            public String picUrl;

            @JsonField(name = "popularityScore")
            public String popularityScore;

            @JsonField(name = "preSlugUrl")
            public String preSlugUrl;

            @JsonField(name = "profileScore")
            public String profileScore;

            @JsonField(name = "speciality")
            public String speciality;

            /**
             * The JSON key is "type" but the Java field is typeX; code must use typeX while the
             * JSON keeps "type".
             */
            @JsonField(name = "type")
            public String typeX;

            @JsonField(name = "uid")
            public String uid;

            @JsonField(name = "userName")
            public String userName;

            @JsonField(name = "userRatings")
            public String userRatings;

            @JsonField(name = "votes")
            public String votes;

            @JsonField(name = "weight")
            public String weight;

            @JsonField(name = "weightUnit")
            public String weightUnit;
        }
    }
}
