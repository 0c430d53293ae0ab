/*
 * A chat-list item holding a list of GoodMDChatUser followers, which starts out empty rather than
 * null. Its type code is 640.
 */
package com.valderix.network.data.response.chatList;

import com.valderix.network.data.response.GoodMDChatUser;

import java.util.ArrayList;
import java.util.List;

public class ChatSuggestionModel extends GoodMDChatListModel {
    public List<GoodMDChatUser> followers = new ArrayList<>();

    @Override
    public int getType() {
        return 640;
    }
}
