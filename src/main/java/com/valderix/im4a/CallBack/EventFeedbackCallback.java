/*
 * Feedback event with public mutable fields: a rated flag and a screen name, which the
 * one-argument constructor leaves null.
 */
package com.valderix.im4a.CallBack;

public class EventFeedbackCallback {

    public boolean isRated;
    public String feebBackScreen;

    public EventFeedbackCallback(boolean isRated, String feebBackScreen) {
        this.isRated = isRated;
        this.feebBackScreen = feebBackScreen;
    }

    public EventFeedbackCallback(boolean isRated) {
        this.isRated = isRated;
    }

}
