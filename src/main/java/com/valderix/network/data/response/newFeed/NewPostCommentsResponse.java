/*
 * Holds the decoded fields of a comments response, each bound to the JSON key of the same name; a
 * key absent from the input leaves its field null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.util.List;

@JsonObject
public class NewPostCommentsResponse {
    
    @JsonField(name = "comments")
    public List<CommentBean> comments;
    
    @JsonField(name = "data")
    public DataBean data;
    
    @JsonField(name = "sid")
    public Object sid;
    
    @JsonField(name = "status")
    public StatusBean status;
}
