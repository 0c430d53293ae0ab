package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The server's answer to adding or editing a patient: the status and the stored patient.
 */
@JsonObject
public class AddPatientResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "patientSRO")
    public PatientSRO patientSRO;

    /**
     * The "data" object that several responses carry; none of its values is read.
     */
    @JsonObject
    public static class Data {
    }
}
