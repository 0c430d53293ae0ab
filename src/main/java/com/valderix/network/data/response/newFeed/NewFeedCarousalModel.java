/*
 * Feed row wrapping a list of stories supplied at construction; getType returns 0x30f, which is
 * 783.
 */
package com.valderix.network.data.response.newFeed;

import java.util.List;

public class NewFeedCarousalModel extends NewBaseFeedModel {

    public List<StoryBean> storiesList;

    public NewFeedCarousalModel(List<StoryBean> storiesList) {
        this.storiesList = storiesList;
    }

    @Override
    public int getType() {
        return 0x30f;
    }

}
