package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Saves the doctor's choice of email, SMS and push for notification events.
 */
@JsonObject
public class UpdateNotificationSettingsRequest extends BaseServiceRequest {

    @JsonField(name = "notificationSetting")
    public NotificationSetting notificationSetting;

    @JsonObject
    public static class NotificationSetting {

        @JsonField(name = "eventNotificationSettings")
        public List<EventNotificationSettings> eventNotificationSettings;
    }
}
