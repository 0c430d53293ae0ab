package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * A page of news cards and where sponsored cards go among them.
 */
@JsonObject
public class NewsFeedResponse extends BaseResponseModel {

    @JsonField(name = "news")
    public List<News> news;

    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;

    @JsonField(name = "status")
    public Status status;

    /**
     * One news card: what it shows, where it comes from and how doctors reacted.
     */
    @JsonObject
    public static class News {

        @JsonField(name = "code")
        public String code;

        @JsonField(name = "title")
        public String title;

        @JsonField(name = "content")
        public String content;

        @JsonField(name = "mediaUrl")
        public String mediaUrl;

        @JsonField(name = "sourceName")
        public String sourceName;

        @JsonField(name = "sourceUrl")
        public String sourceUrl;

        @JsonField(name = "liked")
        public boolean liked;

        @JsonField(name = "likeCount")
        public int likeCount;

        @JsonField(name = "commentCount")
        public int commentCount;
    }
}
