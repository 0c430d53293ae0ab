/*
 * Conversation entry for archived chats, holding a count and type code 921.
 */
package com.valderix.object.privateConversation;

public class ArchivedChatModel extends BasePrivateConversationModel {
    public int count;

    @Override
    public int getType() {
        return 921;
    }
}
