/*
 * Shares two static, non-final strings used as a broadcast action name and an extra key.
 */
package com.valderix.im4a.Constants;

public abstract class MessageConstants {
    public static String INTENT_ACTION_BROADCAST_MESSAGE = "com.valderix.im4a.activity.MessageActivity.Message";
    public static String EXTRA_XMPP_MESSAGE_OBJECT = "extra_xmpp_message_object";
}
