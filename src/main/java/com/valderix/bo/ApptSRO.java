/*
 * Holds one appointment and its patient as received from the server, and lets it pass between
 * Android components as a Parcelable. The JSON annotations name each key that
 * ApptSRO$$JsonObjectMapper reads. The Parcel constructor and writeToParcel copy the same fields
 * in one shared order. A few helpers turn the raw fields into display text: the patient's name, a
 * gender-and-age line, a label for the kind of consultation and the place of the appointment.
 */
package com.valderix.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * An appointment as listed on the appointment screens: the patient, the time, the clinic and the
 * mode (in clinic, or an audio "AUD" / video "VID" consultation).
 */
@JsonObject
public class ApptSRO implements Parcelable {

    @JsonField(name = "patientName")
    public String patientName;
    @JsonField(name = "firstName")
    public String firstName;
    @JsonField(name = "lastName")
    public String lastName;
    @JsonField(name = "gender")
    public String gender;
    @JsonField(name = "dob")
    public long dob;
    @JsonField(name = "ageYears")
    public int ageYears;
    @JsonField(name = "ageMonths")
    public int ageMonths;
    @JsonField(name = "ageDispStr")
    public String ageDispStr;
    @JsonField(name = "customPatientId")
    public String customPatientId;
    @JsonField(name = "appointmentMode")
    public String appointmentMode;
    @JsonField(name = "appId")
    public long appId;
    @JsonField(name = "patientId")
    public String patientId;
    @JsonField(name = "rfAppCode")
    public String rfAppCode;
    @JsonField(name = "start")
    public long start;
    @JsonField(name = "end")
    public long end;
    @JsonField(name = "clId")
    public String clId;
    @JsonField(name = "mobile")
    public String mobile;
    @JsonField(name = "notes")
    public String notes;
    /**
     * Each element is itself Parcelable through ConsultantSRO.CREATOR, which the Parcel
     * constructor relies on.
     */
    @JsonField(name = "consultants")
    public List<ConsultantSRO> consultants;

    /**
     * The no-argument constructor lets the JSON mapper create an empty instance before filling its
     * fields.
     */
    public ApptSRO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place but not the other shifts every later read onto the wrong
     * value.
     */
    protected ApptSRO(Parcel in) {
        patientName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        dob = in.readLong();
        ageYears = in.readInt();
        ageMonths = in.readInt();
        ageDispStr = in.readString();
        customPatientId = in.readString();
        appointmentMode = in.readString();
        appId = in.readLong();
        patientId = in.readString();
        rfAppCode = in.readString();
        start = in.readLong();
        end = in.readLong();
        clId = in.readString();
        mobile = in.readString();
        notes = in.readString();
        // Paired with writeTypedList below; Android writes a null list as a length of -1 and
        // createTypedArrayList returns null for it, so a null consultants list survives the trip.
        consultants = in.createTypedArrayList(ConsultantSRO.CREATOR);
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAgeYears() {
        return ageYears;
    }

    public void setAgeYears(String ageYears) {
        // Unlike the other setters, this one takes text and stores the int that
        // Utils.validateInteger derives from it.
        this.ageYears = Utils.validateInteger(ageYears);
    }

    public int getAgeMonths() {
        return ageMonths;
    }

    public String getAgeDispStr() {
        return ageDispStr;
    }

    public void setCustomPatientId(String customPatientId) {
        this.customPatientId = customPatientId;
    }

    public String getAppointmentMode() {
        return appointmentMode;
    }

    public void setAppointmentMode(String appointmentMode) {
        this.appointmentMode = appointmentMode;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRfAppCode() {
        return rfAppCode;
    }

    public void setRfAppCode(String rfAppCode) {
        this.rfAppCode = rfAppCode;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getClId() {
        return clId;
    }

    public void setClId(String clId) {
        this.clId = clId;
    }

    public SpannableString getFormattedName(Context context) {
        // A null name gives an empty SpannableString; no spans are added here.
        return new SpannableString(patientName == null ? "" : patientName);
    }

    /**
     * The age shown for the patient (the server's text, else the years), after the gender, for
     * example "Female, 34 Years"; "" when neither is known.
     */
    public String getFormattedProfileInfo() {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(gender)) {
            info.append(gender);
        }
        // ageDispStr wins whenever it is non-empty, even if ageYears is set; otherwise ageYears
        // counts only when it is above 0, so 0 years gives no age part.
        String age = !TextUtils.isEmpty(ageDispStr) ? ageDispStr
                : (ageYears > 0 ? ageYears + " Years" : null);
        if (age != null) {
            // The comma goes in only after a gender, so with no gender and ageYears 5 the result
            // is just "5 Years".
            if (info.length() > 0) {
                info.append(", ");
            }
            info.append(age);
        }
        return info.toString();
    }

    /**
     * "Audio Consultation" or "Video Consultation" for an online appointment, else "Appointment".
     */
    public String getFormattedAppointmentName() {
        // equalsIgnoreCase makes "vid" match too, and a null mode matches neither branch, which
        // gives "Appointment".
        if ("AUD".equalsIgnoreCase(appointmentMode)) {
            return "Audio Consultation";
        } else if ("VID".equalsIgnoreCase(appointmentMode)) {
            return "Video Consultation";
        }
        return "Appointment";
    }

    /**
     * Where the appointment takes place: the clinic named for clId in clinicIdToName, or the kind
     * of online consultation; "" when neither is known.
     */
    public String getFormattedApptInfo(Map<String, String> clinicIdToName) {
        // A known clinic name takes precedence over the mode, so a video appointment whose clId is
        // in the map still shows the clinic's name.
        if (!TextUtils.isEmpty(clId) && clinicIdToName != null && clinicIdToName.get(clId) != null) {
            return clinicIdToName.get(clId);
        }
        // For any other mode with no known clinic the result is "", not the "Appointment" label.
        if ("AUD".equalsIgnoreCase(appointmentMode) || "VID".equalsIgnoreCase(appointmentMode)) {
            return getFormattedAppointmentName();
        }
        return "";
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the protected constructor reads back.
        dest.writeString(patientName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeLong(dob);
        dest.writeInt(ageYears);
        dest.writeInt(ageMonths);
        dest.writeString(ageDispStr);
        dest.writeString(customPatientId);
        dest.writeString(appointmentMode);
        dest.writeLong(appId);
        dest.writeString(patientId);
        dest.writeString(rfAppCode);
        dest.writeLong(start);
        dest.writeLong(end);
        dest.writeString(clId);
        dest.writeString(mobile);
        dest.writeString(notes);
        dest.writeTypedList(consultants);
    }

    /**
     * Android uses CREATOR to rebuild an ApptSRO from a Parcel and to make typed arrays of it.
     */
    public static final Creator<ApptSRO> CREATOR = new Creator<ApptSRO>() {
        @Override
        public ApptSRO createFromParcel(Parcel source) {
            return new ApptSRO(source);
        }

        @Override
        public ApptSRO[] newArray(int size) {
            return new ApptSRO[size];
        }
    };
}
