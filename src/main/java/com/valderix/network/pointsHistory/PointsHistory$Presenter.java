package com.valderix.network.pointsHistory;

import com.valderix.network.BasePresenter;

/**
 * Presenter for the points history screen; start() runs the fetch once a view has been taken.
 */
interface Presenter extends BasePresenter<PointsHistory.View> {
    void start();
}
