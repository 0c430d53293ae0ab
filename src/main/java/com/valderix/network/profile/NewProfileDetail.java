/*
 * Declares the doctor profile screen as a View and Presenter pair built on the shared NewBaseFeed
 * contract. The View exposes header setters, feed list edits, progress and blocker dialogs,
 * write-comment strip state and navigation. The Presenter takes the screen's taps, lifecycle
 * start, activity results and viewed-post reports, and calls back into the View.
 */
package com.valderix.network.profile;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewBaseFeed;

import java.util.HashSet;
import java.util.List;

/**
 * Contract of the doctor profile screen: the profile header and the doctor's own feed below it.
 */
public interface NewProfileDetail {

    /**
     * Inherits NewBaseFeed.View typed with this contract's Presenter, so feed-wide calls and
     * profile-specific calls reach the same implementation.
     */
    interface View extends NewBaseFeed.View<Presenter> {
        void setDoctorName(String formattedName);

        void setSpecialityAndCity(String formattedInfo);

        void setMembershipIcon(String membershipType);

        void setCoverImage(String coverImage);

        void setProfilePic(String profilePicUrl);

        void setFollowed(boolean followed);

        void setRecommended(boolean recommended);

        void hideTopActions();

        void showMainView();

        void loadData(List<NewBaseFeedModel> feed, boolean pullToRefresh);

        void setShowingStaticFeed(boolean isStaticFeedShowing);

        void addStoryToTop(List<NewBaseFeedModel> items);

        void addItemToList(NewBaseFeedModel newBaseFeedModel, int position);

        int getItemPosition(int viewType, int postionToStart);

        void notifyDataSetChanged();

        void showLoadMore(boolean isLoadMoreFeedsShow);

        void showNoMorePost(boolean isNoMorePostFeedsShow);

        void showProgressDialog(String message);

        void hideProgressDialog();

        void showLoadingInWriteCommentStrip(int adapterPosition, boolean isSending);

        void clearWriteCommentStrip(int adapterPosition);

        void moveToNextScreen(Intent intent, boolean shouldFinish);

        void moveToScreenForResult(Intent intent, int requestCode);

        void seekPlayerViewToPosition(long position);

        void openImageDialog(String imageResourceId);

        void showNotVerifiedBlocker();

        void setStaticBlockerText(String navHeader, String navTitle, boolean isShowBtn, String btnName);
    }

    /**
     * Also inherits the NewBaseFeed.Presenter methods, typed with this contract's View.
     */
    interface Presenter extends NewBaseFeed.Presenter<View> {
        void start(Bundle arguments);

        void resetStatic();

        void loadFeed();

        void moreDetailsTapped();

        /**
         * Carries everything about the comment in one call: text, target post code, an optional
         * MediaSRO, the row position and three flags, so no comment state needs to be kept between
         * calls.
         */
        void postComment(CharSequence text, String postCode, boolean moreCommentsAvailable, MediaSRO mediaSRO, int position, boolean isEasyCommentClicked, boolean isCommentEasyAvailable);

        void followUser();

        void unFollowUser();

        void recommendUser();

        void reportIssueTapped();

        void shareProfileTapped();

        void profilePicTapped();

        void openChatScreen();

        String getPersonId();

        /**
         * Only the request code and the returned Intent reach the presenter; the result code is
         * not part of this call.
         */
        void onActivityResult(int requestCode, Intent data);

        void refreshFeedAfterDelete(StoryBean storyBean);

        /**
         * The post codes arrive as a HashSet, so each code appears at most once per call no matter
         * how often the post was seen.
         */
        void sendPostViewed(HashSet<String> postCodeList);
    }
}
