/*
 * Holds one reported condition name, which LoganSquare fills from JSON. Android can pass it
 * between components as a Parcel through CREATOR, writeToParcel and the Parcel constructor.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A medical condition the patient reported with a question.
 */
@JsonObject
public class MedicalCondition implements Parcelable {

    @JsonField(name = "medicalConditionName")
    public String medicalConditionName;

    public MedicalCondition() {
    }

    /**
     * Reads exactly what writeToParcel writes: one string, which may be null.
     */
    protected MedicalCondition(Parcel in) {
        this.medicalConditionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medicalConditionName);
    }

    /**
     * Android uses this to rebuild single instances and arrays when reading a Parcel.
     */
    public static final Creator<MedicalCondition> CREATOR = new Creator<MedicalCondition>() {
        @Override
        public MedicalCondition createFromParcel(Parcel source) {
            return new MedicalCondition(source);
        }

        @Override
        public MedicalCondition[] newArray(int size) {
            return new MedicalCondition[size];
        }
    };
}
