/*
 * Conversation entry with no data of its own, reporting type code 396.
 */
package com.valderix.object.privateConversation;

public class MarginModel extends BasePrivateConversationModel {
    @Override
    public int getType() {
        return 396;
    }
}
