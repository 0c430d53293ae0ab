/*
 * Conversation entry with no data of its own, reporting type code 162.
 */
package com.valderix.object.privateConversation;

public class DoctorCodeModel extends BasePrivateConversationModel {
    @Override
    public int getType() {
        return 162;
    }
}
