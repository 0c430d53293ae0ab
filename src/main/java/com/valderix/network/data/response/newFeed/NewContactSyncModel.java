/*
 * Feed row model with no data of its own; getType returns 981.
 */
package com.valderix.network.data.response.newFeed;

public class NewContactSyncModel extends NewBaseFeedModel {

    @Override
    public int getType() {
        return 981;
    }
}
