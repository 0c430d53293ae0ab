package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The clinic medicine groups changed since the last sync. updated is the time of this sync.
 */
@JsonObject
public class MedicineGroupSyncResponse {

    @JsonField(name = "status")
    BaseResponseModel.Status status;

    @JsonField(name = "medicineGroupSROs")
    List<MedicineGroupSRO> medicineGroupSROs;

    @JsonField(name = "updated")
    long updated;

    public BaseResponseModel.Status getStatus() {
        return status;
    }

    public List<MedicineGroupSRO> getMedicineGroupSROs() {
        return medicineGroupSROs;
    }

    public long getUpdated() {
        return updated;
    }
}
