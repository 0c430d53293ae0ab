/*
 * Declares the post detail screen as two nested interfaces, a View and a Presenter, each typed on
 * the other through the generic base interfaces in NewBaseFeed. User actions go to the Presenter:
 * posting a comment, attaching or removing an image, tapping sponsored content, answering a survey
 * and reporting viewed posts. The View receives lists of feed models, single inserted items and
 * updates to one row's write-comment strip. Many methods on both sides take an adapter position,
 * so a call can address one row of the list.
 */
package com.valderix.network.newFeedDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SurveyFeedModel;
import com.valderix.network.feed.NewBaseFeed;

import java.util.HashSet;
import java.util.List;

/**
 * Contract for the post detail screen: the post, its comments and the comment box.
 */
public interface NewPostDetail {

    interface View extends NewBaseFeed.View<Presenter> {

        /**
         * The three booleans travel with the list on every call, so an implementer has to handle
         * each combination that its presenter sends.
         */
        void loadData(List<NewBaseFeedModel> profileFeedModelList, boolean isFromInitialLoad,
                      boolean isFromActivityResultRegistration, boolean isAddInLast);

        void addItemToList(NewBaseFeedModel baseFeedModel, int position);

        void addSwanContentToList(List<NewBaseFeedModel> feedModelList, boolean isWebinarPost);

        int getItemPosition(int postType);

        void notifyDataSetChanged();

        void scrollToBottom();

        void loadDoctorsData(List<Users> doctorsList, MentionsEditText editText);

        void showProgressDialog(String msg);

        void hideProgressDialog();

        void hideCommentBox();

        void OnCommentBoxClick(int adapterPosition, String postCode);

        void addImageInWriteCommentStrip(int adapterPosition, MediaSRO mediaSRO);

        void showLoadingInWriteCommentStrip(int adapterPosition, boolean showLoading);

        void clearWriteCommentStrip(int adapterPosition);

        void seekPlayerViewToPosition(long seekPosition);

        void startWebinarTimer();

        FragmentManager getFragmentManeger();
    }

    /**
     * NewPostDetailActivity_MembersInjector assigns an object of this type to the activity's
     * presenter field.
     */
    interface Presenter extends NewBaseFeed.Presenter<View> {

        void start(Bundle bundle);

        StoryBean getUpdatedStory();

        void fetchMentionsList(CharSequence query, MentionsEditText editText);

        /**
         * One call carries the text, an optional MediaSRO and the row's adapter position, the same
         * position that addImageInWriteCommentStrip, showLoadingInWriteCommentStrip and
         * clearWriteCommentStrip take on the View.
         */
        void postComment(CharSequence comment, String postCode, boolean hasViewMoreCommentStrip, MediaSRO mediaSRO,
                         int adapterPosition, boolean isEasyCommentClick, boolean hasEasyComment);

        void attachImageTapped(int adapterPosition);

        void onActivityResult(int requestCode, Intent data);

        void imageRemoved();

        void onSwanCtaClick(NewSwanContentResponse.SwanContentBean.CtasBean cta, boolean takeAction);

        void onSwanHolderClick(String deepLink);

        /**
         * Takes both a dynamic URL and a redirect URL, with the same takeAction flag that
         * onSwanCtaClick takes.
         */
        void hitDynamicAPI(String dUrl, String redirectUrl, boolean takeAction);

        void sendPostViewed(HashSet<String> postCodesViewed);

        void hitWebinarViewRequest();

        void onActionClicked(StoryBean item, String postCode, int position);

        void handleDeeplink(String deeplink);

        void surveyAnswerClick(int position, int optionNo, SurveyFeedModel surveyFeedModel);
    }
}
