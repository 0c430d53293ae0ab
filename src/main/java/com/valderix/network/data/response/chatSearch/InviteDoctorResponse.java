/*
 * Maps a reply whose one declared key, "status", is read into a field of BaseResponseModel's
 * Status type.
 */
package com.valderix.network.data.response.chatSearch;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to DoctorChatInviteRequest; only its status is read.
 */
@JsonObject
public class InviteDoctorResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
