/*
 * Abstract base for notification items that report an integer type code.
 */
package com.valderix.network.data.response;

public abstract class BaseNotificationModel {
    abstract public int getType();
}
