/*
 * Points-history item with no data at all, so only its type code 556 distinguishes it.
 */
package com.valderix.network.data.response.pointsHistory;

public class PointsHistoryMarginModel extends BasePointsHistoryModel {

    @Override
    public int getType() {
        return 556;
    }
}
