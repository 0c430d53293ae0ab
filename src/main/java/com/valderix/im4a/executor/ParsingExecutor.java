package com.valderix.im4a.executor;

import com.valderix.im4a.manager.ParsingManager;

/**
 * Parses a server response off the main thread and hands the result (null when it could not be
 * parsed) to the callback on the main thread.
 */
public class ParsingExecutor<T> {

    public interface ParsingCallback<T> {
        void onParsingCompleted(T result);
    }

    public <R extends T> void execute(final Class<R> type, final String response, final ParsingCallback<R> callback) {
        final DefaultExecutorSupplier supplier = DefaultExecutorSupplier.getInstance();
        supplier.forBackgroundTasks().execute(() -> {
            final R result = ParsingManager.doParsing(type, response);
            supplier.forMainThreadTasks().execute(() -> callback.onParsingCompleted(result));
        });
    }
}
