/*
 * Holds a patient's postal address as five strings that can be filled from JSON by the LoganSquare
 * mapper or carried between Android components as a Parcelable. The parcel constructor and
 * writeToParcel have to read and write the fields in the same order.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A patient's postal address, as sent with the patient details and shown on the patient profile.
 * Parcel order: address, locality, city, state, pincode.
 */
@JsonObject
public class AddressSRO implements Parcelable {
    /**
     * Fields are package-private so that the mapper in the same package can assign them directly.
     * There are no setters.
     */
    @JsonField(name = "address")
    String address;
    @JsonField(name = "locality")
    String locality;
    @JsonField(name = "city")
    String city;
    @JsonField(name = "state")
    String state;
    @JsonField(name = "pincode")
    String pincode;

    public AddressSRO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. If the two orders differ, the values land
     * in the wrong fields, for example the city appearing as the locality.
     */
    protected AddressSRO(Parcel in) {
        address = in.readString();
        locality = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(locality);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Used by Android to rebuild addresses from a Parcel through the protected constructor, and to
     * allocate typed arrays of them.
     */
    public static final Creator<AddressSRO> CREATOR = new Creator<AddressSRO>() {
        @Override
        public AddressSRO createFromParcel(Parcel in) {
            return new AddressSRO(in);
        }

        @Override
        public AddressSRO[] newArray(int size) {
            return new AddressSRO[size];
        }
    };
}
