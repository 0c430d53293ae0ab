/*
 * Shows one points entry as a row with the remark text and the point amount. The adapter takes the
 * layout from getMainLayout and passes the row's model to loadDataIntoUi.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;

import butterknife.BindView;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.data.response.pointsHistory.PointsHistoryDataModel;

public class PointsHistoryDataHolder extends BasePointsHistoryHolder {
    @BindView(R.id.txtVw_description)
    CustomFontTextView txtVwDescription;
    @BindView(R.id.txtVw_points)
    CustomFontTextView txtVwPoints;

    public PointsHistoryDataHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_points_history_data;
    }

    @Override
    public void loadDataIntoUi(BasePointsHistoryModel pointsHistoryModel) {
        // The cast relies on the adapter routing only data-row models here; a missing pointsBean
        // returns early and leaves the row's earlier text as it was.
        PointsHistoryDataModel model = (PointsHistoryDataModel) pointsHistoryModel;
        if (model == null || model.pointsBean == null) {
            return;
        }
        txtVwDescription.setText(model.pointsBean.remarks);
        // The amount is shown as plain text through String.valueOf.
        txtVwPoints.setText(String.valueOf(model.pointsBean.points));
    }
}
