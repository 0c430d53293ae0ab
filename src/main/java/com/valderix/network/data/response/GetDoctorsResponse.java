/*
 * Holds a doctors-list reply that may carry a users list at the top level, another nested under a
 * data object, or both, next to a status object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetDoctorsResponse extends BaseResponseModel {

    @JsonField(name = "users")
    public List<Users> users;

    @JsonField(name = "data")
    public Data data;

    @JsonField(name = "status")
    public Status status;

    @JsonObject
    public static class Data {

        @JsonField(name = "users")
        public List<Users> users;
    }
}
