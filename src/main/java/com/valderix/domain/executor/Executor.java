package com.valderix.domain.executor;

/**
 * This executor is responsible of running interactors. An interactor is a single command we
 * execute out of the presentation layer. These executions will be capable of being executed
 * in a separated thread so that the UI thread will never be blocked.
 */
public interface Executor {

  /**
   * Method that will be called to request an {@link Interactor} to be executed in a background
   * thread.
   *
   * @param interactor The {@link Interactor} to execute. Cannot be null.
   */
  void run(final Interactor interactor);
}
