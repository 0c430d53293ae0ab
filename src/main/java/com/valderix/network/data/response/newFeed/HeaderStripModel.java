/*
 * Feed item holding header text, isShowCta, storyType and postCode, with a fixed getType code.
 */
package com.valderix.network.data.response.newFeed;

public class HeaderStripModel extends NewBaseFeedModel {
    public String headerText;
    public boolean isShowCta;
    public String storyType;
    public String postCode;

    public HeaderStripModel() {
    }

    @Override
    public int getType() {
        return 226;
    }
}
