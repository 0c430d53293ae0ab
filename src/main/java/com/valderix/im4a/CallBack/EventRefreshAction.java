/*
 * Event carrying one flag, set at construction, that says whether receivers should refresh.
 */
package com.valderix.im4a.CallBack;

public class EventRefreshAction {

    private boolean shouldRefresh;

    public EventRefreshAction(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public boolean isShouldRefresh() {
        return shouldRefresh;
    }
}
