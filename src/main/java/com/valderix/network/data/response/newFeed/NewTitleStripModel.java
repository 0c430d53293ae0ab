/*
 * Feed item carrying a story and reporting a fixed type code.
 */
package com.valderix.network.data.response.newFeed;

public class NewTitleStripModel extends NewBaseFeedModel {

    public StoryBean storyBean;

    @Override
    public int getType() {
        return 530;
    }
}
