/*
 * Holds one page of clinic expenses and its status. The list starts empty, so it is non-null when
 * the reply has no "clinicExpenseSRO" key. It becomes null only when that key holds a non-array
 * value.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of clinicExpense/getAll: one page of the clinic's expenses.
 */
@JsonObject
public class AllClinicExpense extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "clinicExpenseSRO")
    public List<ClinicExpenseSRO> clinicExpenseSRO = new ArrayList<>();

    public Status getStatus() {
        return status;
    }

    public List<ClinicExpenseSRO> getClinicExpenseSRO() {
        return clinicExpenseSRO;
    }
}
