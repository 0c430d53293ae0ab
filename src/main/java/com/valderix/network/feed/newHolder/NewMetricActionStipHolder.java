/*
 * Binds one feed story's engagement strip: the like, comment, share and view counts, a like button
 * whose icon follows the bean's alreadyLiked flag, and comment, share and more buttons.
 * loadDataIntoUi puts the StoryBean into the views' tags and copies its post code and postedBy
 * user type into fields. The click handlers later read those tags and fields, write an action name
 * onto the bean and pass it to the shared click listener, or open a user list. Touching any of the
 * three action layouts plays a press-scale animation without consuming the touch.
 */
package com.valderix.network.feed.newHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewMetricActionModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;

public class NewMetricActionStipHolder extends NewBaseFeedHolder implements View.OnTouchListener {

    /**
     * Package-private so NewMetricActionStipHolder_ViewBinding can assign them; txtVwLeft,
     * txtVwCenter, txtVwRight and txtViews hold the like, comment, share and view counts.
     */
    CustomFontTextView txtVwLeft, txtVwCenter, txtVwRight, txtViews;

    ImageView imgVwOne, imgVwTwo, imgVwThree, imageVwMore;

    CustomFontTextView txtVwOne, txtVwTwo, txtVwThree;

    LinearLayout lnrLytOne, lnrLytTwo, lnrLytThree;

    private Context context;
    private NewStoryElementClickListener storyElementClickListener;
    /**
     * Set on each bind that has a StoryBean and read by the click handlers, so they describe the
     * story this recycled holder showed last.
     */
    private String postCode, currentUserType;
    private Animation animation;

    @SuppressLint("ClickableViewAccessibility")
    public NewMetricActionStipHolder(View view, Context context, NewStoryElementClickListener storyElementClickListener) {
        super(view);
        this.storyElementClickListener = storyElementClickListener;
        this.context = context;
        animation = AnimationUtils.loadAnimation(context, R.anim.scale);

        // These calls run right after super returns, so the three layouts must already be bound by
        // then. Touch only drives the animation; clicks arrive through the binding class.
        lnrLytOne.setOnTouchListener(this);
        lnrLytTwo.setOnTouchListener(this);
        lnrLytThree.setOnTouchListener(this);
    }

    /**
     * Row layout for this holder; it must contain every id the binding class requires.
     */
    public static int getMainLayout() {
        return R.layout.new_row_metric_action;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // The three counts start hidden, so a null model, or one without a StoryBean, leaves them
        // hidden.
        txtVwLeft.setVisibility(View.GONE);
        txtVwRight.setVisibility(View.GONE);
        txtVwCenter.setVisibility(View.GONE);

        // A model of another type throws ClassCastException here; a null model casts fine and is
        // stopped by the check below.
        NewMetricActionModel newMetricActionModel = (NewMetricActionModel) baseFeedModel;
        if (newMetricActionModel != null && newMetricActionModel.storyBean != null) {
            StoryBean storyBean = newMetricActionModel.storyBean;

            // These are reset on every bind, so a missing value leaves them null.
            currentUserType = storyBean.postedBy != null ? storyBean.postedBy.currentUserType : null;

            postCode = storyBean.postCode;

            if (storyBean.likeCount > 0) {
                txtVwLeft.setVisibility(View.VISIBLE);
                txtVwLeft.setText(String.valueOf(storyBean.likeCount));
                txtVwLeft.setTag(storyBean);
            } else {
                // keep the slot's space when other metrics are shown
                if (storyBean.commentCount > 0 || storyBean.sharedCount > 0 || storyBean.views > 0)
                    txtVwLeft.setVisibility(View.INVISIBLE);
                else txtVwLeft.setVisibility(View.GONE);
            }

            // With 10 views and 2 comments this builds "10", a space, the views plural form for
            // 10, and a trailing bullet because a comment or share count follows.
            if (storyBean.views > 0) {
                StringBuilder stringBuilderShare = new StringBuilder();
                stringBuilderShare.append(storyBean.views).append(" ").append(context.getResources().getQuantityString(R.plurals.views, storyBean.views));
                if (storyBean.sharedCount > 0 || storyBean.commentCount > 0)
                    stringBuilderShare.append(" \u2022 ");
                txtViews.setVisibility(View.VISIBLE);
                txtViews.setGravity(Gravity.END);
                txtViews.setText(stringBuilderShare);
                txtViews.setTag(storyBean);
            } else {
                txtViews.setVisibility(View.GONE);
            }

            if (storyBean.commentCount > 0) {
                StringBuilder stringBuilderShare = new StringBuilder();
                // The number counts comments plus replies, and the plural form is picked from the
                // same total. With 3 comments and 2 replies it shows 5 with the form for 5.
                stringBuilderShare.append(storyBean.commentCount + storyBean.replyCount).append(" ").append(context.getResources().getQuantityString(R.plurals.comments, storyBean.commentCount + storyBean.replyCount));
                // The bullet is added only when a share count follows; with 0 shares the comment
                // text ends without a separator.
                if (storyBean.sharedCount > 0)
                    stringBuilderShare.append(" \u2022 ");
                txtVwCenter.setVisibility(View.VISIBLE);
                txtVwCenter.setGravity(Gravity.END);
                txtVwCenter.setText(stringBuilderShare);
                txtVwCenter.setTag(storyBean);
            } else {
                txtVwCenter.setVisibility(View.GONE);
            }

            // The share text never gets a bullet, and txtVwRight gets no tag because its click
            // handler uses only postCode and currentUserType.
            if (storyBean.sharedCount > 0) {
                StringBuilder stringBuilderShare = new StringBuilder();
                stringBuilderShare.append(storyBean.sharedCount).append(" ").append(context.getResources().getQuantityString(R.plurals.shares, storyBean.sharedCount));
                txtVwRight.setVisibility(View.VISIBLE);
                txtVwRight.setText(stringBuilderShare);
            } else {
                txtVwRight.setVisibility(View.GONE);
            }

            // The like state is written onto the bean itself, so the shared model now carries
            // LIKED or LIKE. SPL tints the filled icon valderix_red; REG tints the outline
            // darkest_grey.
            if (storyBean.alreadyLiked) {
                storyBean.actionIconURL = "LIKED";
                lnrLytOne.setTag(storyBean);
                setDrawableBasedOnType(imgVwOne, "LIKED", "SPL");
            } else {
                storyBean.actionIconURL = "LIKE";
                lnrLytOne.setTag(storyBean);
                setDrawableBasedOnType(imgVwOne, "LIKE", "REG");
            }

            // Each clickable element gets the same StoryBean, so its handler can recover it from
            // the clicked view.
            lnrLytTwo.setTag(storyBean);
            lnrLytThree.setTag(storyBean);
            imageVwMore.setTag(storyBean);
        }
    }

