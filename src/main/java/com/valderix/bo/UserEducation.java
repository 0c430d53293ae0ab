/*
 * Holds one education entry for a user: ids for the entry, institute and degree, their names, the
 * year of passing and two selected-value strings. It is filled from JSON through annotated fields
 * and passed between Android components as a Parcelable, with writeToParcel and the Parcel
 * constructor moving the fields in the same fixed order.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserEducation implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "instituteId")
    public int instituteId;
    @JsonField(name = "degreeId")
    public int degreeId;
    @JsonField(name = "degree")
    public String degree;
    @JsonField(name = "institute")
    public String institute;
    @JsonField(name = "yearOfPassing")
    public String yearOfPassing;
    @JsonField(name = "userEducationInstituteSelectedValue")
    public String userEducationInstituteSelectedValue;
    @JsonField(name = "userEducationDegreeSelectedValue")
    public String userEducationDegreeSelectedValue;

    public UserEducation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints are written, then five strings. The Parcel constructor reads them back in
        // this exact sequence, so a new field must go in at the same position on both sides.
        dest.writeInt(this.id);
        dest.writeInt(this.instituteId);
        dest.writeInt(this.degreeId);
        dest.writeString(this.degree);
        dest.writeString(this.institute);
        dest.writeString(this.yearOfPassing);
        dest.writeString(this.userEducationInstituteSelectedValue);
        dest.writeString(this.userEducationDegreeSelectedValue);
    }

    protected UserEducation(Parcel in) {
        this.id = in.readInt();
        this.instituteId = in.readInt();
        this.degreeId = in.readInt();
        this.degree = in.readString();
        this.institute = in.readString();
        this.yearOfPassing = in.readString();
        this.userEducationInstituteSelectedValue = in.readString();
        this.userEducationDegreeSelectedValue = in.readString();
    }

    /**
     * Android calls this creator to rebuild an instance from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<UserEducation> CREATOR = new Parcelable.Creator<UserEducation>() {
        @Override
        public UserEducation createFromParcel(Parcel source) {
            return new UserEducation(source);
        }

        @Override
        public UserEducation[] newArray(int size) {
            return new UserEducation[size];
        }
    };
}
