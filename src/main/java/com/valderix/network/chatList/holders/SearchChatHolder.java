/*
 * Holder for the search entry in the chat list; it shows no model data and passes clicks to the
 * SearchChatClickListener given at construction.
 */
package com.valderix.network.chatList.holders;

import android.view.View;
import android.widget.LinearLayout;

import com.valderix.network.R;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;

public class SearchChatHolder extends BaseChatListHolder {

    LinearLayout lnrLytSearch;
    private SearchChatClickListener searchChatClickListener;

    public SearchChatHolder(View itemView, SearchChatClickListener searchChatClickListener) {
        super(itemView);
        this.searchChatClickListener = searchChatClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_search_chat;
    }

    @Override
    public void loadDataIntoUi(GoodMDChatListModel listModel) {

    }

    public void onViewClicked() {
        // The listener from the constructor is called without a null check, so it must be non-null
        // for a click to work.
        searchChatClickListener.onSearchChatClick();
    }

    public interface SearchChatClickListener {
        void onSearchChatClick();
    }
}
