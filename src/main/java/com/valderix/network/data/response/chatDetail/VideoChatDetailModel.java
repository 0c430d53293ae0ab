/*
 * A chat-detail item that adds a local thumbnail path and reports type code 1.
 */
package com.valderix.network.data.response.chatDetail;

public class VideoChatDetailModel extends GoodMDChatDetailModel{
    public String localThumbnailPath;

    @Override
    public int getType() {
        return 1;
    }
}
