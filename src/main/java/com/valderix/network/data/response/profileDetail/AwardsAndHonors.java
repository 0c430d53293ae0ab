/*
 * Award entry with type code 688 whose three string fields are read from JSON; the name field is
 * bound to the JSON key "keyword", not "name".
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AwardsAndHonors extends BaseProfileMoreDetailModel {

    @JsonField(name = "keyword")
    public String name;

    @JsonField(name = "logoPath")
    public String logoPath;

    @JsonField(name = "year")
    public String year;

    @Override
    public int getType() {
        return 688;
    }
}
