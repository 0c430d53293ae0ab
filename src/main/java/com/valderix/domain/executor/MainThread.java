package com.valderix.domain.executor;

/**
 * This interface represents a main thread in which the interactor will be running.
 * This is usually the UI thread or main thread of the application and is provided
 * to take away any Android dependency from the Domain layer.
 *
 */
public interface MainThread {
  /**
   * Interactors route every callback invocation through this method.
   */
  void post(final Runnable runnable);
}
