/*
 * Conversation entry holding a heading string, reported with type code 945.
 */
package com.valderix.object.privateConversation;

public class HeadingModel extends BasePrivateConversationModel {
    public String heading;

    @Override
    public int getType() {
        return 945;
    }
}
