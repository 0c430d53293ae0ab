/*
 * Dagger module that binds the Executor and MainThread abstractions to ThreadExecutor and
 * MainThreadImpl, each scoped as a singleton within its component.
 */
package com.valderix.domain.executor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ExecutorModule {

  @Provides
  @Singleton
  Executor provideExecutor(ThreadExecutor threadExecutor) {
    return threadExecutor;
  }

  @Provides
  @Singleton
  MainThread provideMainThread(MainThreadImpl mainThread) {
    return mainThread;
  }
}
