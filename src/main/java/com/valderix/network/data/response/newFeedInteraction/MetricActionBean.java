/*
 * Holds one interaction's metric values for MetricActionBean$$JsonObjectMapper. Each annotation
 * names the JSON key, which here always equals the field name, and the primitives default to 0 or
 * false when their key is absent.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MetricActionBean{
    @JsonField(name = "commentCode")
    public String commentCode;
    @JsonField(name = "likeCount")
    public int likeCount;
    @JsonField(name = "liked")
    public boolean liked;
    @JsonField(name = "postCode")
    public String postCode;
    @JsonField(name = "replyCount")
    public int replyCount;
    @JsonField(name = "trackerCode")
    public Object trackerCode;
    @JsonField(name = "updated")
    public long updated;
}
