/*
 * Feed row with a story and a shared-post flag that defaults to false; getType returns 0x124,
 * decimal 292.
 */
package com.valderix.network.data.response.newFeed;

public class NewMediaStripModel extends NewBaseFeedModel {

    public StoryBean storyBean;

    public boolean isSharedPost = false;

    @Override
    public int getType() {
        return 0x124;
    }

}
