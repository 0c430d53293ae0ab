/*
 * Carries one allergy name that LoganSquare fills from JSON and that can be written to and rebuilt
 * from an Android Parcel.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An allergy the patient reported with a question.
 */
@JsonObject
public class AllergySRO implements Parcelable {

    @JsonField(name = "allergyName")
    public String allergyName;

    public AllergySRO() {
    }

    protected AllergySRO(Parcel in) {
        // Reads in the same order that writeToParcel writes; with a single string, a null name
        // comes back as null.
        this.allergyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allergyName);
    }

    /**
     * Parcel readers use this CREATOR to rebuild single instances and typed arrays.
     */
    public static final Creator<AllergySRO> CREATOR = new Creator<AllergySRO>() {
        @Override
        public AllergySRO createFromParcel(Parcel source) {
            return new AllergySRO(source);
        }

        @Override
        public AllergySRO[] newArray(int size) {
            return new AllergySRO[size];
        }
    };
}
