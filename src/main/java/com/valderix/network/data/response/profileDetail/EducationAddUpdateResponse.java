/*
 * Shape of the reply that EducationAddUpdateResponse$$JsonObjectMapper fills: a status plus a data
 * object holding a list of the request's EducationDetails type.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.UpdateProfileRequest;

import java.util.List;

/**
 * Reply to adding, editing or removing an education entry: the entries as saved.
 */
@JsonObject
public class EducationAddUpdateResponse extends BaseResponseModel {
    /**
     * Declared here with the Status type and read by this class's own mapper.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "userEducationSRO")
        public List<UpdateProfileRequest.EducationDetails> userEducationSRO;
    }
}
