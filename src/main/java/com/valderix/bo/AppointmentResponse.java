package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to creating or editing an appointment: the appointment as saved and its patient.
 */
@JsonObject
public class AppointmentResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "appointmentSRO")
        public AppointmentSRO appointmentSRO;

        @JsonField(name = "patientSRO")
        public PatientSRO patientSRO;
    }
}
