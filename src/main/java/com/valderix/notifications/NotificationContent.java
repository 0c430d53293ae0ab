/*
 * Holds the parts of one notification: type, code, text, payload, UID and an extras Bundle. A
 * caller starts with generateNotificationContentBuilder, chains the with... setters, then passes
 * the builder to the NotificationContent constructor, which copies over only the values that are
 * present.
 */
package com.valderix.notifications;

import android.os.Bundle;
import android.text.TextUtils;

public class NotificationContent {
    public String notificationContent;
    public String notificationType;
    public String payload;
    public String bigContentText;
    public String code;
    public Bundle extras;
    public String uid;

    /**
     * Each string is copied only when TextUtils.isEmpty finds it non-null and non-empty, so both
     * null and "" leave the field null; for example withNotificationCode("") gives code == null. A
     * non-null extras Bundle is assigned by reference, so later changes to that Bundle show
     * through here.
     */
    public NotificationContent(NotificationContentBuilder notificationContentBuilder) {
        if (!TextUtils.isEmpty(notificationContentBuilder.notificationType))
            notificationType = notificationContentBuilder.notificationType;
        if (!TextUtils.isEmpty(notificationContentBuilder.code))
            code = notificationContentBuilder.code;
        if (!TextUtils.isEmpty(notificationContentBuilder.notificationContent))
            notificationContent = notificationContentBuilder.notificationContent;
        if (!TextUtils.isEmpty(notificationContentBuilder.payload))
            payload = notificationContentBuilder.payload;
        if (!TextUtils.isEmpty(notificationContentBuilder.bigContentText))
            bigContentText = notificationContentBuilder.bigContentText;
        if (!TextUtils.isEmpty(notificationContentBuilder.uid))
            uid = notificationContentBuilder.uid;
        if(notificationContentBuilder.extras != null)
            extras = notificationContentBuilder.extras;
    }
    public static class NotificationContentBuilder {
        private String notificationType;
        private String code;
        private String notificationContent;
        private String payload;
        private String bigContentText;
        private String uid;
        private Bundle extras;

        /**
         * Sets the type, which none of the with... methods touch, so this factory is where a
         * builder gets it.
         */
        public static NotificationContentBuilder generateNotificationContentBuilder (String notificationType) {
            NotificationContentBuilder notificationContentBuilder = new NotificationContentBuilder();
            notificationContentBuilder.notificationType = notificationType;
            return notificationContentBuilder;
        }

        /**
         * Each with... method overwrites its field and returns the same builder, so a later call
         * for the same field wins.
         */
        public NotificationContentBuilder withNotificationCode(String code) {
            this.code = code;
            return this;
        }
        public NotificationContentBuilder withNotificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            return this;
        }
        public NotificationContentBuilder withNotificationPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public NotificationContentBuilder withNotificationExtrasBundle(Bundle extras) {
            this.extras = extras;
            return this;
        }
        public NotificationContentBuilder withNotificationUID(String uid) {
            this.uid = uid;
            return this;
        }
    }

}
