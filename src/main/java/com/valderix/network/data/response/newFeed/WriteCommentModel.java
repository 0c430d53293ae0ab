/*
 * Feed row for writing a comment on a post. It holds postCode, the draft text as a CharSequence,
 * which can carry styled text as well as a String, an attached MediaSRO and UI flags. getType
 * returns code 55.
 */
package com.valderix.network.data.response.newFeed;

import com.valderix.im4a.object.MediaSRO;

public class WriteCommentModel extends NewBaseFeedModel {


    public String postCode;
    public CharSequence commentText;
    public MediaSRO mediaSRO;
    public boolean hasViewMoreCommentStrip;
    /**
     * Both flags start false until something sets them.
     */
    public boolean isSendingComment = false;
    public boolean hasEasyComments = false;

    @Override
    public int getType() {
        return 55;
    }
}
