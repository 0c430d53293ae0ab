/*
 * Binds a header-strip feed row that has a title text and a "view all" text, and turns taps on
 * them into activity starts. The "view all" text appears only for NEWS stories. loadDataIntoUi
 * hides both texts, shows them again from the HeaderStripModel, and stores the model's post code
 * and story type. The two click handlers read those stored values to choose between the news feed
 * screen and the post detail screen.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.HeaderStripModel;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.news.NewsFeedActivity;
import com.valderix.network.utils.HtmlUtils;

public class NewFeedHeaderStripHolder extends NewBaseFeedHolder {
    CustomFontTextView txtVwTextOne;

    CustomFontTextView txtVwTextTwo;

    private final Context context;
    private String postCode;
    private String postType;

    public NewFeedHeaderStripHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

    }

    public static int getMainLayout() {
        return R.layout.row_feed_header_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean isStaticFeed) {

        // Static feeds get no movement method, so link spans in the title do not respond. Other
        // feeds make those links tappable.
        if (!isStaticFeed) {
            txtVwTextOne.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            txtVwTextOne.setMovementMethod(null);
        }

        // Both texts start hidden on each bind, so a reused row shows only what this model
        // supplies. A null model leaves both hidden.
        txtVwTextTwo.setVisibility(View.GONE);
        txtVwTextOne.setVisibility(View.GONE);
        HeaderStripModel headerStripModel = (HeaderStripModel) baseFeedModel;
        if (headerStripModel != null) {
            // Each bind replaces both values, so a recycled holder keeps nothing of the previous
            // row. The click handlers use these values.
            postCode = headerStripModel.postCode;
            postType = headerStripModel.storyType;
            if (headerStripModel.headerText != null && !headerStripModel.headerText.isEmpty()) {
                txtVwTextOne.setVisibility(View.VISIBLE);
                // HTML header text is parsed into styled text, and plain text is set unchanged.
                if (HtmlUtils.isHtml(headerStripModel.headerText)) {
                    txtVwTextOne.setText(HtmlUtils.parseHtml(context, headerStripModel.headerText));
                } else {
                    txtVwTextOne.setText(headerStripModel.headerText);
                }
            }
            if (headerStripModel.storyType != null &&
                    headerStripModel.storyType.equalsIgnoreCase("NEWS")) {
                txtVwTextTwo.setVisibility(View.VISIBLE);
                if (context != null) {
                    txtVwTextTwo.setText(context.getString(R.string.view_all));
                }

            } else {
                txtVwTextTwo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Title tap: NEWS, in any case, opens the news feed for the post code, and PYMK does nothing.
     * Any other type opens post detail. Nothing happens until a bind has set a non-null story
     * type.
     */
    public void onTxtVwTitleClicked(View view) {
        if (context != null && postType != null) {
            if (postType.equalsIgnoreCase("NEWS")) {
                Intent intent = NewsFeedActivity.getStartIntent(context, postCode);
                context.startActivity(intent);
            } else if (!postType.equalsIgnoreCase("PYMK")) {
                Intent intent = NewPostDetailActivity.getStartIntent(context, postCode,
                        "NEWS".equalsIgnoreCase(postType) ? 606 : 980, true);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A tap on the "view all" text opens the news feed only for NEWS stories, which are the only
     * type that shows this text.
     */
    public void onTxtVwCtaClicked(View view) {
        if (postType.equalsIgnoreCase("NEWS")) {
            Intent intent = NewsFeedActivity.getStartIntent(context, postCode);
            if (intent != null && context != null) {
                context.startActivity(intent);
            }
        }
    }
}
