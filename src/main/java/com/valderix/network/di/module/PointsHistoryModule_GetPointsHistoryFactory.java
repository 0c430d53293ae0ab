package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPointsHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsHistoryModule_GetPointsHistoryFactory implements Factory<GetPointsHistory> {
    private final PointsHistoryModule module;
    /**
     * Providers are held instead of values, so each dependency is fetched lazily at get time, in
     * the order executor, main thread, network interface.
     */
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PointsHistoryModule_GetPointsHistoryFactory(PointsHistoryModule module, javax.inject.Provider<Executor> executorProvider,
                                                       javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetPointsHistory get() {
        GetPointsHistory provided = module.getPointsHistory(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Throws with this message if the module returned null, so get never hands null to its
        // caller. The module shown always returns a newly built interactor, so the check passes
        // there.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static equivalent of the constructor. It checks nothing, so a null module or provider only
     * shows up as a failure once get dereferences it.
     */
    public static Factory<GetPointsHistory> create(PointsHistoryModule module, javax.inject.Provider<Executor> executorProvider,
                                                   javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PointsHistoryModule_GetPointsHistoryFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
