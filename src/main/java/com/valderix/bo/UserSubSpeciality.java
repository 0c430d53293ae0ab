/*
 * Holds one sub-speciality as an id and a name. LoganSquare fills it from JSON, and it can be
 * flattened to an Android Parcel.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One of the doctor's sub-specialities.
 */
@JsonObject
public class UserSubSpeciality implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "name")
    public String name;

    public UserSubSpeciality() {
    }

    /**
     * Reads id and then name, the order writeToParcel uses, so the two methods must change
     * together.
     */
    protected UserSubSpeciality(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<UserSubSpeciality> CREATOR = new Creator<UserSubSpeciality>() {
        @Override
        public UserSubSpeciality createFromParcel(Parcel source) {
            return new UserSubSpeciality(source);
        }

        @Override
        public UserSubSpeciality[] newArray(int size) {
            return new UserSubSpeciality[size];
        }
    };
}
