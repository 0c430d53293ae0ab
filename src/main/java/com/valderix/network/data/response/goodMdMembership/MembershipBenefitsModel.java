/*
 * A membership item holding MembershipBenefitsHolder.BenefitsModel entries. The list starts out
 * empty rather than null, and the type code is 511.
 */
package com.valderix.network.data.response.goodMdMembership;

import com.valderix.network.goodMdMembership.holders.MembershipBenefitsHolder;

import java.util.ArrayList;

public class MembershipBenefitsModel extends BaseGoodMdMembershipModel {
    public ArrayList<MembershipBenefitsHolder.BenefitsModel> benefits = new ArrayList<>();

    @Override
    public int getType() {
        return 511;
    }
}
