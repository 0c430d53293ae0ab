/*
 * Dagger factory that returns a new ParsingExecutor from every get; create casts the single enum
 * instance to any type parameter.
 */
package com.valderix.jsonparser;

import dagger.internal.Factory;

public enum ParsingExecutor_Factory implements Factory<ParsingExecutor> {
  INSTANCE;

  @SuppressWarnings("unchecked")
  @Override public ParsingExecutor get() {
    return new ParsingExecutor();
  }

  public static <T> Factory<ParsingExecutor<T>> create() {
    return (Factory<ParsingExecutor<T>>) (Factory) INSTANCE;
  }
}
