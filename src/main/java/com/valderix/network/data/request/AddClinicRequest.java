/*
 * Defines the add-clinic request body as plain public fields that LoganSquare's @JsonField
 * annotations bind to JSON names, plus Android Parcelable support so the nested parts can also
 * travel in a Parcel. AddClinicRequest adds one clinicLocationRequest on top of
 * BaseServiceRequest. That object holds charges, slot settings, a ClinicLocation address and a
 * list of UserAvailablityDTOs time windows. Each Parcelable writes its fields in a fixed order,
 * and a protected Parcel constructor, called by its CREATOR, reads them back in exactly that
 * order.
 */
package com.valderix.network.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Only the nested object is declared here. The JSON mapper writes it first and then lets the
 * BaseServiceRequest mapper add the inherited fields to the same JSON object.
 */
@JsonObject
public class AddClinicRequest extends BaseServiceRequest {
    @JsonField(name = "clinicLocationRequest")
    public ClinicLocationRequest clinicLocationRequest;

    @JsonObject
    public static class ClinicLocationRequest implements Parcelable {

        @JsonField(name = "adrId")
        public String adrId;

        @JsonField(name = "clinicLocation")
        public ClinicLocation clinicLocation;

        @JsonField(name = "consultationCharges")
        public int consultationCharges;

        @JsonField(name = "instantAppointmentAllowed")
        public boolean instantAppointmentAllowed;

        @JsonField(name = "localityName")
        public String localityName;

        @JsonField(name = "showOnWebSite")
        public boolean showOnWebSite;

        @JsonField(name = "timeSlotDuration")
        public int timeSlotDuration;

        /**
         * Boxed so that null means not set; both the JSON mapper and the Parcel code keep null
         * apart from 0.
         */
        @JsonField(name = "uclmId")
        public Integer uclmId;

        @JsonField(name = "userAvailablityDTOs")
        public List<UserAvailablityDTOs> userAvailablityDTOs;

        /**
         * Builds a one-line address by joining line1, locality, city and state with ", ". For
         * example, line1 "12 Main Rd", locality "Old Town", city "Rivertown" and state "North"
         * give "12 Main Rd, Old Town, Rivertown, North". clApi must be non-null, since its fields
         * are read directly.
         */
        public static String getFormattedAddress(ClinicLocation clApi) {
            String addr = clApi.line1 + ", ";
            addr += clApi.locality + ", ";
            addr += clApi.city + ", ";
            addr += clApi.state;
            return addr;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.adrId);
            dest.writeParcelable(this.clinicLocation, flags);
            dest.writeInt(this.consultationCharges);
            // Booleans go in as a byte, 1 or 0, and are read back as true for any non-zero byte.
            dest.writeByte(this.instantAppointmentAllowed ? (byte) 1 : (byte) 0);
            dest.writeString(this.localityName);
            dest.writeByte(this.showOnWebSite ? (byte) 1 : (byte) 0);
            dest.writeInt(this.timeSlotDuration);
            // A presence flag precedes the number: uclmId 42 writes 1 then 42, and null writes
            // only 0. The reader checks for 1 before reading a second int.
            if (this.uclmId == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeInt(this.uclmId);
            }
            // writeTypedList and createTypedArrayList pair up and keep a null list null; each
            // element is written with UserAvailablityDTOs.writeToParcel.
            dest.writeTypedList(this.userAvailablityDTOs);
        }

        public ClinicLocationRequest() {
        }

        protected ClinicLocationRequest(Parcel in) {
            this.adrId = in.readString();
            // readParcelable needs ClinicLocation's class loader to find the CREATOR for the class
            // name that writeParcelable stored.
            this.clinicLocation = in.readParcelable(ClinicLocation.class.getClassLoader());
            this.consultationCharges = in.readInt();
            this.instantAppointmentAllowed = in.readByte() != 0;
            this.localityName = in.readString();
            this.showOnWebSite = in.readByte() != 0;
            this.timeSlotDuration = in.readInt();
            if (in.readInt() == 1) {
                this.uclmId = in.readInt();
            } else {
                this.uclmId = null;
            }
            this.userAvailablityDTOs = in.createTypedArrayList(UserAvailablityDTOs.CREATOR);
        }

