/*
 * Carries one boolean refresh flag, fixed once by the constructor.
 */
package com.valderix.events;

public class EventOnVideoRescheduleCallback {
    private boolean shouldRefresh;

    public EventOnVideoRescheduleCallback(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
