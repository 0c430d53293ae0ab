/*
 * Hands each interactor to a fixed pool of three threads made in the constructor, so at most three
 * run at once and any further ones wait in the queue.
 */
package com.valderix.im4a.domain.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Runs each interactor's run() on a background thread pool.
 */
public class ThreadExecutor implements Executor {

    private final ExecutorService threadPoolExecutor;

    @Inject
    public ThreadExecutor() {
        threadPoolExecutor = Executors.newFixedThreadPool(3);
    }

    @Override
    public void run(final Interactor interactor) {
        threadPoolExecutor.execute(interactor::run);
    }
}
