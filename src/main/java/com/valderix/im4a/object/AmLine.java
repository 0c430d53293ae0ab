package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One line of text in an action message strip. Type "BLD" shows it bold; iconUrl, when set, puts
 * an icon before it.
 */
@JsonObject
public class AmLine {
    @JsonField(name = "type")
    public String type;
    @JsonField(name = "text")
    public String text;
    @JsonField(name = "iconUrl")
    public String iconUrl;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
