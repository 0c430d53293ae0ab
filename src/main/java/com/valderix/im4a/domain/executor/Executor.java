package com.valderix.im4a.domain.executor;

/**
 * This executor is responsible for running {@link Interactor} implementations.
 */
public interface Executor {

    /**
     * This should execute the interactor.
     * @param interactor The interactor to run.
     */
    void run(final Interactor interactor);
}
