/*
 * Shows a tip's rich HTML content inside a WebView row. The constructor binds the WebView and
 * turns off its app cache. loadDataIntoUi wraps the given fragment in a head with a style block
 * and loads the result. That block sets a font from the app assets, the link colour and body
 * spacing, and caps images at the view width.
 */
package com.valderix.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import com.valderix.R;

public class TipDetailWebViewHolder extends RecyclerView.ViewHolder {

    WebView webVw_tipDetail;

    public static int getMainLayout() {
        return R.layout.row_tip_detail_webview;
    }

    public TipDetailWebViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        webVw_tipDetail.getSettings().setAppCacheEnabled(false);

    }

    /* This method loads the data in to Viewholder Items */
    public void loadDataIntoUi(String richContent) {

        // Opens head and body but not an html element; richContent is inserted verbatim between
        // this prefix and the closing tags below.
        String head = "<head>\n" +
                "    <style>\n" +
                "    @font-face {\n" +
                "            font-family: 'Roboto-Light';\n" +
                "            src: url('file:///android_asset/fonts/Roboto-Light.ttf');\n" +
                "    }\n" +
                "    \n" +
                "    a       {color:#C82506; text-decoration:none}\n" +
                "    body    {font-family: 'Roboto-Light', serif; font-size: 16px; padding: 0 8px; line-height: 2.0; letter-spacing: .01em; color: #DE000000; display: block; padding: 0 8px; vertical-align: top}" +
                "img{max-width:100%}\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>";

        String pas = "</body></html>";

        // Setting final html data
        String finalRichContent = head + richContent + pas;
        webVw_tipDetail.getSettings().setDefaultTextEncodingName("utf-8");
        // UTF-8 is given both here and in the default text encoding set just above, so non-ASCII
        // text in richContent is decoded the same way by either path.
        webVw_tipDetail.loadDataWithBaseURL(null, finalRichContent, "text/html", "UTF-8", null);
    }
}
