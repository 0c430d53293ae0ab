/*
 * Adds the two callbacks on top of BaseView that show the current plan, SMS count and future
 * plans.
 */
package com.valderix.presenter;

import com.valderix.bo.UserSubscriptionSRO;

import java.util.List;

public interface SettingsView extends BaseView {
    void setSubscriptionData(UserSubscriptionSRO.CurrentPlan currentPlan, int availableSms);
    void setFutureSubscription(List<UserSubscriptionSRO.CurrentPlan> futurePlans);
}
