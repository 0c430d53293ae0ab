/*
 * Parcelable carrier for caller ID details, passed as an Intent extra to the caller ID service.
 * The outer CallerIdData holds one CallerIdDataBuilder and parcels it with writeValue, which
 * records the value's type so that readValue can rebuild it with the given class loader. The
 * builder in turn writes its five fields in a fixed order, and its Parcel constructor reads them
 * back in that same order.
 */
package com.valderix.callerId;

import android.os.Parcel;
import android.os.Parcelable;

import com.valderix.bo.AppointmentSRO;

public class CallerIdData implements Parcelable {

    private CallerIdDataBuilder mCallerIdDataBuilder;

    /**
     * Private and used only by CREATOR, so instances come from a parcel.
     */
    private CallerIdData(Parcel in) {
        mCallerIdDataBuilder = (CallerIdDataBuilder) in.readValue(CallerIdDataBuilder.class.getClassLoader());
    }

    public CallerIdDataBuilder getmCallerIdDataBuilder() {
        return mCallerIdDataBuilder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mCallerIdDataBuilder);
    }

    public static final Parcelable.Creator<CallerIdData> CREATOR = new Parcelable.Creator<CallerIdData>() {
        public CallerIdData createFromParcel(Parcel in) {
            return new CallerIdData(in);
        }

        public CallerIdData[] newArray(int size) {
            return new CallerIdData[size];
        }
    };

    public static class CallerIdDataBuilder implements Parcelable {

        private String patientProfilePicUrl = "";
        private String patientName = "";
        /**
         * Null means no upcoming appointment, and the caller ID window then shows a placeholder
         * text.
         */
        private AppointmentSRO mNextAppointmentSRO = null;
        /**
         * Stays zero unless read from a parcel; zero or less is shown as no payment due.
         */
        private int paymentDue;
        private String patientExtraData;

        public CallerIdDataBuilder() {

        }

        public String getPatientProfilePicUrl() {
            return patientProfilePicUrl;
        }

        public String getPatientExtraData() {
            return patientExtraData;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getPaymentDue() {
            return paymentDue;
        }

        public AppointmentSRO getNextAppointment() {
            return mNextAppointmentSRO;
        }

        /**
         * Reads in exactly the order writeToParcel writes: picture URL, name, payment due, extra
         * data, next appointment. Changing one side alone shifts every later field.
         */
        CallerIdDataBuilder(Parcel in) {
            patientProfilePicUrl = in.readString();
            patientName = in.readString();
            paymentDue = in.readInt();
            patientExtraData = in.readString();
            mNextAppointmentSRO = (AppointmentSRO) in.readValue(AppointmentSRO.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(patientProfilePicUrl);
            dest.writeString(patientName);
            dest.writeInt(paymentDue);
            dest.writeString(patientExtraData);
            dest.writeValue(mNextAppointmentSRO);
        }

        public static final Parcelable.Creator<CallerIdDataBuilder> CREATOR = new Parcelable.Creator<CallerIdDataBuilder>() {
            public CallerIdDataBuilder createFromParcel(Parcel in) {
                return new CallerIdDataBuilder(in);
            }

            public CallerIdDataBuilder[] newArray(int size) {
                return new CallerIdDataBuilder[size];
            }
        };
    }
}
