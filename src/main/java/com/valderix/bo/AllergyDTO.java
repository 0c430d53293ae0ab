/*
 * Holds one allergy category of a patient and its list of items. It is filled from JSON by the
 * LoganSquare mapper and carried between Android components as a Parcelable. The parcel
 * constructor reads the type and then the list, in the same order writeToParcel writes them.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One allergy type of a patient (food, drug, ...) and the things the patient is allergic to.
 */
@JsonObject
public class AllergyDTO implements Parcelable {
    @JsonField(name = "type")
    String type;
    /**
     * Starts empty, so a reply without the "values" key still gives a non-null list. A parcel
     * written with a null list reads back as null.
     */
    @JsonField(name = "values")
    List<String> values = new ArrayList<>();

    public AllergyDTO() {
    }

    protected AllergyDTO(Parcel in) {
        type = in.readString();
        // createStringArrayList returns null when a null list was written, which is why
        // getValuesAsString checks for null.
        values = in.createStringArrayList();
    }

    public String getType() {
        return type;
    }

    /**
     * The values joined with ", ", e.g. "Peanuts, Milk".
     */
    public String getValuesAsString() {
        // A null list gives "" instead of failing, and so does an empty list.
        return values == null ? "" : TextUtils.join(", ", values);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Written after the type to match the read order in the parcel constructor.
        dest.writeStringList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild an AllergyDTO from a Parcel. AllergyInfo also passes it to
     * createTypedArrayList.
     */
    public static final Creator<AllergyDTO> CREATOR = new Creator<AllergyDTO>() {
        @Override
        public AllergyDTO createFromParcel(Parcel in) {
            return new AllergyDTO(in);
        }

        @Override
        public AllergyDTO[] newArray(int size) {
            return new AllergyDTO[size];
        }
    };
}
