/*
 * Feed item holding the easyComments string list, a post code and a strip flag; getType returns a
 * fixed code.
 */
package com.valderix.network.data.response.newFeed;

import java.util.ArrayList;

public class EasyCommentsModel extends NewBaseFeedModel {
    public ArrayList<String> easyComments;
    public String postCode;
    public boolean hasViewMoreCommentStrip;

    public EasyCommentsModel() {
    }

    @Override
    public int getType() {
        return 627;
    }
}
