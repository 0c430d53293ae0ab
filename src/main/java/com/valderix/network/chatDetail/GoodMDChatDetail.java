/*
 * Pairs the doctor-to-doctor conversation screen with its presenter, each bound to the other
 * through the base view and presenter interfaces. The presenter drives the screen through the View
 * calls: it adds whole pages or single messages, updates one row in place, and toggles the reply
 * box, title and background. The screen sends user actions, incoming messages and activity results
 * back to the presenter.
 */
package com.valderix.network.chatDetail;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;

import java.util.ArrayList;

/**
 * Contract between the doctor-to-doctor conversation screen and its presenter.
 */
public interface GoodMDChatDetail {
    interface View extends BaseView<Presenter> {
        void showErrorMessage(String message);

        void addItemsToList(ArrayList<GoodMDChatDetailModel> chatDetailModels, boolean shouldScrollToBottom);

        void addItemToList(GoodMDChatDetailModel chatDetailModel);

        /**
         * Puts one message above the rows already shown, whereas addItemToList appends at the end.
         */
        void addItemToTop(GoodMDChatDetailModel chatDetailModel);

        /**
         * Replaces the row at index in place instead of adding a new one.
         */
        void updateItemAtPosition(GoodMDChatDetailModel chatDetailModel, int index);

        void removeLoaderHolder();

        void clearAllChats();

        int getAdapterItemCount();

        GoodMDChatDetailModel getItemAtLastPosition();

        void setTitleAndImage(String personName, String personImageUrl);

        void scrollListToBottom();

        void hideProgressBarAndShowList();

        void enableEditTextBox();

        void disableEditTextBox();

        void hideBottomReplyBox();

        void showBottomReplyBox();

        void updateBackground(String imageUrl, String colorCode);

        void startActivityWithResult(Intent intent, int requestCode);

        void moveToNextScreen(Intent intent, boolean finishCurrentActivity);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        void onSendMessageButtonClick(String message, int adapterPosition, GoodMDChatDetailModel chatDetailModel);

        void loadMoreChat();

        void sendAudioConfirmation(String audioUrl, GetGoodMDChatDetailResponse.ChatsBean parentChat);

        void openGallery();

        void OpenPDFSelectionScreen();

        /**
         * Takes only a request code and data, with no result code, so the caller decides which
         * results reach the presenter.
         */
        void onActivityResult(int requestCode, Intent data);

        void openChatUserProfile();

        void handleIncomingChatMessage(GetGoodMDChatDetailResponse.ChatsBean chatsBean);

        Intent setResultIntent();

        void updateChatInteraction(String interactionType, String persistedMessageCode, String personUId);

        void updateOptionOnServer(String qcode, String code, String surveyCode, int option);

        boolean shouldShowThankDialog();

        void updateThankDialogData(String interactionType);
    }
}
