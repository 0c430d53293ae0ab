/*
 * Supplies GetQuizData by calling QuizModule.providesRavenStorage with an Executor, a MainThread
 * and a NetworkRegisterInterface taken from their providers at call time. That method returns a
 * new GetQuizDataInteractor each time, so this factory never hands out the same instance twice.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetQuizData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_ProvidesRavenStorageFactory implements Factory<GetQuizData> {
    private final QuizModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public QuizModule_ProvidesRavenStorageFactory(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetQuizData get() {
        // The local variable takes its name from the module method, but it holds a GetQuizData.
        // The providers are resolved in argument order.
        GetQuizData providesRavenStorage = this.module.providesRavenStorage(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // A null from the module method becomes a NullPointerException with this message.
        Preconditions.checkNotNull(providesRavenStorage, "Cannot return null from a non-@Nullable @Provides method");
        return providesRavenStorage;
    }

    public static Factory<GetQuizData> create(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new QuizModule_ProvidesRavenStorageFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
