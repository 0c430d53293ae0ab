/*
 * Points-history item holding a GetUserMembershipSumaryResponse, with type code 242, distinct from
 * the other points-history codes.
 */
package com.valderix.network.data.response.pointsHistory;

import com.valderix.im4a.object.GetUserMembershipSumaryResponse;

public class PointsStatusModel extends BasePointsHistoryModel {

    public GetUserMembershipSumaryResponse userMembership;

    @Override
    public int getType() {
        return 242;
    }
}
