/*
 * Holds a set of email notification switches plus an integer id, is filled from JSON through its
 * LoganSquare annotations, and is passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor work as a pair: one writes the id as an int followed by sixteen flags
 * as single bytes, and the other reads them back in the same sequence. CREATOR is how Android
 * rebuilds instances from a Parcel. The JSON mapper creates instances through the public
 * no-argument constructor and then assigns the fields.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EmailSettingSRO implements Parcelable {

    /**
     * Each JsonField name is the JSON key for the field below it, and the mapper matches these
     * same literal strings when it reads and writes.
     */
    @JsonField(name = "id")
    public int id;
    @JsonField(name = "appointmentCreationEnabled")
    public boolean appointmentCreationEnabled;
    @JsonField(name = "appointmentCancelledEnabled")
    public boolean appointmentCancelledEnabled;
    @JsonField(name = "appointmentChangedEnabled")
    public boolean appointmentChangedEnabled;
    @JsonField(name = "appointmentReminderEnabled")
    public boolean appointmentReminderEnabled;
    @JsonField(name = "dailyApptSummaryEnabled")
    public boolean dailyApptSummaryEnabled;
    @JsonField(name = "paymentAcptEnabled")
    public boolean paymentAcptEnabled;
    @JsonField(name = "paymentReminderEnabled")
    public boolean paymentReminderEnabled;
    @JsonField(name = "prescriptionEnabled")
    public boolean prescriptionEnabled;
    @JsonField(name = "birthdayWishEnabled")
    public boolean birthdayWishEnabled;
    @JsonField(name = "monthlyAutoCheckupReminderEnabled")
    public boolean monthlyAutoCheckupReminderEnabled;
    @JsonField(name = "quarterlyAutoCheckupReminderEnabled")
    public boolean quarterlyAutoCheckupReminderEnabled;
    @JsonField(name = "halfyearlyAutoCheckupReminderEnabled")
    public boolean halfyearlyAutoCheckupReminderEnabled;
    @JsonField(name = "priorApptPatientReminderEmailEnabled")
    public boolean priorApptPatientReminderEmailEnabled;
    @JsonField(name = "consultantAppointmentCreationEnabled")
    public boolean consultantAppointmentCreationEnabled;
    @JsonField(name = "consultantAppointmentCancelledEnabled")
    public boolean consultantAppointmentCancelledEnabled;
    @JsonField(name = "consultantAppointmentChangedEnabled")
    public boolean consultantAppointmentChangedEnabled;

    /**
     * Android looks this field up by its exact name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies correctly typed arrays whose
     * slots start out null.
     */
    public static final Creator<EmailSettingSRO> CREATOR = new Creator<EmailSettingSRO>() {
        @Override
        public EmailSettingSRO createFromParcel(Parcel source) {
            return new EmailSettingSRO(source);
        }

        @Override
        public EmailSettingSRO[] newArray(int size) {
            return new EmailSettingSRO[size];
        }
    };

    /**
     * Returns 0 because no file descriptors or other special objects are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must equal the read order in the Parcel constructor; inserting,
     * removing or reordering a value on one side only shifts every later read. Each boolean goes
     * out as one byte, 1 for true and 0 for false, and the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.appointmentCreationEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.appointmentCancelledEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.appointmentChangedEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.appointmentReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dailyApptSummaryEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paymentAcptEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paymentReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prescriptionEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.birthdayWishEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.monthlyAutoCheckupReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.quarterlyAutoCheckupReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.halfyearlyAutoCheckupReminderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priorApptPatientReminderEmailEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.consultantAppointmentCreationEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.consultantAppointmentCancelledEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.consultantAppointmentChangedEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves id at 0 and every flag false; the JSON mapper builds instances through this
     * constructor and then assigns the fields it finds.
     */
    public EmailSettingSRO() {
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them, so a byte of 1 gives true and
     * 0 gives false; any nonzero byte would also count as true.
     */
    protected EmailSettingSRO(Parcel in) {
        this.id = in.readInt();
        this.appointmentCreationEnabled = in.readByte() != 0;
        this.appointmentCancelledEnabled = in.readByte() != 0;
        this.appointmentChangedEnabled = in.readByte() != 0;
        this.appointmentReminderEnabled = in.readByte() != 0;
        this.dailyApptSummaryEnabled = in.readByte() != 0;
        this.paymentAcptEnabled = in.readByte() != 0;
        this.paymentReminderEnabled = in.readByte() != 0;
        this.prescriptionEnabled = in.readByte() != 0;
        this.birthdayWishEnabled = in.readByte() != 0;
        this.monthlyAutoCheckupReminderEnabled = in.readByte() != 0;
        this.quarterlyAutoCheckupReminderEnabled = in.readByte() != 0;
        this.halfyearlyAutoCheckupReminderEnabled = in.readByte() != 0;
        this.priorApptPatientReminderEmailEnabled = in.readByte() != 0;
        this.consultantAppointmentCreationEnabled = in.readByte() != 0;
        this.consultantAppointmentCancelledEnabled = in.readByte() != 0;
        this.consultantAppointmentChangedEnabled = in.readByte() != 0;
    }
}
