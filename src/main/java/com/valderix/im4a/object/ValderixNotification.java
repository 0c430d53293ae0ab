/*
 * Pairs a notification's text with an integer id, both set only by the constructor; only the text
 * is exposed through a getter.
 */
package com.valderix.im4a.object;

public class ValderixNotification {

    private String notificationContent = "";

    private int notificationId;

    public ValderixNotification(String notificationContent, int notificationId) {
        this.notificationContent = notificationContent;
        this.notificationId = notificationId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }
}
