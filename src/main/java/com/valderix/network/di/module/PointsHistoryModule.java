/*
 * Builds the points-history presenter and the use case it depends on, using the executor,
 * main-thread handle and network interface the caller passes in. The GetPointsHistory returned by
 * getPointsHistory is the value the presenter method expects as its second argument. Each method
 * makes a new object per call and keeps no state.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPointsHistory;
import com.valderix.network.domain.interactor.GetPointsHistoryInteractor;
import com.valderix.network.pointsHistory.PointsHistory;
import com.valderix.network.pointsHistory.PointsHistoryPresenter;

public class PointsHistoryModule {

    PointsHistory.Presenter presenter(Context context,
                                      GetPointsHistory getPointsHistory) {
        return new PointsHistoryPresenter(context, getPointsHistory);
    }

    GetPointsHistory getPointsHistory(Executor executor,
                                      MainThread mainThread,
                                      NetworkRegisterInterface networkRegisterInterface) {
        return new GetPointsHistoryInteractor(executor, mainThread, networkRegisterInterface);
    }

}
