/*
 * The presenter side takes the start arguments, loads pages of doctors and handles taps. The view
 * side only renders what it is told: list items, the empty state, the loader, the blockers and
 * navigation.
 */
package com.valderix.network.search;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;

import java.util.ArrayList;

/**
 * Contract between the Search tab (doctors to discover) and its presenter.
 */
public interface Search {

    interface View extends BaseView<Presenter> {
        /**
         * SearchFragment passes forceUpdate straight to the adapter's addItems, and it also hides
         * the pagination loader first.
         */
        void addItemsToList(ArrayList<GoodMdChatSearchModel> models, boolean forceUpdate);

        /**
         * In SearchFragment, showing the empty view also clears the adapter, while hiding it
         * leaves the items in place.
         */
        void showOrHideEmptyView(boolean show, String query);

        void showPaginationLoader(boolean show);

        void notifyDataSetChanged();

        void showErrorMessage(String message);

        void moveToNextScreen(Intent intent, boolean finish);

        void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText);

        void showNotVerifiedBlocker();

        void hideToolbar();
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        /**
         * SearchFragment's scroll listener calls this with an empty query and fromSearch false
         * when it asks for the next page.
         */
        void loadDoctors(String query, boolean fromSearch);

        void onSearchDoctorItemClick(ChatSearchDoctorModel chatSearchDoctorModel);

        void onSearchBoxClick();
    }
}
