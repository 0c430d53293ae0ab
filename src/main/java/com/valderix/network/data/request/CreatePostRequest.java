/*
 * Data model for a post request that LoganSquare maps to JSON under the @JsonField names. The top
 * level carries the post's code, type, flags and creation value, a Content block and two lists.
 * Nested static classes describe the content, media, link, poll and keyword shapes. Each nested
 * class is a @JsonObject with its own mapper, so it can nest inside another: PollContent sits at
 * the top level but is reached through Content.pollContent, and its options and their media go
 * through their own mappers.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A new or edited post: its text, media, link preview or poll, tagged users and keywords.
 */
@JsonObject
public class CreatePostRequest extends BaseServiceRequest {

    @JsonField(name = "postCode")
    public String postCode;

    @JsonField(name = "postType")
    public String postType;

    /**
     * A primitive, so it reads as false when the key is absent and can never be null.
     */
    @JsonField(name = "anonymous")
    public boolean anonymous;

    @JsonField(name = "created")
    public String created;

    @JsonField(name = "content")
    public Content content;

    /**
     * Plain strings, so no nested mapper is involved in reading or writing this list.
     */
    @JsonField(name = "taggedUsers")
    public List<String> taggedUsers;

    @JsonField(name = "keywords")
    public List<Keywords> keywords;

    @JsonObject
    public static class Content {

        @JsonField(name = "rawContent")
        public String rawContent;

        @JsonField(name = "richContent")
        public String richContent;

        @JsonField(name = "media")
        public List<Media> media;

        @JsonField(name = "externalLink")
        public ExternalLink externalLink;

        /**
         * Refers to the outer class's PollContent, not to a type nested in Content.
         */
        @JsonField(name = "pollContent")
        public CreatePostRequest.PollContent pollContent;

        @JsonObject
        public static class Media {

            @JsonField(name = "mediaSrc")
            public String mediaSrc;

            @JsonField(name = "mediaType")
            public String mediaType;

            @JsonField(name = "via")
            public String via;

            @JsonField(name = "absoluteMediaSrc")
            public String absoluteMediaSrc;

            @JsonField(name = "absoluteRmp")
            public String absoluteRmp;
        }

        @JsonObject
        public static class ExternalLink {

            @JsonField(name = "title")
            public String title;

            @JsonField(name = "description")
            public String description;

            @JsonField(name = "url")
            public String url;

            @JsonField(name = "website")
            public String website;
        }
    }

    @JsonObject
    public static class PollContent {

        @JsonField(name = "endDate")
        public String endDate;

        @JsonField(name = "options")
        public List<OptionsBean> options;

        @JsonObject
        public static class OptionsBean {

            /**
             * A primitive int, so it defaults to 0 when absent, and the OptionsBean mapper writes
             * it every time.
             */
            @JsonField(name = "optionIndex")
            public int optionIndex;

            @JsonField(name = "displayName")
            public String displayName;

            @JsonField(name = "media")
            public List<MediaBean> media;

            /**
             * Has the same first three keys as Content.Media but not its two absolute ones, so a
             * poll option's media is a separate type with its own mapper.
             */
            @JsonObject
            public static class MediaBean {

                @JsonField(name = "mediaSrc")
                public String mediaSrc;

                @JsonField(name = "mediaType")
                public String mediaType;

                @JsonField(name = "via")
                public String via;
            }
        }
    }

    @JsonObject
    public static class Keywords {

        /**
         * The Keywords mapper always writes this, so an unset id goes out as 0.
         */
        @JsonField(name = "keywordId")
        public int keywordId;

        @JsonField(name = "keyword")
        public String keyword;

        @JsonField(name = "type")
        public String type;
    }

    /**
     * Declares no fields, so its mapper reads any object as an empty instance and writes {}.
     */
    @JsonObject
    public static class PostLocationSRO {
    }
}
