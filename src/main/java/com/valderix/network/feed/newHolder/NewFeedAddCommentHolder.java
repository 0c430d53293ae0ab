/*
 * Binds the add-comment strip of a feed item. loadDataIntoUi sets the strip's hint and profile
 * picture and stashes the StoryBean on the reply view's tag. A tap on that view reads the tag back
 * and reports a comment action for the post to the listener.
 */
package com.valderix.network.feed.newHolder;

import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewAddCommentStrip;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;

public class NewFeedAddCommentHolder extends NewBaseFeedHolder {

    AvatarView imageVwProfile;
    CustomFontTextView txtVwReply;

    private NewStoryElementClickListener newStoryElementClickListener;

    public NewFeedAddCommentHolder(View itemView, NewStoryElementClickListener newStoryElementClickListener) {
        super(itemView);
        this.newStoryElementClickListener = newStoryElementClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_feed_add_comment;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

        // A model of any other type makes this cast throw.
        NewAddCommentStrip newAddCommentStrip = (NewAddCommentStrip) baseFeedModel;

        // The tag is reset first so that a tap cannot reach the previous bind's story. It is set
        // again only when both a non-empty hint and a storyBean are present, so with an empty hint
        // a tap does nothing.
        txtVwReply.setTag(null);
        if (!TextUtils.isEmpty(newAddCommentStrip.hint)) {
            txtVwReply.setHint(newAddCommentStrip.hint);


            if (newAddCommentStrip.storyBean != null) {
                txtVwReply.setTag(newAddCommentStrip.storyBean);
            }
        }

        if (!TextUtils.isEmpty(newAddCommentStrip.profileUrl)) {
            imageVwProfile.loadImageFromUrl(newAddCommentStrip.profileUrl);
        }

    }

    public void onViewClicked() {

        StoryBean storyBean = (StoryBean) txtVwReply.getTag();

        if (storyBean != null && storyBean.postCode != null) {
            // The bean is marked with actionIconURL COMMENT and its clickURL cleared before it
            // goes to the listener. Both changes stay on the shared StoryBean afterwards.
            storyBean.actionIconURL = "COMMENT";
            storyBean.clickURL = null;
            newStoryElementClickListener.onElementClicked(storyBean, storyBean.postCode, getAdapterPosition());
        }

    }
}
