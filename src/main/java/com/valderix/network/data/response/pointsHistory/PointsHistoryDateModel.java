/*
 * Points-history item carrying only a long date value, with type code 554.
 */
package com.valderix.network.data.response.pointsHistory;

public class PointsHistoryDateModel extends BasePointsHistoryModel {

    public long date;

    @Override
    public int getType() {
        return 554;
    }
}
