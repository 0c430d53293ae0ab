/*
 * Work-experience profile entry with type code 363, read from JSON by its @JsonField keys.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Experiences extends BaseProfileMoreDetailModel {

    @JsonField(name = "company")
    public String company;

    /**
     * Starts as an empty string, so it is null only when the JSON sets it to null; to works the
     * same way.
     */
    @JsonField(name = "from")
    public String from = "";

    @JsonField(name = "role")
    public String role;

    @JsonField(name = "to")
    public String to = "";

    @Override
    public int getType() {
        return 363;
    }
}
