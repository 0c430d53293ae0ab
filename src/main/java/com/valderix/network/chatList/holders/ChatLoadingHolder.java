/*
 * Holder for the load-more row; it supplies the layout to inflate and ignores the list model,
 * since the row shows no data.
 */
package com.valderix.network.chatList.holders;

import android.view.View;

import com.valderix.network.R;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;

public class ChatLoadingHolder extends BaseChatListHolder {

    public ChatLoadingHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_chat_detail_load_more;
    }

    @Override
    public void loadDataIntoUi(GoodMDChatListModel listModel) {

    }
}
