/*
 * Feed row holding only the webinar title text; getType returns code 878.
 */
package com.valderix.network.data.response.newFeed;

public class WebinarTittleModel extends NewBaseFeedModel {
    public String webinarTitle;

    @Override
    public int getType() {
        return 878;
    }
}
