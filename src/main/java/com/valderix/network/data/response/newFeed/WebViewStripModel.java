/*
 * Feed row carrying a piece of rich text and its postCode; getType returns code 25.
 */
package com.valderix.network.data.response.newFeed;

public class WebViewStripModel extends NewBaseFeedModel {
    public String richText;
    public String postCode;

    @Override
    public int getType() {
        return 25;
    }
}
