/*
 * Pairs a view and a presenter for the comment detail screen. The presenter is started with the
 * screen's extras and pushes rows and mention suggestions back through View. It is also called for
 * paging, posting, attachments, and reply deletes and actions. View shows the rows, header and
 * keyboard, and it can hide the reply box or close the screen.
 */
package com.valderix.network.newFeedDetail;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.NewBaseFeed;

import java.util.List;

/**
 * Contract for the comment detail screen: who liked or shared a post, its comments, or one
 * comment with its replies and a reply box.
 */
public interface NewCommentDetail {

    interface View extends NewBaseFeed.View<Presenter> {

        void setHeader(String header);

        void hideReplyFooter();

        /**
         * forceUpdate goes unchanged to the adapter's addItems.
         */
        void loadData(List<NewBaseFeedModel> feedModelList, boolean forceUpdate);

        void loadDoctorsData(List<Users> doctorsList);

        void notifyDataSetChanged();

        void scrollToBottom();

        void showKeyboard();

        void finishActivity();
    }

    interface Presenter extends NewBaseFeed.Presenter<View> {

        void start(Bundle data);

        void refreshData();

        void loadMore();

        void fetchMentionsList(CharSequence mention);

        void postComment(CharSequence comment);

        void attachImageTapped();

        /**
         * The activity calls this only for RESULT_OK, so the presenter never sees cancelled
         * results.
         */
        void onActivityResult(int requestCode, Intent data);

        void deleteReply(String storyCode, String replyCode, String commentCode, int replyPosition);

        void takeReplyAction(CommentBean comment, String storyCode, String commentCode, int adapterPos);
    }
}
