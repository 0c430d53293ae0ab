/*
 * Feed row that draws a thin divider whose horizontal inset depends on the model. loadDataIntoUi
 * reads NewDummyDividerModel.isInternal, sets 16dp left and right margins for internal dividers or
 * none otherwise, and then reapplies the layout params.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewDummyDividerModel;

public class NewFeedDummyDividerHolder extends NewBaseFeedHolder {

    @BindView(R.id.vW_divider)
    View vWDivider;

    private int sixteenDp;

    public NewFeedDummyDividerHolder(View itemView, Context context) {
        super(itemView);
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
    }

    public static int getMainLayout() {
        return R.layout.row_feed_dummy_divider;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        NewDummyDividerModel dummyDividerModel = (NewDummyDividerModel) baseFeedModel;
        // The cast requires the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vWDivider.getLayoutParams();
        if(dummyDividerModel.isInternal){
            layoutParams.setMargins(sixteenDp, 0 , sixteenDp, 0);
        }else {
            // Setting zero explicitly removes margins left over from an earlier bind of the same
            // view.
            layoutParams.setMargins(0, 0 , 0, 0);
        }
        vWDivider.setLayoutParams(layoutParams);
    }
}
