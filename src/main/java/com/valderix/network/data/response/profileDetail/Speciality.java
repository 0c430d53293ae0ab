/*
 * Holds one speciality as parsed by LoganSquare, with the JSON key "keyword" mapped onto the field
 * name. As a BaseProfileMoreDetailModel, it also reports a fixed getType value.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Speciality extends BaseProfileMoreDetailModel {

    /**
     * Stays 0 when the JSON has no id.
     */
    @JsonField(name = "id")
    public int id;

    @JsonField(name = "keyword")
    public String name;

    @JsonField(name = "synonyms")
    public String synonyms;

    @JsonField(name = "srpDisplayName")
    public String srpDisplayName;

    @JsonField(name = "displayName")
    public String displayName;

    @JsonField(name = "pageUrl")
    public String pageUrl;

    public Speciality() {
        super();
    }

    @Override
    public int getType() {
        return 42;
    }
}
