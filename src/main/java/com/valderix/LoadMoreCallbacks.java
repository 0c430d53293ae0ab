package com.valderix;

/**
 * Single no-argument callback. Implementers decide what onLoadMore loads.
 */
public interface LoadMoreCallbacks {
    void onLoadMore();
}
