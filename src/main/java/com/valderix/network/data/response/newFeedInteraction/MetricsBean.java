/*
 * Holds five int counters and a storyCode string for MetricsBean$$JsonObjectMapper. The counters
 * stay 0 when their key is missing, and storyCode stays null.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MetricsBean{
    @JsonField(name = "commentCount")
    public int commentCount;
    @JsonField(name = "likeCount")
    public int likeCount;
    @JsonField(name = "replyCount")
    public int replyCount;
    @JsonField(name = "shareCount")
    public int shareCount;
    @JsonField(name = "storyCode")
    public String storyCode;
    @JsonField(name = "voteCount")
    public int voteCount;
}
