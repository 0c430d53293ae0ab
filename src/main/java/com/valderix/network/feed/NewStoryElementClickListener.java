package com.valderix.network.feed;

import android.content.Intent;
import android.view.View;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.StoryBean;

/**
 * What the feed rows report to the screen that shows them: taps on a story's parts, comments,
 * polls and follow buttons, and the screens those taps open.
 */
public interface NewStoryElementClickListener extends MyClickListener {

    void onElementClicked(StoryBean storyBean, String elementCode, int position);

    void onMoreClicked(View anchorView, int position, String postCode, StoryBean storyBean);

    void onFollowTapped(StoryBean storyBean, String personId, int position);

    void onFollowTapped(Boolean isFollowing, String personUid, int position);

    void onPollAnswered(PollModel pollModel, int selectedOption, int position);

    void commentElementTapped(CommentBean commentBean, String postCode, String commentCode, int position);

    void commentMoreOptionsTapped(View anchorView, String postCode, String commentCode, CommentBean commentBean, int position);

    void moveToNextScreen(Intent intent, boolean finish);

    void moveToScreenForResult(Intent intent, int requestCode);

    void openVideoPlayerActivity(long seekToPosition, String mediaUrl);

    void openVerificationBlocker();

    void showMembershipInfoDialog();
}
