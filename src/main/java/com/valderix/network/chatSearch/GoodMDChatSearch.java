package com.valderix.network.chatSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;

import java.util.ArrayList;

/**
 * Contract of the doctor search screen, which finds a doctor to chat with or, in profile mode,
 * to open the profile of.
 */
public interface GoodMDChatSearch {
    interface View extends BaseView<Presenter> {
        /**
         * forceUpdate true replaces the rows shown (first page of a query); false appends.
         */
        void addItemsToList(ArrayList<GoodMdChatSearchModel> models, boolean forceUpdate);

        void showOrHideEmptyView(boolean show, String query);

        void showPaginationLoader(boolean show);

        void notifyDataSetChanged();

        void showErrorMessage(String message);

        void moveToNextScreen(Intent intent, boolean shouldFinish);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        void loadDoctors(String query, boolean isNewQuery);

        void sendDoctorInvite(int contactId);

        void onSearchDoctorItemClick(ChatSearchDoctorModel chatSearchDoctorModel);
    }
}
