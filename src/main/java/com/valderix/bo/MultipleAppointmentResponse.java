package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Reply to booking a series of appointments: every appointment saved, all for one patient.
 */
@JsonObject
public class MultipleAppointmentResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "appointmentSROs")
        public List<AppointmentSRO> appointmentSROs;

        @JsonField(name = "patientSRO")
        public PatientSRO patientSRO;
    }
}
