/*
 * A response body that adds clinic expense types, a data block, a status and an updated number to
 * the fields of BaseResponseModel.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AllExpenseTypes extends BaseResponseModel {
    @JsonField(name = "clinicExpenseTypeSROs")
    public List<ClinicExpenseTypeSRO> clinicExpenseTypeSROs = new ArrayList<>();
    @JsonField(name = "data")
    public AddPatientResponse.Data data;
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "updated")
    public long updated;
}
