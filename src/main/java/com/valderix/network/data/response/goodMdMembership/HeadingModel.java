/*
 * A membership item that holds heading text and reports type code 946.
 */
package com.valderix.network.data.response.goodMdMembership;

public class HeadingModel extends BaseGoodMdMembershipModel {
    public String heading;

    @Override
    public int getType() {
        return 946;
    }
}
