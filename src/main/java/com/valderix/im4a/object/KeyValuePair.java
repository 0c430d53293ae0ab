package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One key and value of an action message, shown as a row or sent back as a request parameter.
 */
@JsonObject
public class KeyValuePair {
    @JsonField(name = "key")
    public String key;
    @JsonField(name = "value")
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
