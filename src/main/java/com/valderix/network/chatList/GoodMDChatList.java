/*
 * Pairs a View contract for a chat-list screen with a Presenter contract, each typed against the
 * other through the BaseView and BasePresenter generics. The presenter takes user events such as
 * suggestion clicks, recent-chat clicks, search, activity results and refresh. It answers by
 * calling View methods that add items, move an updated row to the top, show or remove the header
 * and loader, show blockers or show errors.
 */
package com.valderix.network.chatList;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;
import com.valderix.network.data.response.chatList.RecentChatModel;

import java.util.ArrayList;
import java.util.List;

public interface GoodMDChatList {
    interface View extends BaseView<Presenter> {
        void addItemsToList(ArrayList<GoodMDChatListModel> lstOfNewItems, boolean updateList);

        void updateItemAndMoveToTop(int currentPos, GetGoodMDChatDetailResponse.ChatsBean chatsBean);

        void showErrorMessage(String msg);

        /**
         * Lets the presenter launch activities through the view; results come back through
         * Presenter.onActivityResult, which receives the request code and data but no result code.
         */
        void startActivityWithResult(Intent intent, int requestCode);

        void onMessageForwardToUser();

        void showHeader();

        void removeHeader();

        void setUpEmptyViewWithSuggestions(List<GoodMDChatUser> chatSuggestions, int itemCount);

        void showNotVerifiedBlocker();

        void setStaticBlockerText(String title, String message, boolean onBoardingMessageVisible, String requestSent);

        void removeLoader();

        void addLoader();
    }

    interface Presenter extends BasePresenter<View> {
        void loadChat(boolean isNewRequest);

        void start(Bundle bundle);

        void onChatSuggestionClick(GoodMDChatUser chatUser);

        void onActivityResult(int requestCode, Intent data);

        void onSearchChatClick();

        /**
         * Receives the clicked item with its list position, the same kind of index that
         * View.updateItemAndMoveToTop takes as currentPos.
         */
        void onRecentChatCLick(RecentChatModel item, int currentPosition);

        void refreshChatList();
    }
}
