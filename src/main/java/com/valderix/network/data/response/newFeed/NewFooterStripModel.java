/*
 * Feed row bundling display text, styling, icons, codes and the related story. textSize is a boxed
 * Integer so it can be null; getType returns 0x332, decimal 818.
 */
package com.valderix.network.data.response.newFeed;

public class NewFooterStripModel extends NewBaseFeedModel {

    public CharSequence text;

    public String font;

    public int textColor;

    public Integer textSize;

    public boolean isDividerTop;

    public StoryBean storyBean;

    public String actionIconURL;

    public String iconUrl;

    public String postCode;

    public String currentUserType;

    @Override
    public int getType() {
        return 0x332;
    }

}
