/*
 * Two string fields read from JSON keys "7235" and "7236"; the $ prefix makes them legal Java
 * names.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class KeywordIdToKeywordBean {
    @JsonField(name = "7235")
    public String $7235;
    @JsonField(name = "7236")
    public String $7236;
}
