package com.valderix.events;

/**
 * Carries only the int data type given to the constructor.
 */
public class EventDataAvailableInApp {
    private int dataType;

    /**
     * @param dataType : The data type whose data is available now in the app
     */
    public EventDataAvailableInApp(int dataType) {
        this.dataType = dataType;
    }
}
