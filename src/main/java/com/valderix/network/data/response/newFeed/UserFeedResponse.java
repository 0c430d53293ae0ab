/*
 * Top-level feed response: data, sid, status, a list of stories and trackerCode, each bound by
 * name to a JSON key through LoganSquare.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.util.List;

@JsonObject
public class UserFeedResponse {

    @JsonField(name = "data")
    public DataBean data;
    /**
     * Typed Object so sid keeps whatever value the JSON holds, as parsed by the generic Object
     * mapper.
     */
    @JsonField(name = "sid")
    public Object sid;
    @JsonField(name = "status")
    public StatusBean status;
    @JsonField(name = "stories")
    public List<StoryBean> stories;
    @JsonField(name = "trackerCode")
    public String trackerCode;

}
