package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to a sent chat message: the stored message and the sid the request carried, which is
 * the index of the pending row.
 */
@JsonObject
public class SendGoodMDChatMessageResponse extends BaseResponseModel {
    @JsonField(name = "sid")
    public int sid;

    @JsonField(name = "chat")
    public GetGoodMDChatDetailResponse.ChatsBean chat;

    @JsonField(name = "status")
    public BaseResponseModel.Status status;
}
