/*
 * Holds follow-up instructions as a Parcelable so Android components can pass them to each other:
 * notes, SMS and email choices, and an optional appointment window. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, so a new field has to be added at the same
 * position in both.
 */
package com.valderix.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class InstructionsFollowUpSRO implements Parcelable {

    public String notes;
    public boolean sendSMS;
    public boolean sendEmail;

    public boolean setAppointment = false;
    public long aptStartTime;
    public long aptEndTime;
    public boolean aptSendAppointmentCreatedSms;

    public InstructionsFollowUpSRO() {
    }

    protected InstructionsFollowUpSRO(Parcel in) {
        notes = in.readString();
        // Each boolean travels as one byte, written as 1 for true and 0 for false, and any nonzero
        // byte reads back as true.
        sendSMS = in.readByte() != 0;
        sendEmail = in.readByte() != 0;
        aptStartTime = in.readLong();
        aptEndTime = in.readLong();
        aptSendAppointmentCreatedSms = in.readByte() != 0;
        setAppointment = in.readByte() != 0;
    }

    public static final Creator<InstructionsFollowUpSRO> CREATOR = new Creator<InstructionsFollowUpSRO>() {
        @Override
        public InstructionsFollowUpSRO createFromParcel(Parcel in) {
            return new InstructionsFollowUpSRO(in);
        }

        @Override
        public InstructionsFollowUpSRO[] newArray(int size) {
            return new InstructionsFollowUpSRO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notes);
        dest.writeByte((byte) (sendSMS ? 1 : 0));
        dest.writeByte((byte) (sendEmail ? 1 : 0));
        dest.writeLong(aptStartTime);
        dest.writeLong(aptEndTime);
        dest.writeByte((byte) (aptSendAppointmentCreatedSms ? 1 : 0));
        // setAppointment travels last even though it is declared earlier; moving it in only one of
        // the two methods would shift every later read.
        dest.writeByte((byte) (setAppointment ? 1 : 0));
    }
}
