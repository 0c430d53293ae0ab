/*
 * Empty spacer row: it only inflates its own layout, and loadDataIntoUi ignores the model. One
 * holder type therefore serves both the margin after the status row and the margin after each date
 * group.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;

import com.valderix.network.R;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;

public class PointsHistoryMarginHolder extends BasePointsHistoryHolder {
    public PointsHistoryMarginHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout(){
        return R.layout.row_margin_points_histoy;
    }

    @Override
    public void loadDataIntoUi(BasePointsHistoryModel pointsHistoryModel) {
        //no operation
    }
}
