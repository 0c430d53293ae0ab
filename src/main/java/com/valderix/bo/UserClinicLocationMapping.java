/*
 * Describes one clinic location linked to a user, with its charges, slot duration, display
 * timings, instant-booking flag and availabilities. It is read from JSON through annotated fields
 * and passed between Android components as a Parcelable. getFormattedInfo builds a short summary
 * line from the charge and the instant flag.
 */
package com.valderix.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.utils.RavenUtils;

import java.util.List;

@JsonObject
public class UserClinicLocationMapping implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "consultationCharges")
    public int consultationCharges;
    @JsonField(name = "clinicLocation")
    public ClinicLocation clinicLocation;
    @JsonField(name = "adrId")
    public String adrId;
    @JsonField(name = "timeSlotDuration")
    public int timeSlotDuration;
    @JsonField(name = "displayTimings")
    public List<String> displayTimings;
    @JsonField(name = "instantAppointmentAllowed")
    public boolean instantAppointmentAllowed;
    @JsonField(name = "availablities")
    public List<Availability> availablities;

    public UserClinicLocationMapping() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.consultationCharges);
        // The write order must mirror the Parcel constructor exactly; the nested clinic location
        // and availabilities depend on their own Parcelable code.
        dest.writeParcelable(this.clinicLocation, flags);
        dest.writeString(this.adrId);
        dest.writeInt(this.timeSlotDuration);
        dest.writeStringList(this.displayTimings);
        // The flag is stored as a single byte, 1 or 0, and the constructor reads any nonzero byte
        // back as true.
        dest.writeByte(this.instantAppointmentAllowed ? (byte) 1 : (byte) 0);
        dest.writeTypedList(availablities);
    }

    protected UserClinicLocationMapping(Parcel in) {
        this.id = in.readInt();
        this.consultationCharges = in.readInt();
        this.clinicLocation = in.readParcelable(ClinicLocation.class.getClassLoader());
        this.adrId = in.readString();
        this.timeSlotDuration = in.readInt();
        // createStringArrayList and createTypedArrayList return null when the matching write was
        // given a null list, so null lists survive the round trip.
        this.displayTimings = in.createStringArrayList();
        this.instantAppointmentAllowed = in.readByte() != 0;
        this.availablities = in.createTypedArrayList(Availability.CREATOR);
    }

    public static final Creator<UserClinicLocationMapping> CREATOR = new Creator<UserClinicLocationMapping>() {
        @Override
        public UserClinicLocationMapping createFromParcel(Parcel source) {
            return new UserClinicLocationMapping(source);
        }

        @Override
        public UserClinicLocationMapping[] newArray(int size) {
            return new UserClinicLocationMapping[size];
        }
    };

    /**
     * For a charge of 500 with instant booking, the result is the RavenUtils.getCurrencySymbol
     * value followed by "500  |  Instant". A charge of 0 or less drops the price part, which
     * leaves only "Instant" or "Non-Instant".
     */
    public String getFormattedInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        if (consultationCharges > 0) {
            builder.append(RavenUtils.getCurrencySymbol("", context));
            builder.append(consultationCharges);
            builder.append("  |  ");
        }
        builder.append(instantAppointmentAllowed ? "Instant" : "Non-Instant");
        return builder.toString();
    }
}
