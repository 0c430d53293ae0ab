/*
 * Builds an UpcomingAppointment for Dagger by handing the current values of four providers
 * (ApiController, Executor, MainThread, DBAdapter) to the module's upcomingAppointment method.
 * Construction stores only references, so nothing is created until get runs. Every get call
 * queries each provider afresh, and whether the same instances come back depends on the providers'
 * own scoping. A null from the module causes a NullPointerException in get instead of reaching
 * callers.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.UpcomingAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpcomingAppointmentModule_UpcomingAppointmentFactory
        implements Factory<UpcomingAppointment> {
    /**
     * Module whose upcomingAppointment method does the actual construction; the stored providers
     * supply its four arguments.
     */
    private final UpcomingAppointmentModule module;

    private final Provider<ApiController> apiControllerProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<MainThread> mainThreadProvider;

    private final Provider<DBAdapter> dbAdapterProvider;

    public UpcomingAppointmentModule_UpcomingAppointmentFactory(
            UpcomingAppointmentModule module,
            Provider<ApiController> apiControllerProvider,
            Provider<Executor> executorProvider,
            Provider<MainThread> mainThreadProvider,
            Provider<DBAdapter> dbAdapterProvider) {
        this.module = module;
        this.apiControllerProvider = apiControllerProvider;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.dbAdapterProvider = dbAdapterProvider;
    }

    @Override
    public UpcomingAppointment get() {
        // Each call of get triggers one get on each of the four providers, in the order the module
        // method takes its arguments.
        UpcomingAppointment result =
                module.upcomingAppointment(
                        apiControllerProvider.get(),
                        executorProvider.get(),
                        mainThreadProvider.get(),
                        dbAdapterProvider.get());
        // Guards the non-null contract of the binding: a null from the module throws with this
        // message here rather than later at the point of use.
        Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Same as calling the constructor, but returns the Factory interface type.
     */
    public static Factory<UpcomingAppointment> create(
            UpcomingAppointmentModule module,
            Provider<ApiController> apiControllerProvider,
            Provider<Executor> executorProvider,
            Provider<MainThread> mainThreadProvider,
            Provider<DBAdapter> dbAdapterProvider) {
        return new UpcomingAppointmentModule_UpcomingAppointmentFactory(
                module,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider);
    }
}
