/*
 * Response model with a "news" list of StoryBean items, a "stories" list of StoriesBean items and
 * a status. Its JSON mapper fills and reads these public fields.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.List;

@JsonObject
public class GetRecommendedPostResponse extends BaseResponseModel {

    @JsonField(name = "news")
    public List<StoryBean> news;

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "stories")
    public List<StoriesBean> stories;
}
