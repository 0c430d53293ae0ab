/*
 * Common base for chat list row holders: the constructor binds the subclass's annotated views with
 * ButterKnife, and each subclass fills its row from a GoodMDChatListModel.
 */
package com.valderix.network.chatList.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.network.data.response.chatList.GoodMDChatListModel;

public abstract class BaseChatListHolder extends RecyclerView.ViewHolder {

    public BaseChatListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(GoodMDChatListModel listModel);

}
