/*
 * Plain data holder whose public fields the JSON mapper reads and writes by their annotated names:
 * a base URL, two string lists and a flag.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class StaticResourceConfig {
    @JsonField(name = "baseResourceUrl")
    public String baseResourceUrl;
    @JsonField(name = "checkTransParams")
    public List<String> checkTransParams;
    @JsonField(name = "includeParams")
    public boolean includeParams;
    @JsonField(name = "prefixBeforeParams")
    public List<String> prefixBeforeParams;
}
