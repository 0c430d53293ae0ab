/*
 * Holds a feed interaction request body, extending BaseServiceRequest with comment, reply, media,
 * keyword, tagged-user and option fields that its mapper exchanges under each JsonField name.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class FeedInteractionRequest extends BaseServiceRequest {

    @JsonField(name = "comment")
    public String comment;
    @JsonField(name = "commentCode")
    public String commentCode;
    @JsonField(name = "commentRequestType")
    public String commentRequestType;
    @JsonField(name = "interactionType")
    public String interactionType;
    @JsonField(name = "itype")
    public String itype;
    @JsonField(name = "keywords")
    public List<CreatePostRequest.Keywords> keywords = new ArrayList<>();
    @JsonField(name = "mediaSource")
    public String mediaSource;
    @JsonField(name = "mediaType")
    public String mediaType;
    /**
     * Primitive, so it is never absent: it defaults to 0 and is always serialized.
     */
    @JsonField(name = "optionIndex")
    public int optionIndex;
    @JsonField(name = "postCode")
    public String postCode;
    @JsonField(name = "reply")
    public String reply;
    @JsonField(name = "replyCode")
    public String replyCode;
    @JsonField(name = "replyRequestType")
    public String replyRequestType;
    @JsonField(name = "sharedContent")
    public String sharedContent;
    @JsonField(name = "taggedUsers")
    public List<String> taggedUsers;
    /**
     * Exchanged in JSON as trackerCode, not trackCode.
     */
    @JsonField(name = "trackerCode")
    public String trackCode;
    @JsonField(name = "undo")
    public boolean undo;
}
