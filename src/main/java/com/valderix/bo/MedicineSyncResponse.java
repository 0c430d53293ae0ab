package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The clinic medicines changed since the last sync. updated is the time of this sync.
 */
@JsonObject
public class MedicineSyncResponse {

    @JsonField(name = "status")
    BaseResponseModel.Status status;

    @JsonField(name = "medicineSearchSROs")
    List<MedicineSRO> medicineSearchSROs;

    @JsonField(name = "updated")
    long updated;

    public BaseResponseModel.Status getStatus() {
        return status;
    }

    public List<MedicineSRO> getMedicineSearchSROs() {
        return medicineSearchSROs;
    }

    public long getUpdated() {
        return updated;
    }
}
