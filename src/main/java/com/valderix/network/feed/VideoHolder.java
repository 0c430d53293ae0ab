package com.valderix.network.feed;

/**
 * A list row that can play a video: the list starts the row that is fully on screen and stops
 * the others.
 */
public interface VideoHolder {
    void playMedia();

    void stopMedia();
}
