/*
 * Row for plain text messages: the base holder fills all shared content, and the media stub is
 * hidden because text needs no extra layout.
 */
package com.valderix.network.chatDetail.holders;

import android.content.Context;
import android.view.View;

import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;

public class TextChatDetailHolder extends BaseChatDetailHolder {

    public TextChatDetailHolder(View itemView, Context context, OnChatItemClickListener onItemLongPress) {
        super(itemView, context,onItemLongPress);
        // The stub is hidden instead of inflated, so it takes no space in a text row.
        layoutStub.setVisibility(View.GONE);
    }

    @Override
    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel, boolean showDate) {
        super.loadDataIntoUi(goodMDChatListModel, showDate);
    }
}
