package com.valderix.jsonparser;

/**
 * The parsing executor under this package's name: the same class as
 * {@link com.valderix.im4a.executor.ParsingExecutor}, including its nested ParsingCallback.
 */
public class ParsingExecutor<T> extends com.valderix.im4a.executor.ParsingExecutor<T> {
}
