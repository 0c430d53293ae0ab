/*
 * Holder for the chat list's load-more row; getMainLayout supplies the layout the caller inflates
 * for it.
 */
package com.valderix.network.chatDetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.network.R;

public class LoadMoreChatDetailHolder extends RecyclerView.ViewHolder {
    public LoadMoreChatDetailHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_chat_detail_load_more;
    }
}
