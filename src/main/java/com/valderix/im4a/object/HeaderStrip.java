package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Header of an action message: an HTML title and description and an icon.
 */
@JsonObject
public class HeaderStrip {
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "desc")
    public String desc;
    @JsonField(name = "iconUrl")
    public String iconUrl;
}
