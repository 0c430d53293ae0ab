/*
 * Base class for membership items, where each subclass reports a type code.
 */
package com.valderix.network.data.response.goodMdMembership;

public abstract class BaseGoodMdMembershipModel {
    public abstract int getType();
}
