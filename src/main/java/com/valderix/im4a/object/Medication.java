/*
 * Holds one reported medicine name, filled by LoganSquare from JSON and passed between Android
 * components as a Parcel.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A medicine the patient reported taking, with a question.
 */
@JsonObject
public class Medication implements Parcelable {

    @JsonField(name = "medicineMasterName")
    public String medicineMasterName;

    public Medication() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them. Here there is one string, and
     * a null round-trips as null.
     */
    protected Medication(Parcel in) {
        this.medicineMasterName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medicineMasterName);
    }

    /**
     * Lets Android create single instances and arrays while unparcelling.
     */
    public static final Creator<Medication> CREATOR = new Creator<Medication>() {
        @Override
        public Medication createFromParcel(Parcel source) {
            return new Medication(source);
        }

        @Override
        public Medication[] newArray(int size) {
            return new Medication[size];
        }
    };
}
