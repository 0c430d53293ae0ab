/*
 * Holds the settings response: a status and a data wrapper whose settingSRO carries the settings,
 * each read from the JSON key named on its field.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The doctor's settings as stored on the server.
 */
@JsonObject
public class UserSettingsResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "settingSRO")
        public SettingSRO settingSRO;

    }
}
