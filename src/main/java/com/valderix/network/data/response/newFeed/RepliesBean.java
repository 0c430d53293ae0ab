/*
 * Models one reply in a feed, with flags, counts, text, timestamps kept as raw strings, optional
 * media and author info, filled by its generated LoganSquare mapper.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class RepliesBean extends NewBaseFeedModel {
    @JsonField(name = "anonymous")
    public boolean anonymous;

    @JsonField(name = "commentType")
    public String commentType;

    @JsonField(name = "liked")
    public boolean liked;

    @JsonField(name = "likeCount")
    public int likeCount;

    /**
     * Null when the JSON value is missing or not an array, and empty for [], and it may contain
     * null entries from null array elements.
     */
    @JsonField(name = "likedInteractions")
    public List<LikedInteractionsBean> likedInteractions;

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "created")
    public String created;

    @JsonField(name = "media")
    public PostMediaBean media;

    @JsonField(name = "richComment")
    public String richComment;

    @JsonField(name = "updated")
    public String updated;

    @JsonField(name = "userInfo")
    public UserInfoBean userInfo;

    @Override
    public int getType() {
        // The result is a fixed constant that depends on no field, so every reply reports the same
        // type value.
        return 973;
    }
}
