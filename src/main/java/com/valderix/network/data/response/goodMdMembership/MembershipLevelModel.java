/*
 * A membership item holding level entries from the membership config response. The list has no
 * initial value, so it is null until assigned. Its type code is 954.
 */
package com.valderix.network.data.response.goodMdMembership;

import com.valderix.im4a.object.GetMembershipConfigResponse;

import java.util.ArrayList;

public class MembershipLevelModel extends BaseGoodMdMembershipModel {
    public ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean> levels;

    @Override
    public int getType() {
        return 954;
    }
}
