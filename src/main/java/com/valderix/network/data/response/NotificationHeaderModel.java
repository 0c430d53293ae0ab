/*
 * Notification list header with a public title string; its type is always 993.
 */
package com.valderix.network.data.response;

public class NotificationHeaderModel extends BaseNotificationModel {
    public String header;

    public NotificationHeaderModel(String header) {
        this.header = header;
    }

    @Override
    public int getType() {
        return 993;
    }
}
