/*
 * Placeholder feed row that holds a ShimmerLayout and shows no story data.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import com.valderix.im4a.widget.ShimmerLayout;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class NewShimmerViewHolder extends NewBaseFeedHolder {

    ShimmerLayout shimmerFeed;

    public NewShimmerViewHolder(View view) {
        super(view);
    }

    /**
     * Ignores both arguments, so binding never changes this row.
     */
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

    }
}
