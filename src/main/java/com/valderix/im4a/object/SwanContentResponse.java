/*
 * Holds a status and a list of SwanContentBean items, each bundling text, links, calls to action,
 * media, a person card and an extPixels object as LoganSquare-mapped fields. The nested CtasBean,
 * ExtPixelsBean, MediaListBean and PersonBean classes are plain field holders for their own JSON
 * objects, and MediaListBean reuses CtasBean for its ctas list. SwanContentBean extends
 * BaseCommonModel, reports a fixed value from getType and keeps one field out of JSON.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Sponsored content to show among open questions.
 */
@JsonObject
public class SwanContentResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    /**
     * Stays null when the key is missing or its value is not an array; an empty array gives an
     * empty list.
     */
    @JsonField(name = "swanContent")
    public List<SwanContentBean> swanContent;

    @JsonObject
    public static class SwanContentBean extends BaseCommonModel {

        @JsonField(name = "adImpressionId")
        public String adImpressionId;

        /**
         * Primitive, so it reads as false when the key is absent.
         */
        @JsonField(name = "autoRedirect")
        public boolean autoRedirect;

        /**
         * Typed as Object, so code that reads it must check its runtime type before use.
         */
        @JsonField(name = "bgColor")
        public Object bgColor;

        @JsonField(name = "body")
        public String body;

        @JsonField(name = "code")
        public String code;

        @JsonField(name = "ctas")
        public List<CtasBean> ctas;

        @JsonField(name = "deepLink")
        public String deepLink;

        @JsonField(name = "description")
        public String description;

        /**
         * The JSON key is extPixels but the field is extPixelsBean, so renaming the field does not
         * change the JSON.
         */
        @JsonField(name = "extPixels")
        public ExtPixelsBean extPixelsBean;

        /**
         * footerCtas, headerCtas and ctas all use CtasBean, so a change to CtasBean alters all
         * three lists and MediaListBean.ctas too.
         */
        @JsonField(name = "footerCtas")
        public List<CtasBean> footerCtas;

        @JsonField(name = "headerCtas")
        public List<CtasBean> headerCtas;

        @JsonField(name = "headerText")
        public Object headerText;

        @JsonField(name = "mediaList")
        public List<MediaListBean> mediaList;

        @JsonField(name = "page")
        public Object page;

        @JsonField(name = "person")
        public PersonBean person;

        @JsonField(name = "posType")
        public String posType;

        /**
         * Primitive int, so an absent key leaves it at 0.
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
         * The page the content was asked for; set by the app, never sent or read as JSON.
         */
        @JsonIgnore
        public String pageType;

        /**
         * Every SwanContentBean reports the same value, 473, whatever its type or templateType
         * fields hold.
         */
        @Override
        public int getType() {
            return 473;
        }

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
         * Its mapper writes only non-null strings and skips null entries in ctas.
         */
        @JsonObject
        public static class MediaListBean {

            @JsonField(name = "t")
            public String t;

            @JsonField(name = "st")
            public String st;

            @JsonField(name = "dl")
            public String dl;

            @JsonField(name = "type")
            public String type;

            @JsonField(name = "path")
            public String path;

            @JsonField(name = "rmp")
            public String rmp;

            @JsonField(name = "ctas")
            public List<CtasBean> ctas;
        }

        @JsonObject
        public static class PersonBean {

            @JsonField(name = "firstName")
            public String firstName;

            @JsonField(name = "nameInitials")
            public String nameInitials;

            @JsonField(name = "picUrl")
            public String picUrl;

            @JsonField(name = "speciality")
            public String speciality;

            @JsonField(name = "city")
            public String city;

            /**
             * Read as text even if the JSON holds a number, through getValueAsString.
             */
            @JsonField(name = "dl")
            public String dl;
        }
    }
}
