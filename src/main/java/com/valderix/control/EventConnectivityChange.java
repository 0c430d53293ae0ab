/*
 * Event object carrying whether internet access is currently available.
 */
package com.valderix.control;

public class EventConnectivityChange {
    public boolean isInternetAvailable;

    public EventConnectivityChange(boolean isInternetAvailable)
    {
        this.isInternetAvailable = isInternetAvailable;
    }
}
