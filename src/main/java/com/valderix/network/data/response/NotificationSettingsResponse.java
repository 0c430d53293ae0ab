/*
 * Response model carrying a status and the user's notification settings, typed as the nested
 * NotificationSetting of UpdateNotificationSettingsRequest.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.UpdateNotificationSettingsRequest;

@JsonObject
public class NotificationSettingsResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "userNotificationSetting")
    public UpdateNotificationSettingsRequest.NotificationSetting userNotificationSetting;
}
