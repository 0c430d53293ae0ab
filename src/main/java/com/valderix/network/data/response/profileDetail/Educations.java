/*
 * Education entry with type code 525, filled from JSON through its @JsonField keys and passed
 * between Android components as a Parcelable that writes its four strings in a fixed order.
 */
package com.valderix.network.data.response.profileDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Educations extends BaseProfileMoreDetailModel implements Parcelable {

    @JsonField(name = "degree")
    public String degree;

    @JsonField(name = "institute")
    public String institute;

    @JsonField(name = "yearOfPassing")
    public String yearOfPassing;

    @JsonField(name = "id")
    public String id;


    /**
     * Declared explicitly because the Parcel constructor below removes Java's implicit default
     * one, and the JSON mapper creates instances with new Educations().
     */
    public Educations() {
    }


    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other puts values into the wrong fields.
     */
    protected Educations(Parcel in) {
        degree = in.readString();
        institute = in.readString();
        yearOfPassing = in.readString();
        id = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Educations objects and typed arrays from a
     * Parcel.
     */
    public static final Creator<Educations> CREATOR = new Creator<Educations>() {
        @Override
        public Educations createFromParcel(Parcel in) {
            return new Educations(in);
        }

        @Override
        public Educations[] newArray(int size) {
            return new Educations[size];
        }
    };

    @Override
    public int getType() {
        return 525;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(degree);
        dest.writeString(institute);
        dest.writeString(yearOfPassing);
        dest.writeString(id);
    }
}
