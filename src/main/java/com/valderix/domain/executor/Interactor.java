package com.valderix.domain.executor;

/**
 * An Interactor represents an use case. This interface ideally should have a method called
 * {@link #run()} where the implementation of this interface will be in charge of executing the
 * business logic of the use case it represents wherever it is needed.
 */
public interface Interactor {

  /**
   * This is the main method that starts an interactor. It will make sure to always run in a
   * background thread in order to avoid UI blocking.
   */
  void run();
}
