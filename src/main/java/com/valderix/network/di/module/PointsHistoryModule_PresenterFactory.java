/*
 * Supplies points-history presenters by calling the module's presenter method with a context and a
 * GetPointsHistory taken from two providers. Nothing is resolved at construction. Each get pulls
 * both dependencies again and returns whatever the module builds, which is a new
 * PointsHistoryPresenter per call.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetPointsHistory;
import com.valderix.network.pointsHistory.PointsHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsHistoryModule_PresenterFactory implements Factory<PointsHistory.Presenter> {
    private final PointsHistoryModule module;
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * May be backed by PointsHistoryModule_GetPointsHistoryFactory. In that case each presenter
     * gets its own interactor.
     */
    private final javax.inject.Provider<GetPointsHistory> getPointsHistoryProvider;

    public PointsHistoryModule_PresenterFactory(PointsHistoryModule module, javax.inject.Provider<Context> contextProvider,
                                                javax.inject.Provider<GetPointsHistory> getPointsHistoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getPointsHistoryProvider = getPointsHistoryProvider;
    }

    @Override
    public PointsHistory.Presenter get() {
        PointsHistory.Presenter provided = module.presenter(contextProvider.get(), getPointsHistoryProvider.get());
        // Rejects a null result from the module, so callers of get can rely on a non-null
        // presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public static Factory<PointsHistory.Presenter> create(PointsHistoryModule module, javax.inject.Provider<Context> contextProvider,
                                                          javax.inject.Provider<GetPointsHistory> getPointsHistoryProvider) {
        return new PointsHistoryModule_PresenterFactory(module, contextProvider, getPointsHistoryProvider);
    }
}
