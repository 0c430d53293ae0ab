/*
 * A chat-detail item with no extra fields that reports type code 887.
 */
package com.valderix.network.data.response.chatDetail;

public class LoadMoreChatDetailModel extends GoodMDChatDetailModel {
    @Override
    public int getType() {
        return 887;
    }
}
