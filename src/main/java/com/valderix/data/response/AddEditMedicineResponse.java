/*
 * Declares the shape that LoganSquare's mappers read and write: a nested items object plus the
 * BaseResponseModel fields.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of medicinePrescription/addEdit: the id the new medicine got.
 */
@JsonObject
public class AddEditMedicineResponse extends BaseResponseModel {

    /**
     * Null when the reply has no items field or its value is not an object.
     */
    @JsonField(name = "items")
    public Items items;

    @JsonObject
    public static class Items {
        @JsonField(name = "medicineMasterId")
        public int medicineMasterId;
    }
}
