/*
 * Feed row holding a picture URL, header text and initials, all set by the constructor; getType
 * returns 0x322, decimal 802.
 */
package com.valderix.network.data.response.newFeed;

public class NewFeedComposerModel extends NewBaseFeedModel {

    public String picURL;

    public String headerText;

    public String initials;

    public NewFeedComposerModel(String picURL, String headerText, String initials) {
        this.picURL = picURL;
        this.headerText = headerText;
        this.initials = initials;
    }

    @Override
    public int getType() {
        return 0x322;
    }

}
