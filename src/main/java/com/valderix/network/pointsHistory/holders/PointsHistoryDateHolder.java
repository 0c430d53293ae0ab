/*
 * Shows a date header row. The adapter takes the layout from getMainLayout and passes a date model
 * to loadDataIntoUi.
 */
package com.valderix.network.pointsHistory.holders;

import android.text.format.DateUtils;
import android.view.View;

import butterknife.BindView;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.data.response.pointsHistory.PointsHistoryDateModel;

public class PointsHistoryDateHolder extends BasePointsHistoryHolder {
    @BindView(R.id.txtVw_date)
    CustomFontTextView txtVwDate;

    public PointsHistoryDateHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_points_hostory_date;
    }

    @Override
    public void loadDataIntoUi(BasePointsHistoryModel pointsHistoryModel) {
        PointsHistoryDateModel model = (PointsHistoryDateModel) pointsHistoryModel;
        if (model == null) {
            return;
        }

        // getRelativeTimeSpanString reads the date as milliseconds since the epoch and renders it
        // relative to now, such as "2 days ago", so the same value reads differently as time
        // passes.
        txtVwDate.setText(DateUtils.getRelativeTimeSpanString(model.date));
    }
}
