/*
 * Holds three string settings that are mapped to JSON by their annotated names; its text form is
 * posType alone.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SwanConfiguration {
    @JsonField(name = "pageType")
    public String pageType;
    @JsonField(name = "posNums")
    public String posNums;
    @JsonField(name = "posType")
    public String posType;

    @Override
    public String toString() {
        // Returns null when posType was never set.
        return posType;
    }
}
