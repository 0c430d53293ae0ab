/*
 * A Dagger factory whose get() builds a new AnalyticsManager on each call, separate from the
 * instance held by getInstance().
 */
package com.valderix.analytics;

import dagger.internal.Factory;

public enum AnalyticsManager_Factory implements Factory<AnalyticsManager> {
    INSTANCE;

    public AnalyticsManager get() {
        return new AnalyticsManager();
    }

    public static Factory<AnalyticsManager> create() {
        return INSTANCE;
    }
}
