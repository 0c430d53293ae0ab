/*
 * Models a clinic address of six text parts that can be built three ways: empty for the JSON
 * mapper, from an org.json object, or from a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, line1 through pincode, because a Parcel holds values by
 * position, not by name.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.json.JSONObject;

/**
 * The clinic address held in the settings bundle: read from JSON and passed on as a Parcelable.
 */
@JsonObject
public class ClinicAddressSRO implements Parcelable {
    @JsonField(name = "line1")
    public String line1;
    @JsonField(name = "line2")
    public String line2;
    @JsonField(name = "city")
    public String city;
    @JsonField(name = "state")
    public String state;
    @JsonField(name = "country")
    public String country;
    @JsonField(name = "pincode")
    public String pincode;

    public ClinicAddressSRO() {
    }

    /**
     * Reads the address from its JSON object (as UserLogin does); absent keys stay null.
     */
    public ClinicAddressSRO(JSONObject object) {
        this.line1 = object.optString("line1", null);
        this.line2 = object.optString("line2", null);
        this.city = object.optString("city", null);
        this.state = object.optString("state", null);
        this.country = object.optString("country", null);
        this.pincode = object.optString("pincode", null);
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines here would put, say, the
     * city into state.
     */
    protected ClinicAddressSRO(Parcel in) {
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.pincode = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeString(this.pincode);
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel and to make typed
     * arrays of it.
     */
    public static final Creator<ClinicAddressSRO> CREATOR = new Creator<ClinicAddressSRO>() {
        @Override
        public ClinicAddressSRO createFromParcel(Parcel source) {
            return new ClinicAddressSRO(source);
        }

        @Override
        public ClinicAddressSRO[] newArray(int size) {
            return new ClinicAddressSRO[size];
        }
    };
}
