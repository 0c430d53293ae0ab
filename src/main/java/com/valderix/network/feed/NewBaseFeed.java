/*
 * Defines the contract between a feed presenter and its view. The presenter takes user actions on
 * stories, comments, polls and follows. The view exposes dialogs, row updates, removals, sharing
 * and navigation. The two nested interfaces refer to each other through their type parameters, so
 * an implementation pairs one presenter type with one view type.
 */
package com.valderix.network.feed;

import android.content.Intent;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;

public interface NewBaseFeed {

    interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void createPost();

        void followingTapped(StoryBean storyBean, String url, int storyPosition);

        /**
         * The action is a plain String, so the implementation decides which values it accepts.
         */
        void takeAction(StoryBean actionSubject, String action, int position);

        void deletePost(String id);

        void sendPollAnswer(int answerIndex, String pollId, int position);

        void followTapped(boolean showFollow, String userTappedId, int position);

        void onItemClicked(String type);

        /**
         * The comment counterpart of takeAction, with an extra url argument.
         */
        void takCommentAction(CommentBean commentBean, String action, String url, int adapterPosition);

        void deleteComment(String storyId, String commentId);
    }

    interface View<P extends BasePresenter> extends BaseView<P> {
        void showReportIssueDialog(String action, String contentId);

        void updateRowInList(int position);

        void showDeleteConfirm(String id);

        /**
         * Receives both the metrics and the action that changed them for the row at the given
         * position.
         */
        void changeStripInUi(int position, MetricsBean metricsBean, MetricActionBean metricActionBean);

        void showErrorMessage(String message);

        void deleteStoryStrips(StoryBean storyBean);

        void moveToNextScreen(Intent intent, boolean finish);

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void removeItemAtPosition(int position);

        void showShareDialog(ShareItem shareItem);

        void showDeleteCommentConfirm(String postId, String commentId);

        /**
         * Unlike showDeleteCommentConfirm, this takes a row id and a position instead of a post
         * id.
         */
        void showDeleteReplyConfirm(String rowId, String commentId, int position);
    }
}
