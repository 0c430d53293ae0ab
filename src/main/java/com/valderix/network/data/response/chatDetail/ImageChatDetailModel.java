/*
 * A chat-detail item that adds a local image path and reports type code 230.
 */
package com.valderix.network.data.response.chatDetail;

public class ImageChatDetailModel extends GoodMDChatDetailModel {
    public String localImagePath;

    @Override
    public int getType() {
        return 230;
    }
}
