/*
 * Top-level response model filled by NewFeedInteractionResponse$$JsonObjectMapper. Every field is
 * a reference and stays null when its key is missing, or, for the bean fields, when the key holds
 * a non-object value. code is read by the mapper for Object, not as a string or number.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeed.CommentBean;

@JsonObject
public class NewFeedInteractionResponse{
    @JsonField(name = "code")
    public Object code;
    @JsonField(name = "comment")
    public CommentBean comment;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "metricAction")
    public MetricActionBean metricAction;
    @JsonField(name = "metrics")
    public MetricsBean metrics;
    @JsonField(name = "reply")
    public CommentBean reply;
    @JsonField(name = "sid")
    public String sid;
    @JsonField(name = "status")
    public StatusBean status;
}
