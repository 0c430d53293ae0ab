/*
 * Feed item holding an intro string; getType returns a fixed code.
 */
package com.valderix.network.data.response.newFeed;

public class AboutModel extends NewBaseFeedModel {
    public String intro;

    public AboutModel() {
    }



    public int getType() {
        return 576;
    }
}
