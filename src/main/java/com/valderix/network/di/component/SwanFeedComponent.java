/*
 * Declares one entry point, inject, taking the SwanFeedActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.swanFeed.SwanFeedActivity;

public interface SwanFeedComponent {
    void inject(SwanFeedActivity activity);
}
