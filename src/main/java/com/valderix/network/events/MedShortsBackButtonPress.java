/*
 * Event object carrying one flag for whether back was pressed.
 */
package com.valderix.network.events;

public class MedShortsBackButtonPress {
    public boolean isBackPressed;

    public MedShortsBackButtonPress(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }
}
