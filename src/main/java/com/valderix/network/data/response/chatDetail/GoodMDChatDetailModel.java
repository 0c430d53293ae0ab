/*
 * Base class for chat-detail items. Each item holds a chat record, upload and selection flags, and
 * a type code that its subclass supplies.
 */
package com.valderix.network.data.response.chatDetail;

public abstract class GoodMDChatDetailModel {
    public GetGoodMDChatDetailResponse.ChatsBean chatsBean;
    public boolean isUploading = false;
    public boolean isSelected = false;
    public abstract int getType();
}
