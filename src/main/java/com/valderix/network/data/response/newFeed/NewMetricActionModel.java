/*
 * Feed row holding one story; getType returns 0x122, decimal 290.
 */
package com.valderix.network.data.response.newFeed;

public class NewMetricActionModel extends NewBaseFeedModel {

    public StoryBean storyBean;

    @Override
    public int getType() {
        return 0x122;
    }

}
