package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of patientPrescription/add (the saved group) and patientPrescription/preview (the path of
 * the rendered prescription).
 */
@JsonObject
public class AddPrescriptionResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "prescriptionGroupSRO")
    public PrescriptionGroupSRO prescriptionGroupSRO;

    @JsonField(name = "prescriptionPath")
    public String prescriptionPath;
}
