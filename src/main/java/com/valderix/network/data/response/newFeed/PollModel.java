/*
 * Carries a poll post in the feed on top of NewBaseFeedModel: the poll data, the vote state, a
 * post code and a shared-post flag.
 */
package com.valderix.network.data.response.newFeed;

public class PollModel extends NewBaseFeedModel {
    public int voteCount;
    public PollIfoBean pollIfoBean;
    public boolean voted;
    public String postCode;
    public boolean isSharedPost = false;

    @Override
    public int getType() {
        return 605;
    }
}
