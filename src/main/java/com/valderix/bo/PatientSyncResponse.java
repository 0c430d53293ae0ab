package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * LoganSquare model of the patient sync response: the patients to add, update and remove since
 * the last sync, and the time of this sync.
 */
@JsonObject
public class PatientSyncResponse {

    @JsonField(name = "status")
    BaseResponseModel.Status status;

    @JsonField(name = "data")
    Data data;

    public BaseResponseModel.Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {

        @JsonField(name = "add")
        List<PatientSRO> add;

        @JsonField(name = "update")
        List<PatientSRO> update;

        @JsonField(name = "remove")
        List<String> remove;

        @JsonField(name = "updateTime")
        long updateTime;

        public List<PatientSRO> getAdd() {
            return add;
        }

        public List<PatientSRO> getUpdate() {
            return update;
        }

        public List<String> getRemove() {
            return remove;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
