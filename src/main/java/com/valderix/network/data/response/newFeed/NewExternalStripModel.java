/*
 * Feed row with a story and a shared-post flag; getType returns 0x2E2, decimal 738.
 */
package com.valderix.network.data.response.newFeed;

public class NewExternalStripModel extends NewBaseFeedModel {

    public StoryBean storyBean;

    public boolean isSharedPost = false;

    @Override
    public int getType() {
        return 0x2E2;
    }

}
