/*
 * Supplies a CalendarAppointment to Dagger by taking an ApiController, Executor, MainThread and
 * DBAdapter from their providers and passing them to the module's calendarAppointment method. The
 * constructor and create only store the module and providers, so no dependency is resolved until
 * get is called. Each get call asks every provider again, so whether instances are shared depends
 * on how those providers are scoped. A null result from the module method is rejected rather than
 * passed on.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpcomingAppointmentModule_CalendarAppointmentFactory
        implements Factory<CalendarAppointment> {
    /**
     * The module instance whose calendarAppointment method builds the result; the four providers
     * below feed its parameters.
     */
    private final UpcomingAppointmentModule module;

    private final Provider<ApiController> apiControllerProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<MainThread> mainThreadProvider;

    private final Provider<DBAdapter> dbAdapterProvider;

    public UpcomingAppointmentModule_CalendarAppointmentFactory(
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
    public CalendarAppointment get() {
        // Provider values are fetched in the module method's parameter order, one get per provider
        // on each call.
        CalendarAppointment result =
                module.calendarAppointment(
                        apiControllerProvider.get(),
                        executorProvider.get(),
                        mainThreadProvider.get(),
                        dbAdapterProvider.get());
        // Throws a NullPointerException with this message if the module returned null, so
        // consumers of the binding can rely on a non-null instance.
        Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as a Factory.
     */
    public static Factory<CalendarAppointment> create(
            UpcomingAppointmentModule module,
            Provider<ApiController> apiControllerProvider,
            Provider<Executor> executorProvider,
            Provider<MainThread> mainThreadProvider,
            Provider<DBAdapter> dbAdapterProvider) {
        return new UpcomingAppointmentModule_CalendarAppointmentFactory(
                module,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider);
    }
}
