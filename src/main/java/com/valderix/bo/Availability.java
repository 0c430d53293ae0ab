/*
 * Holds one availability entry as four strings and can travel between Android components as a
 * Parcelable, rebuilt through CREATOR.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A weekly time slot: the days of the week it repeats on and its start and end times.
 */
@JsonObject
public class Availability implements Parcelable {

    @JsonField(name = "id")
    public String id;
    @JsonField(name = "dayOfWeeks")
    public String dayOfWeeks;
    @JsonField(name = "startTime")
    public String startTime;
    @JsonField(name = "endTime")
    public String endTime;

    public Availability() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them (id, dayOfWeeks, startTime,
     * endTime), so both methods must change together.
     */
    protected Availability(Parcel in) {
        id = in.readString();
        dayOfWeeks = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dayOfWeeks);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unparcelling.
     */
    public static final Creator<Availability> CREATOR = new Creator<Availability>() {
        @Override
        public Availability createFromParcel(Parcel source) {
            return new Availability(source);
        }

        @Override
        public Availability[] newArray(int size) {
            return new Availability[size];
        }
    };
}
