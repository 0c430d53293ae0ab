/*
 * Feed row holding a story plus two flags, both false by default; getType returns 753.
 */
package com.valderix.network.data.response.newFeed;

public class NewContentStripModel extends NewBaseFeedModel {

    public boolean isSharedPost = false;

    public StoryBean storyBean;

    public boolean shouldGoToPostDetail = false;

    @Override
    public int getType() {
        return 753;
    }

}