    /**
     * Chooses the icon from a case-insensitive action name and the tint from linkType. An empty
     * action hides the view. A non-empty action it does not recognise keeps the current drawable
     * and visibility but is still tinted. For example, ("LIKED", "SPL") shows the filled like icon
     * in red.
     */
    private void setDrawableBasedOnType(ImageView imageView, String actionIconURL, String linkType) {
        if (!TextUtils.isEmpty(actionIconURL)) {
            if (actionIconURL.equalsIgnoreCase("LIKE")){
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_post));
                imageView.setVisibility(View.VISIBLE);
            } else if (actionIconURL.equalsIgnoreCase("COMMENT")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_comment));
                imageView.setVisibility(View.VISIBLE);
            } else if (actionIconURL.equalsIgnoreCase("SHARE")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_post));
                imageView.setVisibility(View.VISIBLE);
            } else if (actionIconURL.equalsIgnoreCase("LIKED")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_liked_post_filled));
                imageView.setVisibility(View.VISIBLE);
            }

            // An empty linkType falls back to grey; a non-empty value other than REG or SPL leaves
            // the existing tint in place.
            if (!TextUtils.isEmpty(linkType)) {
                switch (linkType) {
                    case "REG":
                        imageView.setColorFilter(context.getResources().getColor(R.color.darkest_grey));
                        break;
                    case "SPL":
                        imageView.setColorFilter(context.getResources().getColor(R.color.valderix_red));
                        break;
                }
            } else {
                imageView.setColorFilter(context.getResources().getColor(R.color.darkest_grey));
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Each action handler overwrites actionIconURL with the action's name and clears clickURL. It
     * then passes the tagged bean, the stored post code and the current adapter position to the
     * listener. This layout sends LIKED.
     */
    public void onLnrLytOneClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "LIKED";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    public void onLnrLytTwoClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "COMMENT";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    public void onLnrLytThreeClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "SHARE";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    /**
     * Leaves the bean's fields untouched and passes the clicked view along with position, post
     * code and bean.
     */
    public void onImageVwMoreClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyElementClickListener.onMoreClicked(view, getAdapterPosition(), postCode, storyBean);
    }

    /**
     * Opens the list of users who liked the post only when a post code was bound and the postedBy
     * user type is non-empty and, in any letter case, not CME. Otherwise the tap does nothing.
     */
    public void onTxtVwLeftClicked(View view) {
        if (postCode != null && !TextUtils.isEmpty(currentUserType) && !currentUserType.equalsIgnoreCase("CME")) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "LIKE_USERS", false);
            if (intent != null)
                storyElementClickListener.moveToNextScreen(intent, false);
        }
    }

    /**
     * Sends COMMENT_COUNT, a different action name from the comment button's COMMENT.
     */
    public void onTxtVwCenterClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "COMMENT_COUNT";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    /**
     * Same guard as onTxtVwLeftClicked, but asks for the SHARE_USERS list.
     */
    public void onTxtVwRightClicked(View view) {
        if (postCode != null && !TextUtils.isEmpty(currentUserType) && !currentUserType.equalsIgnoreCase("CME")) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "SHARE_USERS", false);
            if (intent != null)
                storyElementClickListener.moveToNextScreen(intent, false);
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the layout's click listener still fires
     * after the press animation.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.lnrLyt_one) {
            animateViews(event, imgVwOne, txtVwOne);
        } else if (id == R.id.lnrLyt_two) {
            animateViews(event, imgVwTwo, txtVwTwo);
        } else if (id == R.id.lnrLyt_three) {
            animateViews(event, imgVwThree, txtVwThree);
        }
        return false;
    }

    /**
     * A press shrinks the icon to 80% and the label to 70% over 150 ms. Release or cancel scales
     * both back to full size, so a gesture that ends in cancel still restores them. Other actions,
     * such as MOVE, are ignored.
     */
    private void animateViews(MotionEvent event, ImageView imageView, CustomFontTextView textView) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150).setInterpolator(new AccelerateDecelerateInterpolator());
                textView.animate().scaleX(0.7f).scaleY(0.7f).setDuration(150).setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            case MotionEvent.ACTION_UP:
                imageView.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateDecelerateInterpolator());
                textView.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            case MotionEvent.ACTION_CANCEL:
                imageView.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateDecelerateInterpolator());
                textView.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateDecelerateInterpolator());
                break;
        }
    }
}
