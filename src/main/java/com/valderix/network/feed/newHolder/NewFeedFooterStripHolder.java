/*
 * Binds a footer-strip feed row: a call-to-action text and an optional left icon, styled from the
 * model, with taps on the text forwarded to the story element listener. loadDataIntoUi stores the
 * post code and user type and tags the text view with the model's StoryBean. onTxtVwTitleClicked
 * reads these back later, so a tap reports the data of the most recent bind. The paired view
 * binding must fill the view fields before the first bind.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewFooterStripModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;

public class NewFeedFooterStripHolder extends NewBaseFeedHolder {
    /**
     * Set by the view binding. It also carries the current StoryBean as its tag, which the click
     * handler reads.
     */
    CustomFontTextView txtVwCta;

    ImageView imageVwLeftCta;

    LinearLayout llParent;

    private String postCode = "";
    private Context context;
    private final NewStoryElementClickListener storyElementClickListener;
    /**
     * Padding sizes in pixels, converted once in the constructor from 16, 8 and 4 dp so that each
     * bind can reuse them.
     */
    private int sixteenDp, eightDp, fourDp;
    private String currentUserType;

    public NewFeedFooterStripHolder(View itemView, Context context, NewStoryElementClickListener storyElementClickListener) {
        super(itemView);
        this.context = context;
        this.storyElementClickListener = storyElementClickListener;
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        fourDp = RavenUtils.dipToPix(context.getResources(), 4);
    }

    public static int getMainLayout() {
        return R.layout.row_feed_footer_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean isStaticFeed) {

        NewFooterStripModel newFooterStripModel = (NewFooterStripModel) baseFeedModel;
        // A null postCode resets the value left from the previous bind, because this holder is
        // reused across rows.
        if (newFooterStripModel.postCode != null) {
            postCode = newFooterStripModel.postCode;
        } else {
            postCode = "";
        }
        // Copies the strip's action icon onto the StoryBean, so the bean passed to the listener on
        // click carries it. This changes the model's bean itself. A null value leaves the bean's
        // own icon as it was.
        if (newFooterStripModel.actionIconURL != null) {
            newFooterStripModel.storyBean.actionIconURL = newFooterStripModel.actionIconURL;
        }
        currentUserType = newFooterStripModel.currentUserType;
        // The tag is set even when the text is hidden, and onTxtVwTitleClicked gets its bean from
        // this tag.
        txtVwCta.setTag(newFooterStripModel.storyBean);
        if (newFooterStripModel.text != null) {
            txtVwCta.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes link spans in the text respond to taps. It is cleared again
            // below when the text is hidden, because the holder is reused.
            txtVwCta.setMovementMethod(LinkMovementMethod.getInstance());
            txtVwCta.setText(newFooterStripModel.text);
            // textColor is used as a color resource id. Zero or negative falls back to
            // valderix_red.
            if (newFooterStripModel.textColor > 0) {
                txtVwCta.setTextColor(context.getResources().getColor(newFooterStripModel.textColor));
            } else {
                txtVwCta.setTextColor(context.getResources().getColor(R.color.valderix_red));
            }
            // textSize is boxed, so the null check comes first to avoid unboxing null. Sizes of
            // zero or less fall back to 13, in the scaled-pixel unit that setTextSize(float) uses.
            if (newFooterStripModel.textSize != null && newFooterStripModel.textSize > 0) {
                txtVwCta.setTextSize(newFooterStripModel.textSize);
            } else {
                txtVwCta.setTextSize(13f);
            }
            // Only a font value of "bold", in any case, selects Roboto-Medium. Null or any other
            // value selects Roboto-Regular. Either font is loaded from the app assets on every
            // bind.
            if (newFooterStripModel.font != null && newFooterStripModel.font.equalsIgnoreCase("bold")) {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium" +
                        ".ttf");
                txtVwCta.setTypeface(font);
            } else {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto" +
                        "-Regular.ttf");
                txtVwCta.setTypeface(font);
            }
        } else {
            txtVwCta.setVisibility(View.GONE);
            txtVwCta.setMovementMethod(null);
        }

        // The null check comes before isEmpty. An icon name that getImageBasedOnIconType does not
        // know still shows the view, but with resource id 0.
        if (newFooterStripModel.iconUrl != null && !TextUtils.isEmpty(newFooterStripModel.iconUrl)) {
            imageVwLeftCta.setVisibility(View.VISIBLE);
            imageVwLeftCta.setImageResource(getImageBasedOnIconType(newFooterStripModel.iconUrl));
        } else {
            imageVwLeftCta.setVisibility(View.GONE);
        }

        // With a top divider the row gets a 1 dp top margin and 8 dp vertical text padding.
        // Without one it gets no margin and 4 dp padding. Both branches set every value, so a
        // reused row keeps nothing from an earlier bind.
        boolean isDivider = newFooterStripModel.isDividerTop;
        // The cast holds only while llParent sits directly in the RecyclerView. Any other parent's
        // params would throw ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llParent
                .getLayoutParams();
        if (isDivider) {
            layoutParams.topMargin = RavenUtils.dipToPix(llParent.getResources(), 1);
            txtVwCta.setPadding(sixteenDp, eightDp, sixteenDp, eightDp);
        } else {

            txtVwCta.setPadding(sixteenDp, fourDp, sixteenDp, fourDp);
            layoutParams.topMargin = RavenUtils.dipToPix(llParent.getResources(), 0);
        }
        // Setting the params again requests a layout pass, so the changed margin takes effect.
        llParent.setLayoutParams(layoutParams);
    }

    /**
     * Maps an icon name from the model to a drawable, ignoring case. Two names share
     * ic_doc_membership, and any other name returns 0.
     */
    private int getImageBasedOnIconType(String iconType) {
        if (iconType.equalsIgnoreCase("briefase")) {
            return R.drawable.ic_doc_clinic;
        } else if (iconType.equalsIgnoreCase("ly-doctor-icon")) {
            return R.drawable.ic_doc_membership;
        } else if (iconType.equalsIgnoreCase("md-school")) {
            return R.drawable.ic_doc_education;
        } else if (iconType.equalsIgnoreCase("shape")) {
            return R.drawable.ic_doc_membership;
        } else if (iconType.equalsIgnoreCase("rss")) {
            return R.drawable.ic_doc_followers;
        } else {
            return 0;
        }
    }

    /**
     * The view binding calls this on a debounced tap of the CTA text. Users whose type is CME, in
     * any case, get no action. Otherwise the tagged StoryBean, the stored post code and the
     * current adapter position go to the listener. A null tag or a null listener does nothing.
     */
    public void onTxtVwTitleClicked(View v) {
        StoryBean storyBean = (StoryBean) v.getTag();
        if (currentUserType != null && currentUserType.equalsIgnoreCase("CME")) {
            return;
        }
        if (storyBean != null) {
            if (storyElementClickListener != null) {
                storyElementClickListener.onElementClicked(storyBean, postCode,getAdapterPosition());
            }
        }
    }
}
