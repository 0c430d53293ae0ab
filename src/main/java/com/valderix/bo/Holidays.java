/*
 * Response carrying a holiday list and a status beside the fields BaseResponseModel supplies,
 * converted by Holidays$$JsonObjectMapper.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class Holidays extends BaseResponseModel {

    @JsonField(name = "holidaySROs")
    public List<HolidaySRO> holidaySROs;

    @JsonField(name = "status")
    public Status status;
}
