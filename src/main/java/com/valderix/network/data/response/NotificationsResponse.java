/*
 * Holds the data for a notifications list response. It has the list of push entries, a status
 * object and a count of unseen notifications, each bound to a JSON name. The nested
 * PushNotifications type holds one notification entry.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class NotificationsResponse extends BaseResponseModel {

    /**
     * Declared here with the same JSON name the mapper handles directly, so the subclass mapper
     * parses "status" and the parent mapper is never asked for it.
     */
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "pushNotifications")
    public List<PushNotifications> pushNotifications;
    @JsonField(name = "unseenNotificationCount")
    public int unseenNotificationCount;

    @JsonObject
    public static class PushNotifications extends BaseNotificationModel {
        @JsonField(name = "pnCode")
        public String pnCode;
        @JsonField(name = "deepLink")
        public String deepLink;
        @JsonField(name = "iconUrl")
        public String iconUrl;
        @JsonField(name = "richContent")
        public String richContent;
        @JsonField(name = "status")
        public String status;
        @JsonField(name = "updated")
        public long updated;
        @JsonField(name = "created")
        public long created;
        @JsonField(name = "read")
        public boolean read;
        @JsonField(name = "seen")
        public boolean seen;

        /**
         * Returns the same constant for every instance, whatever the field values are.
         */
        @Override
        public int getType() {
            return 992;
        }
    }
}
