/*
 * Holds the speciality list response, with each field filled from the JSON key of the same name by
 * the class's mapper. Speciality is also Parcelable: writeToParcel writes its four fields in a
 * fixed order and the Parcel constructor reads them back in that same order. getFormattedStream
 * turns a stream code into a label for display.
 */
package com.valderix.network.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The specialities a doctor can pick: the most searched first, then the others. Each is a list row
 * (type 110) with the stream (som) it belongs to and whether it needs a registration number.
 */
@JsonObject
public class SpecialityResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "recentlySearched")
    public List<Speciality> recentlySearched;

    @JsonField(name = "others")
    public List<Speciality> others;

    @JsonObject
    public static class Speciality extends BaseListModel implements Parcelable {

        @JsonField(name = "id")
        public int id;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "som")
        public String som;

        @JsonField(name = "mrnRequired")
        public boolean mrnRequired;

        /**
         * The JSON mapper creates each Speciality through this constructor before it sets the
         * fields.
         */
        public Speciality() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: an int, two strings, then one byte.
         * Changing one side without the other makes every later field read the wrong data.
         */
        protected Speciality(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.som = in.readString();
            // Any non-zero byte reads as true.
            this.mrnRequired = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.som);
            // The boolean travels as one byte, 1 for true and 0 for false.
            dest.writeByte(this.mrnRequired ? (byte) 1 : (byte) 0);
        }

        /**
         * CREATOR is the static field Android looks up to rebuild Speciality objects and arrays
         * from a Parcel.
         */
        public static final Creator<Speciality> CREATOR = new Creator<Speciality>() {
            @Override
            public Speciality createFromParcel(Parcel source) {
                return new Speciality(source);
            }

            @Override
            public Speciality[] newArray(int size) {
                return new Speciality[size];
            }
        };

        @Override
        public int getType() {
            return 110;
        }

        /**
         * The display name of a stream (system of medicine) code such as "ALPTHY".
         */
        public static String getFormattedStream(String som) {
            // A null code gives an empty string, not null, so callers can show the result as it
            // is.
            if (som == null) {
                return "";
            }
            switch (som) {
                case "ALPTHY":
                    return "Allopathy";
                case "AYUSH":
                    return "AYUSH / Alternative Medicine";
                case "VTRNRY":
                    return "Veterinary";
                case "UGSTDNT":
                    return "Undergraduate Student";
                case "PRMDIC":
                    return "Paramedic";
                // Unknown codes pass through unchanged, so "XYZ" returns "XYZ".
                default:
                    return som;
            }
        }
    }
}
