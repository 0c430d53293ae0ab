/*
 * Feed row for a webinar player, holding webinarUrl, webinarOn as a long and a support-library
 * FragmentManager reference; getType returns code 237.
 */
package com.valderix.network.data.response.newFeed;

import android.support.v4.app.FragmentManager;

public class WebinarPlayerModel extends NewBaseFeedModel {

    public String webinarUrl;
    public long webinarOn;
    public FragmentManager fragmentManager;

    @Override
    public int getType() {
        return 237;
    }
}
