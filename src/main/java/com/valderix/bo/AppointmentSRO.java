/*
 * Holds one appointment's data and moves it between three forms: JSON through LoganSquare field
 * annotations, a row of a local database Cursor, and an Android Parcel. Fields are public and are
 * also reached through plain getters and setters, which the generated JSON mapper calls. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them. A static
 * helper tells whether an appointment's mode marks it as video.
 */
package com.valderix.bo;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each JsonField name is the JSON key that the generated mapper reads and writes for that field.
 */
@JsonObject
public class AppointmentSRO implements Parcelable {

    @JsonField(name = "id")
    public String id;
    @JsonField(name = "title")
    public String title;
    /**
     * start and end are primitive longs, so they default to 0 when never set and are always
     * written to JSON.
     */
    @JsonField(name = "start")
    public long start;
    @JsonField(name = "end")
    public long end;
    @JsonField(name = "notes")
    public String notes;
    @JsonField(name = "appointmentTimeForDisplay")
    public String appointmentTimeForDisplay;
    @JsonField(name = "type")
    public String type;
    @JsonField(name = "appointmentMode")
    public String appointmentMode;
    @JsonField(name = "patientId")
    public String patientId;
    @JsonField(name = "clinicLocationId")
    public String clinicLocationId;
    @JsonField(name = "code")
    public String code;
    @JsonField(name = "consultants")
    public List<ConsultantSRO> consultants;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAppointmentTimeForDisplay() {
        return appointmentTimeForDisplay;
    }

    public void setAppointmentTimeForDisplay(String appointmentTimeForDisplay) {
        this.appointmentTimeForDisplay = appointmentTimeForDisplay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppointmentMode() {
        return appointmentMode;
    }

    public void setAppointmentMode(String appointmentMode) {
        this.appointmentMode = appointmentMode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getClinicLocationId() {
        return clinicLocationId;
    }

    public void setClinicLocationId(String clinicLocationId) {
        this.clinicLocationId = clinicLocationId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ConsultantSRO> getConsultants() {
        return consultants;
    }

    public void setConsultants(List<ConsultantSRO> consultants) {
        this.consultants = consultants;
    }

    /**
     * Handles null and ignores case. A mode of "vid" or "VID" gives true. A null appointment, a
     * null or empty mode, or any other text gives false.
     */
    public static boolean isVideoAppointment(AppointmentSRO appointmentSRO) {
        boolean result = false;
        if (appointmentSRO != null && !TextUtils.isEmpty(appointmentSRO.getAppointmentMode())
                && appointmentSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            result = true;
        }
        return result;
    }

    // Builds an appointment from a row of the local appointment table
    public  AppointmentSRO(Cursor cursor){
        // Reads the row the cursor is already positioned on and neither moves nor closes the
        // cursor. The code comes from the rfAppointmentCode column, and type and consultants are
        // not loaded, so both stay null.
        setCode(cursor.getString(cursor.getColumnIndex("rfAppointmentCode")));
        setId(cursor.getString(cursor.getColumnIndex("id")));
        setTitle(cursor.getString(cursor.getColumnIndex("title")));
        // start and end are stored as text. Long.parseLong throws NumberFormatException if either
        // column is null or is not a decimal integer.
        setStart(Long.parseLong(cursor.getString(cursor.getColumnIndex("start"))));
        setEnd(Long.parseLong(cursor.getString(cursor.getColumnIndex("end"))));
        setNotes(cursor.getString(cursor.getColumnIndex("notes")));
        setAppointmentTimeForDisplay(cursor.getString(cursor.getColumnIndex("appointmentTimeForDisplay")));
        setPatientId(cursor.getString(cursor.getColumnIndex("patientId")));
        // Column names here differ from the JSON keys; for example, clinic_location_id corresponds
        // to clinicLocationId.
        setClinicLocationId(cursor.getString(cursor.getColumnIndex("clinic_location_id")));
        setAppointmentMode(cursor.getString(cursor.getColumnIndex("appointment_mode")));
    }

    public AppointmentSRO() {

    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values are written in a fixed order, and the Parcel constructor reads them back
        // in exactly this order. Adding or moving a field means changing both places.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeString(this.notes);
        dest.writeString(this.appointmentTimeForDisplay);
        dest.writeString(this.type);
        dest.writeString(this.appointmentMode);
        dest.writeString(this.patientId);
        dest.writeString(this.clinicLocationId);
        dest.writeString(this.code);
        // writeList needs each element to be a type Parcel can write. On read, the elements are
        // rebuilt with ConsultantSRO's class loader.
        dest.writeList(this.consultants);
    }

    public AppointmentSRO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.start = in.readLong();
        this.end = in.readLong();
        this.notes = in.readString();
        this.appointmentTimeForDisplay = in.readString();
        this.type = in.readString();
        this.appointmentMode = in.readString();
        this.patientId = in.readString();
        this.clinicLocationId = in.readString();
        this.code = in.readString();
        // A new list is created before readList fills it, so consultants is never null after
        // unparceling.
        this.consultants = new ArrayList<ConsultantSRO>();
        in.readList(this.consultants, ConsultantSRO.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR. Android calls createFromParcel to rebuild an
     * instance and newArray to make typed arrays.
     */
    public static final Creator<AppointmentSRO> CREATOR = new Creator<AppointmentSRO>() {
        @Override
        public AppointmentSRO createFromParcel(Parcel source) {
            return new AppointmentSRO(source);
        }

        @Override
        public AppointmentSRO[] newArray(int size) {
            return new AppointmentSRO[size];
        }
    };
}
