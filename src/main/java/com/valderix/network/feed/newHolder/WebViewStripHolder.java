/*
 * Renders a story's rich-text HTML fragment inside a WebView row. loadDataIntoUi wraps the
 * fragment in a fixed head that loads a font from the app's assets and styles links, body text and
 * images. It then loads the result as UTF-8 HTML with no base URL.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.WebViewStripModel;

public class WebViewStripHolder extends NewBaseFeedHolder {
    @BindView(R.id.webVw_strip)
    WebView webVw_strip;

    public WebViewStripHolder(View itemView) {
        super(itemView);
        // webVw_strip is used right after super returns, so the view must already be bound by
        // then; app caching is turned off once per holder.
        webVw_strip.getSettings().setAppCacheEnabled(false);
    }

    public static int getMainLayout() {
        return R.layout.row_webview_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        if (baseFeedModel == null) {
            return;
        }

        WebViewStripModel model = (WebViewStripModel) baseFeedModel;
        String richText = model.richText;
        // Empty or null rich text clears the earlier content and returns early.
        if (richText == null || richText.isEmpty()) {
            webVw_strip.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            return;
        }

        // The img max-width rule scales wide images down to the width of the view.
        String head = "<head>\n" +
                "    <style>\n" +
                "    @font-face {\n" +
                "            font-family: 'Roboto-Light';\n" +
                "            src: url('file:///android_asset/fonts/Roboto-Light.ttf');\n" +
                "    }\n" +
                "    \n" +
                "    a       {color:#C82506; text-decoration:none}\n" +
                "    body    {font-family: 'Roboto-Light', serif; font-size: 16px; padding: 0 8px; line-height: 2.0; letter-spacing: .01em; color: #000000; display: block; padding: 0 8px; vertical-align: top}img{max-width:100%}\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>";

        String tail = "</body></html>";
        String html = head;
        html += richText;
        html += tail;

        // The encoding is set on each bind before loading, matching the UTF-8 passed to
        // loadDataWithBaseURL.
        webVw_strip.getSettings().setDefaultTextEncodingName("utf-8");
        webVw_strip.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
