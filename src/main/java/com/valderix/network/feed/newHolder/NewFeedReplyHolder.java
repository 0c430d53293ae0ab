/*
 * Binds a CommentBean reply to an indented strip that shows the author's avatar, name and reply
 * text, which may be HTML. loadDataIntoUi stores personId, postCode and commentCode for the click
 * handlers: avatar and name taps open the author's profile, and a reply tap opens the comment
 * detail screen for a result. In a static feed, links inside the reply text are not tappable.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.utils.HtmlUtils;

public class NewFeedReplyHolder extends NewBaseFeedHolder {

    private Context context;
    private NewStoryElementClickListener storyElementClickListener;

    private int fourDp, eightDp, seventyTwoDp;
    /**
     * Kept from the last bind; the click handlers act only when the values they need are non-null.
     */
    private String personId, postCode, commentCode;
    AvatarView imageVwAvatar;
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwReply;

    public NewFeedReplyHolder(View itemView, Context context, NewStoryElementClickListener storyElementClickListener) {
        super(itemView);
        this.context = context;
        this.storyElementClickListener = storyElementClickListener;
        fourDp = RavenUtils.dipToPix(context.getResources(), 4);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        seventyTwoDp = RavenUtils.dipToPix(context.getResources(), 72);
        itemView.setOnClickListener(v -> {
            if (storyElementClickListener != null)
                storyElementClickListener.onItemClick(getAdapterPosition(), v);
        });
    }

    public static int getMainLayout() {
        return R.layout.row_feed_reply_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel newBaseFeedModel, boolean isStaticFeed) {
        // LinkMovementMethod makes links in the parsed HTML tappable; setting it to null turns
        // that off for static feeds.
        if (!isStaticFeed)
            txtVwReply.setMovementMethod(LinkMovementMethod.getInstance());
        else
            txtVwReply.setMovementMethod(null);
        CommentBean replyBean = (CommentBean) newBaseFeedModel;
        // A null postCode leaves the value from the previously bound reply in place.
        if (replyBean.postCode != null) {
            postCode = replyBean.postCode;
        }
        // White background in post detail, light grey elsewhere.
        if (replyBean.isPostDetail)
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        else
            itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // Indents the reply by 72dp on the left, with 4dp right and 8dp bottom padding.
        itemView.setPadding(seventyTwoDp, 0, fourDp, eightDp);

        // Shown again here because the no-userInfo branch below hides it on a recycled holder.
        imageVwAvatar.setVisibility(View.VISIBLE);

        if (replyBean.userInfo != null) {
            commentCode = replyBean.commentCode;
            personId = replyBean.userInfo.personUid;
            if (replyBean.userInfo.profilePicUrl == null || TextUtils.isEmpty(replyBean.userInfo.profilePicUrl)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    imageVwAvatar.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
            } else
                imageVwAvatar.loadImageFromUrl(replyBean.userInfo.profilePicUrl);

            txtVwName.setText(replyBean.userInfo.displayName);
            setTextAppearance(context, "BOT", txtVwName);
            // Text that HtmlUtils detects as HTML is parsed into styled text; anything else is
            // shown as plain text.
            if (replyBean.richComment != null && !TextUtils.isEmpty(replyBean.richComment)) {
                txtVwReply.setVisibility(View.VISIBLE);
                if (HtmlUtils.isHtml(replyBean.richComment))
                    txtVwReply.setText(HtmlUtils.parseHtml(context, replyBean.richComment));
                else
                    txtVwReply.setText(replyBean.richComment);
            } else {
                txtVwReply.setVisibility(View.GONE);
            }
        } else {
            // Without userInfo, the ids are cleared so that avatar, name and reply taps do
            // nothing.
            commentCode = null;
            personId = null;
            imageVwAvatar.setVisibility(View.GONE);
            txtVwName.setText(null);
            txtVwReply.setVisibility(View.GONE);
        }
    }

    public void onAvatarViewClicked(View view) {
        if (personId != null)
            openUserProfile();
    }

    public void onNameClicked(View view) {
        if (personId != null)
            openUserProfile();
    }

    /**
     * Sends a fresh StoryBean with action "PERSON_INFO" and the author's personId, together with
     * this row's adapter position.
     */
    private void openUserProfile() {
        if (personId != null) {
            StoryBean storyBean = new StoryBean();
            storyBean.actionIconURL = "PERSON_INFO";
            storyBean.clickURL = null;
            storyElementClickListener.onElementClicked(storyBean, personId, getAdapterPosition());
        }
    }

    /**
     * Needs both codes; the intent is started through the listener with request code 103, so the
     * result comes back to whoever implements moveToScreenForResult.
     */
    public void onReplyClicked(View view) {
        if (postCode != null && commentCode != null) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, commentCode, "COMMENT_DETAIL", false);
            if (intent != null) {
                storyElementClickListener.moveToScreenForResult(intent, 103);
            }
        }
    }
}
