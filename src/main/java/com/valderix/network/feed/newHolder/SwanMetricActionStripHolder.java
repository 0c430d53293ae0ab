/*
 * Binds one feed row that shows a story's like, comment and share counts above up to three
 * call-to-action buttons, and reports taps on those buttons to a listener. loadDataIntoUi stores
 * the story, its post code and its liked flag in fields, fills the three count labels, then hands
 * each of the first three CTAs to setUpButton. setUpButton tags the button row with its CTA and
 * styles it by type. A tap reads the CTA back from the row's tag, marks the stored story through
 * setActionUrlByType and passes both to onSwanActionStripClickListener, so a row must be bound
 * before it can be tapped.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SwanMediaActionStripModel;

public class SwanMetricActionStripHolder extends NewBaseFeedHolder {

    @BindView(R.id.txtVw_left)
    CustomFontTextView txtVwLeft;
    @BindView(R.id.txtVw_center)
    CustomFontTextView txtVwCenter;
    @BindView(R.id.txtVw_right)
    CustomFontTextView txtVwRight;
    @BindView(R.id.imgVw_one)
    ImageView imgVwOne;
    @BindView(R.id.txtVw_one)
    CustomFontTextView txtVwOne;
    @BindView(R.id.imgVw_two)
    ImageView imgVwTwo;
    @BindView(R.id.txtVw_two)
    CustomFontTextView txtVwTwo;
    @BindView(R.id.imgVw_three)
    ImageView imgVwThree;
    @BindView(R.id.txtVw_three)
    CustomFontTextView txtVwThree;
    @BindView(R.id.imageVw_more)
    ImageView imageVwMore;
    @BindView(R.id.lnrLyt_one)
    LinearLayout lnrLytOne;
    @BindView(R.id.lnrLyt_two)
    LinearLayout lnrLytTwo;
    @BindView(R.id.lnrLyt_three)
    LinearLayout lnrLytThree;
    @BindView(R.id.layout_cta)
    LinearLayout layoutCta;

    private Context context;
    /**
     * Story from the latest bind; the click handlers write action markers into this same object
     * before passing it on.
     */
    private StoryBean storyBean;
    private onSwanActionStripClickListener onSwanActionStripClickListener;
    /**
     * Read by setUpButton to pick the LIKE icon and colours, so it must be set before the buttons
     * are built.
     */
    private boolean isPostLiked = false;
    private String postCode;

    /**
     * The context resolves strings, colours and drawables on every bind, and the listener receives
     * every CTA tap; both are kept for the holder's lifetime.
     */
    public SwanMetricActionStripHolder(View itemView, Context context, onSwanActionStripClickListener listener) {
        super(itemView);
        this.context = context;
        this.onSwanActionStripClickListener = listener;
    }

    public static int getMainLayout() {
        return R.layout.new_row_metric_action;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        if (baseFeedModel != null) {
            // The cast assumes only a SwanMediaActionStripModel is bound to this layout; any other
            // model type throws ClassCastException here.
            SwanMediaActionStripModel stripModel = (SwanMediaActionStripModel) baseFeedModel;

            StoryBean model = stripModel.storyBean;
            storyBean = model;
            postCode = model.postCode;
            isPostLiked = model.alreadyLiked;
            // The overflow image is hidden on every bind, whatever the model holds.
            imageVwMore.setVisibility(View.GONE);

            // Left label: the like count when it is positive. Otherwise INVISIBLE keeps its space
            // while comments or shares are still shown, so those stay in place, and GONE removes
            // it when all three counts are zero. For example, 0 likes and 2 comments hide the
            // number but keep the slot.
            if (model.likeCount > 0) {
                txtVwLeft.setVisibility(View.VISIBLE);
                txtVwLeft.setText(String.valueOf(model.likeCount));
            } else if (model.commentCount > 0 || model.sharedCount > 0) {
                txtVwLeft.setVisibility(View.INVISIBLE);
            } else {
                txtVwLeft.setVisibility(View.GONE);
            }

            if (model.commentCount > 0) {
                final StringBuilder stringBuilderShare = new StringBuilder();
                // The number shown is comments plus replies, and the plural is picked by the same
                // total. For example, 4 comments and 3 replies show 7 with the plural chosen for 7.
                stringBuilderShare.append((model.commentCount + model.replyCount));
                stringBuilderShare.append(" ");
                stringBuilderShare.append(context.getResources().getQuantityString(R.plurals.comments, model.commentCount + model.replyCount));
                txtVwCenter.setVisibility(View.VISIBLE);
                txtVwCenter.setGravity(Gravity.END);
                txtVwCenter.setText(stringBuilderShare);
            } else {
                txtVwCenter.setVisibility(View.GONE);
            }

            if (model.sharedCount > 0) {
                final StringBuilder stringBuilderShare = new StringBuilder();
                // The bullet separator goes in front only when the comment label is also visible.
                // For example, 2 comments and 5 shares show the comment text, then " • 5 "
                // followed by the shares plural.
                if (model.commentCount > 0 && model.sharedCount > 0) {
                    stringBuilderShare.append(" \u2022 ");
                }
                stringBuilderShare.append(model.sharedCount);
                stringBuilderShare.append(" ");
                stringBuilderShare.append(context.getResources().getQuantityString(R.plurals.shares, model.sharedCount));
                txtVwRight.setVisibility(View.VISIBLE);
                txtVwRight.setText(stringBuilderShare);
            } else {
                txtVwRight.setVisibility(View.GONE);
            }

            // All three slots are hidden first, so a recycled row that had three CTAs keeps no
            // stale buttons when the new story has fewer; setUpButton then reveals only the slots
            // it fills.
            lnrLytOne.setVisibility(View.GONE);
            lnrLytTwo.setVisibility(View.GONE);
            lnrLytThree.setVisibility(View.GONE);
            if (model.swanContentBean != null && model.swanContentBean.ctas != null && model.swanContentBean.ctas.size() > 0) {
                layoutCta.setVisibility(View.VISIBLE);

                // Caps the slots at three. Five CTAs fill slots one to three and the rest are
                // ignored; two CTAs fill slots one and two and leave three hidden.
                int size = model.swanContentBean.ctas.size() >= 3 ? 3 : model.swanContentBean.ctas.size();

                for (int i = 0; i < size; i++) {
                    NewSwanContentResponse.SwanContentBean.CtasBean ctasBean = model.swanContentBean.ctas.get(i);
                    switch (i) {
                        case 0:
                            setUpButton(lnrLytOne, txtVwOne, imgVwOne, ctasBean);
                            break;
                        case 1:
                            setUpButton(lnrLytTwo, txtVwTwo, imgVwTwo, ctasBean);
                            break;
                        case 2:
                            setUpButton(lnrLytThree, txtVwThree, imgVwThree, ctasBean);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // With no CTA list, or an empty one, the whole button area is removed.
                layoutCta.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The layoutCta parameter is the slot's own row and shadows the field of the same name.
     * Storing the CTA as that row's tag is what lets the click handlers recover it later.
     */
    private void setUpButton(LinearLayout layoutCta, CustomFontTextView customFontTextView, ImageView imageView, NewSwanContentResponse.SwanContentBean.CtasBean ctasBean) {
        layoutCta.setVisibility(View.VISIBLE);
        layoutCta.setTag(ctasBean);
        customFontTextView.setText(ctasBean.ctaText);
        imageView.setVisibility(View.VISIBLE);
        // The colour filter and text colour are reset before the type switch, so a recycled slot
        // that showed a liked LIKE button does not carry its red tint onto another type.
        imageView.clearColorFilter();
        customFontTextView.setTextColor(context.getResources().getColor(R.color.darkest_grey));

        // The type must be non-null, because a switch on a null String throws
        // NullPointerException. An unknown type keeps the text but hides the icon.
        switch (ctasBean.type) {
            case "COMMENT":
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_comment));
                break;
            case "SHARE":
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_post));
                break;
            case "LIKE":
                // isPostLiked comes from the model's alreadyLiked in loadDataIntoUi. It picks the
                // filled icon with red tint and text for a liked post, and the grey outline
                // otherwise.
                if (isPostLiked) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_liked_post_filled));
                    imageView.setColorFilter(context.getResources().getColor(R.color.valderix_red));
                    customFontTextView.setTextColor(context.getResources().getColor(R.color.valderix_red));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_post));
                    imageView.setColorFilter(context.getResources().getColor(R.color.darkest_grey));
                    customFontTextView.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                }
                break;
            case "API":
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_know_more1));
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.lnrLyt_one)
    public void onLnrLytOneClicked(View view) {
        // The tag is the CTA that setUpButton stored for this slot, so the handler relies on the
        // slot having been filled; the other two handlers do the same for their own slots.
        NewSwanContentResponse.SwanContentBean.CtasBean ctasBean = (NewSwanContentResponse.SwanContentBean.CtasBean) view.getTag();
        setActionUrlByType(ctasBean, txtVwOne, imgVwOne);
        // The listener gets the story already marked by setActionUrlByType, plus the holder's
        // adapter position at the time of the tap.
        onSwanActionStripClickListener.onSwanActionCtaClick(storyBean, ctasBean, postCode, getAdapterPosition());
    }

    @OnClick(R.id.lnrLyt_two)
    public void onLnrLytTwoClicked(View view) {
        NewSwanContentResponse.SwanContentBean.CtasBean ctasBean = (NewSwanContentResponse.SwanContentBean.CtasBean) view.getTag();
        setActionUrlByType(ctasBean, txtVwTwo, imgVwTwo);
        onSwanActionStripClickListener.onSwanActionCtaClick(storyBean, ctasBean, postCode, getAdapterPosition());
    }

    @OnClick(R.id.lnrLyt_three)
    public void onLnrLytThreeClicked(View view) {
        NewSwanContentResponse.SwanContentBean.CtasBean ctasBean = (NewSwanContentResponse.SwanContentBean.CtasBean) view.getTag();
        setActionUrlByType(ctasBean, txtVwThree, imgVwThree);
        onSwanActionStripClickListener.onSwanActionCtaClick(storyBean, ctasBean, postCode, getAdapterPosition());
    }

    /**
     * Writes a marker for the CTA type into the stored story's actionIconURL and clears its
     * clickURL, so the listener can tell the chosen action from the story alone; LIKE is written
     * as "LIKED". Types outside the four cases leave the story unchanged.
     */
    private void setActionUrlByType(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, CustomFontTextView customFontTextView, ImageView imageView) {
        switch (ctasBean.type) {
            case "LIKE":
                storyBean.actionIconURL = "LIKED";
                storyBean.clickURL = null;
                break;
            case "COMMENT":
                storyBean.actionIconURL = "COMMENT";
                storyBean.clickURL = null;
                break;
            case "SHARE":
                storyBean.actionIconURL = "SHARE";
                storyBean.clickURL = null;
                break;
            case "API":
                storyBean.actionIconURL = "API";
                storyBean.clickURL = null;
                break;
        }
    }

    /**
     * A single callback serves all three CTA slots; it passes the CTA, story, post code and
     * position, but not which slot was tapped.
     */
    public interface onSwanActionStripClickListener {
        void onSwanActionCtaClick(StoryBean storyBean, NewSwanContentResponse.SwanContentBean.CtasBean ctaBean, String postCode, int pos);
    }
}
