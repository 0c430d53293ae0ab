/*
 * Model for a visit detail reply, read by LoganSquare from JSON with a "status" key and a "data"
 * block whose three parts each stay null when the reply leaves out its key.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of visit/get/details: the visit with its patient and appointment.
 */
@JsonObject
public class VisitDetailResponse extends BaseResponseModel {
    /**
     * This class declares its own "status" key, so its generated mapper fills this field directly
     * instead of passing the key to the BaseResponseModel mapper.
     */
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "visitSRO")
        public VisitSROs visitSRO;
        @JsonField(name = "patientSRO")
        public PatientSRO patientSRO;
        @JsonField(name = "appointmentSRO")
        public AppointmentSRO appointmentSRO;
    }
}
