/*
 * Holds one work-experience entry of id, role and company. LoganSquare fills it from JSON, and it
 * can be flattened to an Android Parcel.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A place the doctor has worked, and the role held there.
 */
@JsonObject
public class UserExperience implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "role")
    public String role;
    @JsonField(name = "company")
    public String company;

    public UserExperience() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; a new field must go at the
     * same position in both methods.
     */
    protected UserExperience(Parcel in) {
        id = in.readInt();
        role = in.readString();
        company = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(role);
        dest.writeString(company);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserExperience> CREATOR = new Creator<UserExperience>() {
        @Override
        public UserExperience createFromParcel(Parcel source) {
            return new UserExperience(source);
        }

        @Override
        public UserExperience[] newArray(int size) {
            return new UserExperience[size];
        }
    };
}
