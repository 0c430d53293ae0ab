/*
 * Profile entry with type code 23 whose string fields are read from JSON by their @JsonField keys,
 * plus a helper that builds a display name from the prefix, first and last name.
 */
package com.valderix.network.data.response.profileDetail;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DoctorRecos extends BaseProfileMoreDetailModel {

    @JsonField(name = "byUserName")
    public String byUserName;

    @JsonField(name = "byFirstName")
    public String byFirstName;

    @JsonField(name = "byLastName")
    public String byLastName;

    @JsonField(name = "byNamePrefix")
    public String byNamePrefix;

    @JsonField(name = "recoText")
    public String recoText;

    @JsonField(name = "byProfilePic")
    public String byProfilePic;

    @JsonField(name = "bySubSpecialities")
    public String bySubSpecialities;

    @JsonField(name = "byDegrees")
    public String byDegrees;

    @JsonField(name = "byPreSlug")
    public String byPreSlug;

    /**
     * Joins prefix, first and last name with single spaces and skips any part that is null or
     * empty; prefix "Dr", first null and last "B" give "Dr B", and three empty parts give an empty
     * string.
     */
    public String getFormattedName() {
        StringBuilder name = new StringBuilder("");
        if (!TextUtils.isEmpty(byNamePrefix)) {
            name.append(byNamePrefix);
        }
        if (!TextUtils.isEmpty(byFirstName)) {
            // A space goes in only when text already precedes it, so the result never starts with
            // a separator, though a part made only of spaces is still appended as is.
            if (!TextUtils.isEmpty(name.toString())) {
                name.append(" ");
            }
            name.append(byFirstName);
        }
        if (!TextUtils.isEmpty(byLastName)) {
            if (!TextUtils.isEmpty(name.toString())) {
                name.append(" ");
            }
            name.append(byLastName);
        }
        return name.toString();
    }

    @Override
    public int getType() {
        return 23;
    }
}
