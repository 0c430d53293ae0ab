/*
 * Holds a patient's allergy groups as a list of AllergyDTO. The list can be filled from JSON or
 * carried between Android components as a Parcelable. It starts empty, but parsing a non-array
 * value, or reading back a parcel written with a null list, leaves it null.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's allergies, grouped by type.
 */
@JsonObject
public class AllergyInfo implements Parcelable {
    @JsonField(name = "allergies")
    List<AllergyDTO> allergies = new ArrayList<>();

    public AllergyInfo() {
    }

    protected AllergyInfo(Parcel in) {
        // Rebuilds each element with AllergyDTO.CREATOR. It returns null when writeTypedList was
        // given a null list.
        allergies = in.createTypedArrayList(AllergyDTO.CREATOR);
    }

    public List<AllergyDTO> getAllergies() {
        return allergies;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel, which must stay in step with the
        // AllergyDTO parcel constructor.
        dest.writeTypedList(allergies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AllergyInfo> CREATOR = new Creator<AllergyInfo>() {
        @Override
        public AllergyInfo createFromParcel(Parcel in) {
            return new AllergyInfo(in);
        }

        @Override
        public AllergyInfo[] newArray(int size) {
            return new AllergyInfo[size];
        }
    };
}
