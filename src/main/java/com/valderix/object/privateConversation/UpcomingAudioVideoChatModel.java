/*
 * Conversation entry wrapping one MinChat in a public field, reported with type code 449.
 */
package com.valderix.object.privateConversation;

import com.valderix.im4a.object.MinChat;

public class UpcomingAudioVideoChatModel extends BasePrivateConversationModel {
    public MinChat minChat;

    @Override
    public int getType() {
        return 449;
    }
}
