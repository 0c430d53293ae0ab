/*
 * A chat-detail item with no extra fields that reports type code 621.
 */
package com.valderix.network.data.response.chatDetail;

public class TextChatDetailModel extends GoodMDChatDetailModel {
    @Override
    public int getType() {
        return 621;
    }
}
