/*
 * Models the calendar reply as a status plus a data block whose appointments list pairs each
 * AppointmentSRO with its PatientSRO. The JSON keys in the JsonField annotations match the strings
 * the mappers use, and the mappers read and write these public fields directly.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The appointments of a time range, each with its patient, as the calendar loads them.
 */
@JsonObject
public class CalenderAppointmentResponse extends BaseResponseModel {

    /**
     * The response mapper fills this field from the "status" key itself, before it falls back to
     * the base mapper for other keys.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {
        /**
         * Stays null when the reply has no appointments array, so getAppointments can return null
         * rather than an empty list.
         */
        @JsonField(name = "appointments")
        public List<Appointments> appointments;

        public List<Appointments> getAppointments() {
            return appointments;
        }

        @JsonObject
        public static class Appointments {
            @JsonField(name = "appointmentSRO")
            public AppointmentSRO appointmentSRO;

            @JsonField(name = "patientSRO")
            public PatientSRO patientSRO;

            public AppointmentSRO getAppointmentSRO() {
                return appointmentSRO;
            }

            public void setAppointmentSRO(AppointmentSRO appointmentSRO) {
                this.appointmentSRO = appointmentSRO;
            }

            public PatientSRO getPatientSRO() {
                return patientSRO;
            }

            public void setPatientSRO(PatientSRO patientSRO) {
                this.patientSRO = patientSRO;
            }
        }
    }
}
