/*
 * Plain holder for three string settings that SwanConfiguration$$JsonObjectMapper reads from JSON.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SwanConfiguration {

    @JsonField(name = "posNums")
    public String posNums;

    @JsonField(name = "pageType")
    public String pageType;

    @JsonField(name = "posType")
    public String posType;

    /**
     * Returns only posType, which is null when that key was absent.
     */
    @Override
    public String toString() {
        return posType;
    }
}
