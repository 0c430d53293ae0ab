/*
 * Holds the data for a post feed response: the posted story, whether it was the first post, a
 * result code and a status object, each bound to a JSON name.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoryBean;

@JsonObject
public class PostFeedResponse extends BaseResponseModel {

    @JsonField(name = "story")
    public StoryBean story;
    @JsonField(name = "firstPost")
    public boolean firstPost;
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "code")
    public String code;
}
