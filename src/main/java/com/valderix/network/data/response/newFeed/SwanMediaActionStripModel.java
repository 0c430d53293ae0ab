/*
 * Feed row model carrying one StoryBean; getType returns code 178, which differs from the other
 * feed models here.
 */
package com.valderix.network.data.response.newFeed;

public class SwanMediaActionStripModel extends NewBaseFeedModel{
    public StoryBean storyBean;

    @Override
    public int getType() {
        return 178;
    }
}
