/*
 * Feed response with a title and a list of StoryBean posts; its mapper writes status under the
 * status key, before the inherited fields.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.List;

@JsonObject
public class SwanFeedResponse extends BaseResponseModel {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "posts")
    public List<StoryBean> posts;

    @JsonField(name = "status")
    public Status status;
}
