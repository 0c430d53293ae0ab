/*
 * Event wrapping a single scroll-state integer that is fixed when it is created.
 */
package com.valderix.im4a.CallBack;

public class EventScrollStateChanged {

    private int currentScrollState;

    public EventScrollStateChanged(int currentScrollState) {
        this.currentScrollState = currentScrollState;
    }
}
