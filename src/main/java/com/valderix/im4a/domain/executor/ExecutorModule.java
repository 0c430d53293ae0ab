/*
 * Dagger module binding Executor to ThreadExecutor and MainThread to MainThreadImpl, each returned
 * exactly as injected.
 */
package com.valderix.im4a.domain.executor;

import dagger.Module;
import dagger.Provides;

@Module
public final class ExecutorModule {

    @Provides
    Executor provideExecutor(ThreadExecutor threadExecutor) {
        return threadExecutor;
    }

    @Provides
    MainThread provideMainThread(MainThreadImpl mainThread) {
        return mainThread;
    }
}
