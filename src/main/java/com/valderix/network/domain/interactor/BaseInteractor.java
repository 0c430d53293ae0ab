package com.valderix.network.domain.interactor;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.Interactor;
import com.valderix.im4a.domain.executor.MainThread;

/**
 * Base of the network interactors: the executor runs run() off the main thread, and results go
 * back through mainThread.
 */
public abstract class BaseInteractor implements Interactor {
    protected final Executor executor;
    protected final MainThread mainThread;

    public BaseInteractor(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }
}
