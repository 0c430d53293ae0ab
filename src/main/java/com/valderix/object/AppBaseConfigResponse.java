package com.valderix.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.StaticResourceConfig;
import com.valderix.network.data.response.SwanConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base configuration from the server: chat filter tags, feed and resource settings,
 * which panels to show, the pending counts shown on badges, and the doctor's stored signature.
 */
@JsonObject
public class AppBaseConfigResponse {

    @JsonField(name = "conversationTags")
    public List<String> conversationTags;

    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;

    @JsonField(name = "staticResourceConfig")
    public StaticResourceConfig staticResourceConfig;

    @JsonField(name = "showEnquiry")
    public boolean showEnquiry;

    /** Show the content panel. */
    @JsonField(name = "scap")
    public boolean scap;

    /** Pending enquiry counts of the two enquiry inboxes. */
    @JsonField(name = "enqIblc")
    public int enqIblc;

    @JsonField(name = "enqIbpc")
    public int enqIbpc;

    /** Pending content approvals. */
    @JsonField(name = "pcac")
    public int pcac;

    /** Pending private consultations. */
    @JsonField(name = "pcuc")
    public int pcuc;

    @JsonField(name = "bankDetailsAvailable")
    public boolean bankDetailsAvailable;

    @JsonField(name = "unseenNotificationCount")
    public int unseenNotificationCount;

    @JsonField(name = "unreadChatCount")
    public int unreadChatCount;

    @JsonField(name = "colorConfig")
    public ArrayList<String> colorConfig;

    @JsonField(name = "signature")
    public Signature signature;

    /**
     * The doctor's uploaded signature image.
     */
    @JsonObject
    public static class Signature {

        @JsonField(name = "thumbnailUrl")
        public String thumbnailUrl;

        @JsonField(name = "imageUrl")
        public String imageUrl;
    }
}
