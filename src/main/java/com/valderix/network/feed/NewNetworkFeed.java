/*
 * Declares the two sides of the doctors' feed screen. View lists what the presenter can ask the
 * screen to do: change the list, show loaders and blockers, and move to another screen. Presenter
 * lists what the screen forwards: start, page loading, comments, activity results, content clicks
 * and viewed posts. Each extends the base feed contract typed with the other side, which ties the
 * pair together.
 */
package com.valderix.network.feed;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Contract between the doctors' feed screen and its presenter, on top of what every feed offers.
 */
public interface NewNetworkFeed {

    /**
     * Typed with this file's Presenter, so the base feed contract refers to the network-feed
     * presenter.
     */
    interface View extends NewBaseFeed.View<Presenter> {
        void addItemToList(NewBaseFeedModel baseFeedModel, int position);

        void addStoryToTop(List<NewBaseFeedModel> baseFeedModels);

        void addSwanContentToList(List<NewBaseFeedModel> models);

        void clearWriteCommentStrip(int adapterPosition);

        /**
         * Takes a parent type and a comment count, and returns an int position.
         */
        int getItemPosition(int parentType, int commentCount);

        void hideProgressBar();

        void hideProgressDialog();

        void loadData(List<NewBaseFeedModel> modelList, boolean forceUpdate);

        void moveToNextScreen(Intent intent, boolean finish);

        void notifyDataSetChanged();

        void seekPlayerViewToPosition(long seekPosition);

        void setShowingStaticFeed(boolean staticFeed);

        void setStaticBlockerText(String title, String description, boolean showCTA, String btnText);

        void showLoadingInWriteCommentStrip(int position, boolean showLoading);

        void showNetworkWalkthrough();

        void showNotVerifiedBlocker();

        void showPaginationLoader();

        void showProgressBar();

        void showProgressDialog(String message);
    }

    /**
     * Typed with this file's View, so the presenter works against the network feed screen's view.
     */
    interface Presenter extends NewBaseFeed.Presenter<View> {
        void start(Bundle bundle);

        void loadFeed(boolean fresh, Map<String, String> paramsMap);

        /**
         * position and the four boolean or object arguments are positional. Swapping isEasyComment
         * and hasEasyComments still compiles, so callers must keep the order.
         */
        void postComment(CharSequence comment, String postCode, boolean hasViewMoreCommentStrip, MediaSRO mediaSRO,
                         int position, boolean isEasyComment, boolean hasEasyComments);

        void createPostAndAddOnFeed(StoryBean response);

        /**
         * Unlike Activity.onActivityResult there is no result code here, so the presenter receives
         * only the request code and the data.
         */
        void onActivityResult(int requestCode, Intent data);

        void resetStatic();

        /**
         * Takes a CTA of the swan content response together with a flag named hitDynamicApi.
         */
        void onSwanCtaClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean hitDynamicApi);

        void onSwanHolderClick(String dUrl);

        /**
         * The caller's set is passed by reference, so changes either side makes after the call are
         * seen by the other.
         */
        void sendPostViewed(HashSet<String> viewedPositions);
    }
}
