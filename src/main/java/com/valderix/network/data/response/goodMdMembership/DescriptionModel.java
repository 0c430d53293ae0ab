/*
 * A membership item with two strings, tittle and description, that reports type code 684.
 */
package com.valderix.network.data.response.goodMdMembership;

public class DescriptionModel extends BaseGoodMdMembershipModel {
    public String tittle;
    public String description;

    @Override
    public int getType() {
        return 684;
    }
}
