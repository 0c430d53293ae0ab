/*
 * A chat-list item with no data that reports type code 209.
 */
package com.valderix.network.data.response.chatList;

public class ChatSearchModel extends GoodMDChatListModel {
    @Override
    public int getType() {
        return 209;
    }
}
