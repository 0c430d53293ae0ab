/*
 * Holds the decoded fields of a post detail response, each bound to the JSON key of the same name;
 * sid has no fixed type, and swanConfigDTOs is null when its key is missing or not an array.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.util.List;

@JsonObject
public class NewPostDetailResponse {

    @JsonField(name = "data")
    public DataBean data;

    @JsonField(name = "sid")
    public Object sid;

    @JsonField(name = "status")
    public StatusBean status;

    @JsonField(name = "story")
    public StoryBean story;

    @JsonField(name = "swanConfigDTOs")
    public List<SwanConfiguration> swanConfigDTOs;

    @JsonField(name = "trackerCode")
    public String trackerCode;
}
