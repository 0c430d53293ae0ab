/*
 * Request body for sending a chat message, with optional threading codes and a list of media
 * attachments whose shape is the nested MediaSROs class.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class SendGoodMDChatMessageRequest extends BaseServiceRequest {

    @JsonField(name = "toPersonUId")
    public String toPersonUId;

    @JsonField(name = "message")
    public String message;

    @JsonField(name = "conversationCode")
    public String conversationCode;

    @JsonField(name = "parentMessageCode")
    public String parentMessageCode;

    @JsonField(name = "sid")
    public int sid;

    /**
     * Starts empty so callers can add attachments without a null check; serialized untouched, it
     * gives an empty array.
     */
    @JsonField(name = "mediaSROs")
    public List<MediaSROs> mediaSROs = new ArrayList<>();

    @JsonObject
    public static class MediaSROs {

        @JsonField(name = "mediaType")
        public String mediaType;

        @JsonField(name = "mediaPath")
        public String mediaPath;

        /**
         * A fixed default is applied to every new attachment and sent unless overwritten.
         */
        @JsonField(name = "source")
        public String source = "phx-android";

        @JsonField(name = "mimeType")
        public String mimeType;

        @JsonField(name = "duration")
        public int duration;

    }
}
