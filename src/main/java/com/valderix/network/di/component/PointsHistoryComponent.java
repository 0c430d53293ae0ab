/*
 * Declares a component that injects members into a PointsHistoryActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.pointsHistory.PointsHistoryActivity;

public interface PointsHistoryComponent {
    void inject(PointsHistoryActivity pointsHistoryActivity);
}
