/*
 * Event object carrying one flag for whether media should play.
 */
package com.valderix.network.events;

public class NetworkPlayMediaCallback {
    public boolean shouldPlayMedia;

    public NetworkPlayMediaCallback(boolean shouldPlayMedia) {
        this.shouldPlayMedia = shouldPlayMedia;
    }
}
