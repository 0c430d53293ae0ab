/*
 * A chat-list item that wraps one ChatsBean from GetGoodMDChatListResponse and reports type code
 * 420.
 */
package com.valderix.network.data.response.chatList;

import com.valderix.network.data.response.GetGoodMDChatListResponse;

public class RecentChatModel extends GoodMDChatListModel {
    public GetGoodMDChatListResponse.ChatsBean chatsBean;

    @Override
    public int getType() {
        return 420;
    }
}