        public static final Creator<ClinicLocationRequest> CREATOR = new Creator<ClinicLocationRequest>() {
            @Override
            public ClinicLocationRequest createFromParcel(Parcel source) {
                return new ClinicLocationRequest(source);
            }

            @Override
            public ClinicLocationRequest[] newArray(int size) {
                return new ClinicLocationRequest[size];
            }
        };

        @JsonObject
        public static class UserAvailablityDTOs implements Parcelable {

            @JsonField(name = "dayOfWeeks")
            public String dayOfWeeks;

            @JsonField(name = "endTime")
            public String endTime;

            @JsonField(name = "id")
            public int id;

            @JsonField(name = "startTime")
            public String startTime;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match UserAvailablityDTOs(Parcel) field for field: dayOfWeeks, endTime, id,
                // startTime.
                dest.writeString(this.dayOfWeeks);
                dest.writeString(this.endTime);
                dest.writeInt(this.id);
                dest.writeString(this.startTime);
            }

            public UserAvailablityDTOs() {
            }

            protected UserAvailablityDTOs(Parcel in) {
                this.dayOfWeeks = in.readString();
                this.endTime = in.readString();
                this.id = in.readInt();
                this.startTime = in.readString();
            }

            public static final Creator<UserAvailablityDTOs> CREATOR = new Creator<UserAvailablityDTOs>() {
                @Override
                public UserAvailablityDTOs createFromParcel(Parcel source) {
                    return new UserAvailablityDTOs(source);
                }

                @Override
                public UserAvailablityDTOs[] newArray(int size) {
                    return new UserAvailablityDTOs[size];
                }
            };
        }

        @JsonObject
        public static class ClinicLocation implements Parcelable {

            @JsonField(name = "category")
            public String category;

            @JsonField(name = "city")
            public String city;

            @JsonField(name = "clId")
            public String clId;

            @JsonField(name = "clinicDefaultTimings")
            public String clinicDefaultTimings;

            @JsonField(name = "country")
            public String country;

            @JsonField(name = "friendlyName")
            public String friendlyName;

            @JsonField(name = "landmark")
            public String landmark;

            @JsonField(name = "line1")
            public String line1;

            @JsonField(name = "locality")
            public String locality;

            @JsonField(name = "localityId")
            public Integer localityId;

            @JsonField(name = "name")
            public String name;

            @JsonField(name = "phone")
            public String phone;

            /**
             * Starts with a preset value, so a new ClinicLocation, or JSON without a pincode key,
             * still carries one. Parsing a JSON null or reading a null from a Parcel replaces it
             * with null.
             */
            @JsonField(name = "pincode")
            public String pincode = "110013";

            @JsonField(name = "state")
            public String state;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.category);
                dest.writeString(this.city);
                dest.writeString(this.clId);
                dest.writeString(this.clinicDefaultTimings);
                dest.writeString(this.country);
                dest.writeString(this.friendlyName);
                dest.writeString(this.landmark);
                dest.writeString(this.line1);
                dest.writeString(this.locality);
                // Same presence flag as uclmId: 0 alone for null, otherwise 1 followed by the
                // value.
                if (this.localityId == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    dest.writeInt(this.localityId);
                }
                dest.writeString(this.name);
                dest.writeString(this.phone);
                dest.writeString(this.pincode);
                dest.writeString(this.state);
            }

            public ClinicLocation() {
            }

            /**
             * Reads in the exact order writeToParcel wrote. pincode is overwritten with the
             * parceled value, so the preset survives only if it was what got written.
             */
            protected ClinicLocation(Parcel in) {
                this.category = in.readString();
                this.city = in.readString();
                this.clId = in.readString();
                this.clinicDefaultTimings = in.readString();
                this.country = in.readString();
                this.friendlyName = in.readString();
                this.landmark = in.readString();
                this.line1 = in.readString();
                this.locality = in.readString();
                if (in.readInt() == 1) {
                    this.localityId = in.readInt();
                } else {
                    this.localityId = null;
                }
                this.name = in.readString();
                this.phone = in.readString();
                this.pincode = in.readString();
                this.state = in.readString();
            }

            public static final Creator<ClinicLocation> CREATOR = new Creator<ClinicLocation>() {
                @Override
                public ClinicLocation createFromParcel(Parcel source) {
                    return new ClinicLocation(source);
                }

                @Override
                public ClinicLocation[] newArray(int size) {
                    return new ClinicLocation[size];
                }
            };
        }
    }
}
