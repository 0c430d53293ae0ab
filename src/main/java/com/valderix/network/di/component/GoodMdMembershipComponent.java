/*
 * Declares a component that injects members into a GoodMdMembershipActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;

public interface GoodMdMembershipComponent {

    void inject(GoodMdMembershipActivity goodMdMembershipActivity);
}
