/*
 * Holds one clinic's settings as public fields, mapped to JSON keys by the JsonField annotations
 * for LoganSquare. It also implements Parcelable so Android can pass it between components. Most
 * of the fields are on/off switches for SMS messages and reminders. writeToParcel and the Parcel
 * constructor must walk the fields in one shared order, because a Parcel stores only values, one
 * after another. CREATOR is the hook Android uses to rebuild objects from a Parcel.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ClinicSRO implements Parcelable {

    /**
     * Every field is public and is set directly by the generated mapper and by the Parcel
     * constructor, so no setter or check runs when any of them changes.
     */
    @JsonField(name = "id")
    public int id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "phone")
    public String phone;
    @JsonField(name = "appointmentCreatedSmsEnabled")
    public boolean appointmentCreatedSmsEnabled;
    @JsonField(name = "appointmentChangedSmsEnabled")
    public boolean appointmentChangedSmsEnabled;
    @JsonField(name = "appointmentCancelledSmsEnabled")
    public boolean appointmentCancelledSmsEnabled;
    @JsonField(name = "paymentReminderSmsEnabled")
    public boolean paymentReminderSmsEnabled;
    @JsonField(name = "upcomingAppointmentSmsEnabled")
    public boolean upcomingAppointmentSmsEnabled;
    @JsonField(name = "doctorAppointmentReminderEnabled")
    public boolean doctorAppointmentReminderEnabled;
    @JsonField(name = "monthlyCheckupReminder")
    public boolean monthlyCheckupReminder;
    @JsonField(name = "quarterlyCheckupReminder")
    public boolean quarterlyCheckupReminder;
    @JsonField(name = "halfyearlyCheckupReminder")
    public boolean halfyearlyCheckupReminder;
    @JsonField(name = "paymentAckSmsEnabled")
    public boolean paymentAckSmsEnabled;
    @JsonField(name = "patientBirthdayReminderEnabled")
    public boolean patientBirthdayReminderEnabled;
    @JsonField(name = "prescriptionSmsEnabled")
    public boolean prescriptionSmsEnabled;

    @JsonField(name = "calendarColor")
    public String calendarColor;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then the two strings, then the thirteen flags, then calendarColor. A new
        // field must be added at the same position here and in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        // Each flag takes one byte, 1 for true and 0 for false, because booleans are sent as bytes
        // here.
        dest.writeByte(appointmentCreatedSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(appointmentChangedSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(appointmentCancelledSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(paymentReminderSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(upcomingAppointmentSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(doctorAppointmentReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(monthlyCheckupReminder ? (byte) 1 : (byte) 0);
        dest.writeByte(quarterlyCheckupReminder ? (byte) 1 : (byte) 0);
        dest.writeByte(halfyearlyCheckupReminder ? (byte) 1 : (byte) 0);
        dest.writeByte(paymentAckSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(patientBirthdayReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(prescriptionSmsEnabled ? (byte) 1 : (byte) 0);
        // writeString also accepts null, and readString gives null back, so a missing colour
        // survives the trip.
        dest.writeString(this.calendarColor);
    }

    /**
     * The JSON mapper needs this no-argument constructor to create an instance before it assigns
     * fields.
     */
    public ClinicSRO() {
    }

    /**
     * Mirrors writeToParcel step by step. If the two lists fall out of order, for example by
     * swapping two flags on one side, the values land in the wrong fields without any error.
     */
    protected ClinicSRO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        // Any non-zero byte counts as true, so only a 0 byte gives false.
        this.appointmentCreatedSmsEnabled = in.readByte() != 0;
        this.appointmentChangedSmsEnabled = in.readByte() != 0;
        this.appointmentCancelledSmsEnabled = in.readByte() != 0;
        this.paymentReminderSmsEnabled = in.readByte() != 0;
        this.upcomingAppointmentSmsEnabled = in.readByte() != 0;
        this.doctorAppointmentReminderEnabled = in.readByte() != 0;
        this.monthlyCheckupReminder = in.readByte() != 0;
        this.quarterlyCheckupReminder = in.readByte() != 0;
        this.halfyearlyCheckupReminder = in.readByte() != 0;
        this.paymentAckSmsEnabled = in.readByte() != 0;
        this.patientBirthdayReminderEnabled = in.readByte() != 0;
        this.prescriptionSmsEnabled = in.readByte() != 0;
        this.calendarColor = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels a ClinicSRO; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<ClinicSRO> CREATOR = new Creator<ClinicSRO>() {
        @Override
        public ClinicSRO createFromParcel(Parcel source) {
            return new ClinicSRO(source);
        }

        @Override
        public ClinicSRO[] newArray(int size) {
            return new ClinicSRO[size];
        }
    };
}
