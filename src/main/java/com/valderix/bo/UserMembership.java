/*
 * Holds one membership as an id and a name. LoganSquare maps it from JSON, and it can be written
 * to an Android Parcel.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A professional body the doctor is a member of.
 */
@JsonObject
public class UserMembership implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "name")
    public String name;

    public UserMembership() {
    }

    /**
     * Must read id and then name, mirroring writeToParcel; a mismatch in order or type corrupts
     * every value read after it.
     */
    protected UserMembership(Parcel in) {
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
     * Android uses this to recreate a UserMembership, or an array of them, from a Parcel.
     */
    public static final Creator<UserMembership> CREATOR = new Creator<UserMembership>() {
        @Override
        public UserMembership createFromParcel(Parcel source) {
            return new UserMembership(source);
        }

        @Override
        public UserMembership[] newArray(int size) {
            return new UserMembership[size];
        }
    };
}
