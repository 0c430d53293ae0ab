/*
 * Models a consultant with an id, contact details and a default cut. Its JSON mapper fills it
 * through the setters, and it is carried between Android components as a Parcelable. The Parcel
 * constructor reads in the order writeToParcel writes (long id, three strings, long defaultCut)
 * because a Parcel keeps values only by position.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A consultant the doctor works with, and the default share (cut) paid to them.
 */
@JsonObject
public class ConsultantSRO implements Parcelable {

    /**
     * These fields are package-private, and the mapper reaches them through the accessors below.
     */
    @JsonField(name = "id")
    long id;
    @JsonField(name = "name")
    String name;
    @JsonField(name = "email")
    String email;
    @JsonField(name = "mobile")
    String mobile;
    @JsonField(name = "defaultCut")
    long defaultCut;

    public ConsultantSRO() {
    }

    protected ConsultantSRO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        email = in.readString();
        mobile = in.readString();
        // Reading defaultCut last matches writeToParcel; reading it earlier would misread the
        // strings that come before it.
        defaultCut = in.readLong();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getDefaultCut() {
        return defaultCut;
    }

    public void setDefaultCut(long defaultCut) {
        this.defaultCut = defaultCut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeLong(defaultCut);
    }

    /**
     * Android needs this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<ConsultantSRO> CREATOR = new Creator<ConsultantSRO>() {
        @Override
        public ConsultantSRO createFromParcel(Parcel source) {
            return new ConsultantSRO(source);
        }

        @Override
        public ConsultantSRO[] newArray(int size) {
            return new ConsultantSRO[size];
        }
    };
}
