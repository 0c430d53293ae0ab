/*
 * Base class for chat-list items, where each subclass supplies a type code.
 */
package com.valderix.network.data.response.chatList;

public abstract class GoodMDChatListModel {
    public abstract int getType();
}
