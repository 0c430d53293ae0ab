/*
 * Holds a comment-detail reply: a comment, a data block, a status, and the loosely typed sid and
 * trackerCode. The @JsonField names must match the keys its JsonMapper reads and writes.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

@JsonObject
public class NewCommentDetailResponse {

    @JsonField(name = "comment")
    public CommentBean comment;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "sid")
    public Object sid;
    @JsonField(name = "status")
    public StatusBean status;
    @JsonField(name = "trackerCode")
    public Object trackerCode;
}
