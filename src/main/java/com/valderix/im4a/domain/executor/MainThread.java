/*
 * Abstraction the interactors use to hand a result-delivering Runnable to another thread.
 */
package com.valderix.im4a.domain.executor;

public interface MainThread {
    void post(final Runnable runnable);
}
