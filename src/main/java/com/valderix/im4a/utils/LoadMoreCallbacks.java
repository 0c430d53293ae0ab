/*
 * Callback invoked when more items should be loaded.
 */
package com.valderix.im4a.utils;

public interface LoadMoreCallbacks {
    void onLoadMore();
}
