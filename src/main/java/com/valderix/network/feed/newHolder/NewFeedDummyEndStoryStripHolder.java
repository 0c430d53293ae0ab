/*
 * Feed row that only inflates row_dummy_end_story_empty_strip; binding any model leaves the view
 * unchanged.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class NewFeedDummyEndStoryStripHolder extends NewBaseFeedHolder {

    public NewFeedDummyEndStoryStripHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_dummy_end_story_empty_strip;
    }

    /**
     * There is no per-item data to show, so nothing changes.
     */
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // nothing to do here
    }
}
