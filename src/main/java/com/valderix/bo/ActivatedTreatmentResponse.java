/*
 * Data holder for the available-treatments reply. It holds a status and a data object with a list
 * of treatment mappings, all as public fields that the JSON mapper fills and writes.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Reply of v2/getDoctorAvailableTreatments: the treatments the doctor offers, with their prices.
 */
@JsonObject
public class ActivatedTreatmentResponse extends BaseResponseModel {

    /**
     * Its type Status is BaseResponseModel's nested Status, the same type whose mapper parses it.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "userTreatmentMappings")
        public List<UserTreatmentMappings> userTreatmentMappings;

        @JsonObject
        public static class UserTreatmentMappings {
            /**
             * Primitive, so ids that are absent read as 0.
             */
            @JsonField(name = "id")
            public long id;
            @JsonField(name = "healthCorpusId")
            public long healthCorpusId;
            @JsonField(name = "userId")
            public long userId;
            @JsonField(name = "treatmentName")
            public String treatmentName;
            @JsonField(name = "price")
            public String price;
            @JsonField(name = "pageUrl")
            public String pageUrl;
        }
    }
}
