/*
 * A chat-list item with no data that reports type code 760.
 */
package com.valderix.network.data.response.chatList;

public class ChatLoadingModel extends GoodMDChatListModel{
    @Override
    public int getType() {
        return 760;
    }
}
