/*
 * A membership item that wraps a GetUserMembershipSumaryResponse object and reports type code 943.
 */
package com.valderix.network.data.response.goodMdMembership;

import com.valderix.im4a.object.GetUserMembershipSumaryResponse;

public class UserMembershipStatusModel extends BaseGoodMdMembershipModel {
    public GetUserMembershipSumaryResponse userMembership;

    @Override
    public int getType() {
        return 943;
    }
}
