/*
 * Feed row that acts as a coloured spacer: on each bind it casts the model to NewDummySpaceModel
 * and paints the whole row with that model's colour.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.view.View;

import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewDummySpaceModel;

public class NewFeedDummySpaceHolder extends NewBaseFeedHolder {
    private final Context context;

    public NewFeedDummySpaceHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_feed_dummy_space;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        NewDummySpaceModel dummySpaceModel = (NewDummySpaceModel) baseFeedModel;
        // The model's color is a colour resource id resolved through the stored context, not a raw
        // ARGB value.
        itemView.setBackgroundColor(context.getResources().getColor(dummySpaceModel.color));

    }
}
