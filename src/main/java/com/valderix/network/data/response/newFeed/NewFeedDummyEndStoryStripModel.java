/*
 * Feed row with no data of its own; getType returns 0x3c0, decimal 960.
 */
package com.valderix.network.data.response.newFeed;

public class NewFeedDummyEndStoryStripModel extends NewBaseFeedModel {

    @Override
    public int getType() {
        return 0x3c0;
    }

}
