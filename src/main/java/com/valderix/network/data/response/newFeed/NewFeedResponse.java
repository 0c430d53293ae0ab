/*
 * Top-level feed reply: a data block, a status, the story and configuration lists, sid,
 * trackerCode, and the hasMore and showStaticFeed flags. Each @JsonField name is the exact key its
 * JsonMapper uses.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.util.List;

@JsonObject
public class NewFeedResponse {

    @JsonField(name = "data")
    public DataBean data;
    /**
     * A primitive, so a missing key leaves it false.
     */
    @JsonField(name = "hasMore")
    public boolean hasMore;
    @JsonField(name = "showStaticFeed")
    public boolean showStaticFeed;
    @JsonField(name = "sid")
    public Object sid;
    @JsonField(name = "status")
    public StatusBean status;
    @JsonField(name = "stories")
    public List<StoriesBean> stories;
    @JsonField(name = "swanConfigDTOs")
    public List<SwanConfigDTOsBean> swanConfigDTOs;
    @JsonField(name = "trackerCode")
    public String trackerCode;
}
