/*
 * A chat-detail item that adds a localImagePath string and reports type code 661.
 */
package com.valderix.network.data.response.chatDetail;

public class PDFChatDetailModel extends GoodMDChatDetailModel {
    public String localImagePath;

    @Override
    public int getType() {
        return 661;
    }
}
