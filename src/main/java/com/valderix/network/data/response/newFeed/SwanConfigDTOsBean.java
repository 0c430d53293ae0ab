/*
 * Holds three string fields, each bound by name to a JSON key through LoganSquare; the generated
 * mapper reads and writes them.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SwanConfigDTOsBean {
    @JsonField(name = "pageType")
    public String pageType;
    @JsonField(name = "posNums")
    public String posNums;
    @JsonField(name = "posType")
    public String posType;

    /**
     * Gives posType alone, so it returns null when that key was absent or null.
     */
    @Override
    public String toString() {
        return posType;
    }
}
