/*
 * Shows a feed post's body text as a strip. The text is cut to 250 characters with a tappable "
 * ...Continue Reading" suffix, unless the post is NEWS or the reader has already expanded it.
 * Tapping the suffix either opens the post through onContentStripClickListener when the model asks
 * for post detail, or swaps in the full text in place and records that in txtVwBodyExpanded. The
 * post code, type and detail flag saved at each bind let the click handlers, including onBodyClick
 * from the view binding, act on the post now shown. Side dividers appear only for shared posts.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewContentStripModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.utils.HtmlUtils;

public class NewContentStripHolder extends NewBaseFeedHolder {
    BaselineGridTextView txtVwBody;
    View vWLeftDivider;
    View vwRightDivider;
    /**
     * Stays true across rebinds of the same postCode, so an expanded body stays expanded when its
     * row comes back; it is reset when a different post is bound.
     */
    private Boolean txtVwBodyExpanded = false;
    private Context context;
    private int eightDp;
    private int fourDp;
    private String postCode;
    private String postType;
    private boolean shouldGoToPostDetail;
    private onContentStripClickListener onContentStripClickListener;
    public NewContentStripHolder(View itemView, Context context, onContentStripClickListener onContentStripClickListener) {
        super(itemView);
        this.onContentStripClickListener = onContentStripClickListener;
        this.context = context;
        this.eightDp = RavenUtils.dipToPix(context.getResources(), 8.0F);
        this.fourDp = RavenUtils.dipToPix(context.getResources(), 4.0F);
    }

    public static int getMainLayout() {
        return R.layout.row_text_content_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // Only non-static feeds get LinkMovementMethod, which is what lets the suffix span and
        // body links take taps.
        if (!staticFeed) {
            txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Everything starts hidden so a recycled row shows nothing of the previous post when the
        // model or its story is null.
        txtVwBody.setVisibility(View.GONE);
        vWLeftDivider.setVisibility(View.GONE);
        vwRightDivider.setVisibility(View.GONE);
        NewContentStripModel newContentStripModel = (NewContentStripModel) baseFeedModel;
        if (newContentStripModel != null && newContentStripModel.storyBean != null) {
            StoryBean storyBean = newContentStripModel.storyBean;
            shouldGoToPostDetail = newContentStripModel.shouldGoToPostDetail;
            // The comparison must come before postCode is overwritten; TextUtils.equals counts two
            // nulls as equal.
            if (!TextUtils.equals(this.postCode, storyBean.postCode)) txtVwBodyExpanded = false;
            this.postCode = storyBean.postCode;
            this.postType = storyBean.postType;
            if (storyBean.richText != null && !TextUtils.isEmpty(storyBean.richText)) {
                txtVwBody.setVisibility(View.VISIBLE);
                // Example: a 600-character non-NEWS body that is not yet expanded shows its first
                // 250 characters plus the suffix, while a NEWS post always shows in full.
                if ((!txtVwBodyExpanded && !"NEWS".equalsIgnoreCase(storyBean.postType))) {
                    if (HtmlUtils.isHtml(storyBean.richText)) {
                        // HTML is parsed before trimming, so the 250-character limit counts
                        // rendered characters, not markup.
                        txtVwBody.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, storyBean.richText), 250));
                    } else txtVwBody.setText(getTrimmedBodyText(storyBean.richText, 250));
                } else {
                    if (HtmlUtils.isHtml(storyBean.richText)) {
                        txtVwBody.setText(HtmlUtils.parseHtml(context, storyBean.richText));
                    } else {
                        txtVwBody.setText(storyBean.richText);
                    }
                }
                txtVwBody.setPadding(eightDp, 0, eightDp, fourDp);
            } else txtVwBody.setVisibility(View.GONE);
            if (newContentStripModel.isSharedPost) {
                vWLeftDivider.setVisibility(View.VISIBLE);
                vwRightDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns inputText unchanged when it is null or at most trimLength long. Otherwise it returns
     * the first trimLength characters plus the 20-character suffix, with both spans covering only
     * the suffix. Example: trimLength 250 gives a 270-character string with the spans on 250 to
     * 270.
     */
    private CharSequence getTrimmedBodyText(CharSequence inputText, int trimLength) {
        if (inputText != null && inputText.length() > trimLength) {
            CharSequence text = inputText.subSequence(0, trimLength);
            final CharSequence fulltext = inputText;
            SpannableString ss = new SpannableString(text + " ...Continue Reading");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // The fields are read at click time, so the handler follows the latest bind
                    // rather than the one that built the span.
                    if (shouldGoToPostDetail) {
                        onContentStripClickListener.onContentClick(postCode, postType);
                    } else {
                        txtVwBodyExpanded = true;
                        // fulltext is the original CharSequence, so spans from parsed HTML remain
                        // in the expanded text.
                        txtVwBody.setText(fulltext);
                    }
                    txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.light_grey));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, trimLength, trimLength + " ...Continue Reading".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_grey)), trimLength, trimLength + " ...Continue Reading".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else return inputText;
    }

    /**
     * Wired to body taps by NewContentStripHolder_ViewBinding. It does nothing until a bind has
     * set both postCode and postType with shouldGoToPostDetail true.
     */
    public void onBodyClick() {
        if (postCode != null && postType != null && shouldGoToPostDetail) {

            onContentStripClickListener.onContentClick(postCode, postType);
        }
    }

    public interface onContentStripClickListener {
        void onContentClick(String code, String postType);
    }
}
