/*
 * Shows a feed row's HTML intro, collapsed to its first 300 rendered characters plus a grey
 * "...Continue Reading" suffix, and switches between that and the full text on each onAboutClick
 * call. loadDataIntoUi stores the model that onAboutClick reads, so it must run first, and every
 * rebind returns the row to the collapsed state.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.AboutModel;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class AboutHolder extends NewBaseFeedHolder {

    CustomFontTextView txtVwAbout;

    /**
     * Counts characters of the text rendered by Html.fromHtml, not of the raw HTML markup.
     */
    private int trimLength = 300;
    private boolean isDescriptionExpanded = false;
    private AboutModel model;
    private Context context;

    public AboutHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_about;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        model = (AboutModel) baseFeedModel;
        if (model != null) {
            if (!TextUtils.isEmpty(model.intro)) {
                txtVwAbout.setVisibility(View.VISIBLE);
                txtVwAbout.setText(getTrimmedBodyText(Html.fromHtml(model.intro)));
                // Resetting here stops a reused holder from keeping the expanded state of the item
                // it showed before.
                isDescriptionExpanded = false;
                // Lets tapping links inside the rendered HTML open them.
                txtVwAbout.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                txtVwAbout.setVisibility(View.GONE);
            }
        }
    }

    public void onAboutClick() {
        // An empty intro makes a tap do nothing.
        if (!TextUtils.isEmpty(model.intro)) {
            if (isDescriptionExpanded) {
                txtVwAbout.setText(getTrimmedBodyText(Html.fromHtml(model.intro)));
                isDescriptionExpanded = false;
            } else {
                txtVwAbout.setText(Html.fromHtml(model.intro));
                isDescriptionExpanded = true;
            }
        }
    }

    private CharSequence getTrimmedBodyText(CharSequence inputText) {

        // For a 450-character intro, the first 300 characters are kept and the suffix is appended.
        // Text of 300 characters or fewer, or null, comes back unchanged.
        if (inputText != null && inputText.length() > trimLength) {
            CharSequence text = inputText.subSequence(0, trimLength);
            CharSequence ellipseText = Html.fromHtml("<font color=#9E9E9E>  ...Continue Reading</font>");
            return TextUtils.concat(text, ellipseText);
        }
        return inputText;
    }
}
