/*
 * Holds one points entry from GetPointsHistoryResponse as a points-history item; getType returns
 * 553, distinct from the codes of the date, margin and status items.
 */
package com.valderix.network.data.response.pointsHistory;

import com.valderix.network.data.response.GetPointsHistoryResponse;

public class PointsHistoryDataModel extends BasePointsHistoryModel {

    public GetPointsHistoryResponse.PointSummaryBean.PointsBean pointsBean;

    @Override
    public int getType() {
        return 553;
    }
}
