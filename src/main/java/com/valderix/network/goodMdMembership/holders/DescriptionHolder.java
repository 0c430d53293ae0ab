/*
 * Renders a description row: loadDataIntoUi converts the model's HTML description to styled text
 * in which every link becomes a clickable span. Tapping a link logs an analytics event chosen by
 * the page title, then opens the URL in a browser.
 */
package com.valderix.network.goodMdMembership.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.FontCache;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.DescriptionModel;

public class DescriptionHolder extends BaseGoodMdMembershipHolder {
    private Context context;
    CustomFontTextView txtVwDescription;

    public DescriptionHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_membership_description;
    }

    @Override
    public void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel) {
        DescriptionModel model = (DescriptionModel) membershipModel;

        if (model != null) {
            // Without LinkMovementMethod, taps on the text are not dispatched to
            // ClickableSpan.onClick.
            txtVwDescription.setMovementMethod(LinkMovementMethod.getInstance());
            txtVwDescription.setText(parseHtmlAndSendEvent(context, model.description, model.tittle));
        }
    }

    /**
     * Returns null or empty html unchanged; page is the model title and is read only when a link
     * is tapped.
     */
    private CharSequence parseHtmlAndSendEvent(final Context context, String html, final String page) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }

        // HTML collapses raw newlines, so each one becomes <br> to keep the line breaks; the cast
        // requires fromHtml to return a SpannableStringBuilder.
        SpannableStringBuilder text = (SpannableStringBuilder) Html.fromHtml(html.replace("\n", "<br>"));
        if (!TextUtils.isEmpty(text)) {
            // Strips trailing newline characters one by one, so parsed text ending in two newlines
            // loses both and the row has no blank lines at the bottom.
            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text = text.delete(text.length() - 1, text.length());
            }
        }
        URLSpan[] urls = text.getSpans(0, text.length(), URLSpan.class);

        for (URLSpan span : urls) {
            final URLSpan urlSpan = span;

            // Start and end are read before removeSpan, because a removed span no longer reports
            // its range.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);

            text.removeSpan(span);

            ClickableSpan clickableSpan = new ClickableSpan() {

                public void onClick(View widget) {

                    try {
                        String url = urlSpan.getURL();
                        // Redemption is tested first, so a title containing both words logs only
                        // the catalogue event; other titles log nothing but still open the link.
                        if (page.contains("Redemption")) {
                            ImRegister.getAppInstance().sendLocalyticsEvent("GoodMD Product Catalogue Click", null);
                        } else if (page.contains("works")) {
                            ImRegister.getAppInstance().sendLocalyticsEvent("GoodMD How it works Click", null);
                        }

                        // open the url in a browser
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);


                    } catch (Exception e) {
                        // A null page or no app able to view the URL makes the block throw; the
                        // stack trace is printed and the tap does nothing.
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Links are underlined, in the medium font and the valderix_red color.
                    ds.setUnderlineText(true);
                    ds.setTypeface(FontCache.get("fonts/Roboto-Medium.ttf", context));
                    ds.setColor(context.getResources().getColor(R.color.valderix_red));
                }
            };

            // Exclusive on both ends, so text later inserted at either edge does not join the
            // link.
            text.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return text;
    }
}
