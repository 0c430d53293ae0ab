/*
 * Supplies SendQuizAnswers by resolving an Executor, a MainThread and a NetworkRegisterInterface
 * from their providers and passing them to QuizModule.sendQuizAnswers. That method constructs a
 * new SendQuizAnswerInteractor per call, so each get() returns a fresh object. The factory has no
 * other state besides the module and the providers fixed at construction.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendQuizAnswers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_SendQuizAnswersFactory implements Factory<SendQuizAnswers> {
    private final QuizModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public QuizModule_SendQuizAnswersFactory(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public SendQuizAnswers get() {
        // The providers are asked once each, in the order Executor, MainThread,
        // NetworkRegisterInterface.
        SendQuizAnswers sendQuizAnswers = this.module.sendQuizAnswers(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // Rejects a null result from the module with a NullPointerException carrying this message.
        Preconditions.checkNotNull(sendQuizAnswers, "Cannot return null from a non-@Nullable @Provides method");
        return sendQuizAnswers;
    }

    public static Factory<SendQuizAnswers> create(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new QuizModule_SendQuizAnswersFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
