/*
 * Declares the view and presenter contract for a feed screen built on NewBaseFeed: the view takes
 * feed models, a title and progress bar control, while the presenter starts from a url, loads data
 * and calls a dynamic API.
 */
package com.valderix.network.swanFeed;

import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.NewBaseFeed;

import java.util.ArrayList;

public interface SwanFeed {

    interface View extends NewBaseFeed.View<Presenter> {
        void addFeedToView(ArrayList<NewBaseFeedModel> feedModels);

        void setTittle(String tittle);

        void showProgressBar();

        void hideProgressBar();


    }

    interface Presenter extends NewBaseFeed.Presenter<View> {
        void start(String surl);

        void loadData(boolean fromSearch);

        void hitDynamicApi(String uri, String request, boolean isQuufeed);

    }
}
