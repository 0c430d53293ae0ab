/*
 * Pairs a ClinicLocation with an allowedToManage flag. LoganSquare maps it to JSON, and Parcelable
 * lets it travel inside Android Parcels. equals and hashCode depend only on the location, so two
 * entries with the same location but different flags are equal.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class OperatingClinicLocationSROs implements Parcelable {
    @JsonField(name = "clinicLocationSRO")
    public ClinicLocation clinicLocationSRO;

    @JsonField(name = "allowedToManage")
    public boolean allowedToManage;

    @Override
    public String toString() {
        return clinicLocationSRO.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are compared by location alone, and two null locations count as equal. For
        // any other type, Object.equals applies, which is reference identity.
        if (o instanceof OperatingClinicLocationSROs) {
            ClinicLocation other = ((OperatingClinicLocationSROs) o).clinicLocationSRO;
            return clinicLocationSRO == null ? other == null : clinicLocationSRO.equals(other);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, with 0 for a null location, so equal objects hash alike.
        return clinicLocationSRO != null ? clinicLocationSRO.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: the location first, then one byte for
        // the flag, 1 for true and 0 for false.
        dest.writeParcelable(this.clinicLocationSRO, flags);
        dest.writeByte(this.allowedToManage ? (byte) 1 : (byte) 0);
    }

    public OperatingClinicLocationSROs() {
    }

    protected OperatingClinicLocationSROs(Parcel in) {
        // Uses ClinicLocation's class loader so the nested Parcelable can be rebuilt, then reads
        // the flag byte, where any non-zero value means true.
        this.clinicLocationSRO = in.readParcelable(ClinicLocation.class.getClassLoader());
        this.allowedToManage = in.readByte() != 0;
    }

    public static final Creator<OperatingClinicLocationSROs> CREATOR = new Creator<OperatingClinicLocationSROs>() {
        @Override
        public OperatingClinicLocationSROs createFromParcel(Parcel source) {
            return new OperatingClinicLocationSROs(source);
        }

        @Override
        public OperatingClinicLocationSROs[] newArray(int size) {
            return new OperatingClinicLocationSROs[size];
        }
    };
}
