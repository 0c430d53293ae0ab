/*
 * A JSON-bound record for a sub-speciality that, unlike Speciality, extends no base model. Its
 * name field is filled from the JSON key keyword.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SubSpecialities {

    @JsonField(name = "clinicSpecialityId")
    public int clinicSpecialityId;

    @JsonField(name = "id")
    public int id;

    @JsonField(name = "keyword")
    public String name;

    @JsonField(name = "pageUrl")
    public String pageUrl;
}
