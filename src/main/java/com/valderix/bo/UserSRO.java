/*
 * Carries a user's profile as public fields that LoganSquare maps to JSON keys of the same names,
 * and that Android's Parcelable contract flattens into a Parcel and restores field by field.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserSRO implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "firstName")
    public String firstName;
    @JsonField(name = "lastName")
    public String lastName;
    @JsonField(name = "email")
    public String email;
    @JsonField(name = "mobile")
    public String mobile;
    @JsonField(name = "namePrefix")
    public String namePrefix;
    @JsonField(name = "gender")
    public String gender;
    @JsonField(name = "medicalRegistrationNumber")
    public String medicalRegistrationNumber;

    /**
     * Android uses this to rebuild a UserSRO from a Parcel through the protected constructor, and
     * to make typed arrays.
     */
    public static final Creator<UserSRO> CREATOR = new Creator<UserSRO>() {
        @Override
        public UserSRO createFromParcel(Parcel source) {
            return new UserSRO(source);
        }

        @Override
        public UserSRO[] newArray(int size) {
            return new UserSRO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in UserSRO(Parcel): id first, then the seven
        // strings in this sequence; null strings come back as null.
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.namePrefix);
        dest.writeString(this.gender);
        dest.writeString(this.medicalRegistrationNumber);
    }

    /**
     * The JSON mapper needs this constructor because it creates an empty instance before filling
     * its fields.
     */
    public UserSRO() {
    }

    protected UserSRO(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.namePrefix = in.readString();
        this.gender = in.readString();
        this.medicalRegistrationNumber = in.readString();
    }
}
