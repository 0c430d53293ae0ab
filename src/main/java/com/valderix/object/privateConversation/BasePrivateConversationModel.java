/*
 * Abstract base requiring every concrete subclass to report an integer type through getType.
 */
package com.valderix.object.privateConversation;

public abstract class BasePrivateConversationModel {
    public abstract int getType();
}
