/*
 * Adapts QuestionDetailModule's agreeAnswer method to a Dagger Factory. On each get it pulls an
 * Executor and then a MainThread from their providers, hands both to the module and returns the
 * new AgreeAnswerInteractor. It throws if the module returned null. The static create method is a
 * shorthand for the constructor.
 */
package com.valderix.im4a.di.module;

import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_AgreeAnswerFactory implements Factory<AgreeAnswer> {
  private final QuestionDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public QuestionDetailModule_AgreeAnswerFactory(
      QuestionDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AgreeAnswer get() {
    // No instance is cached here, so two get calls give two separate interactors.
    AgreeAnswer provided =
        module.agreeAnswer(executorProvider.get(), mainThreadProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<AgreeAnswer> create(
      QuestionDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new QuestionDetailModule_AgreeAnswerFactory(
        module, executorProvider, mainThreadProvider);
  }
}
