package com.valderix.im4a.presenter;

import android.content.Intent;

/**
 * What every view offers presenters. Asynchronous callbacks should check isActive before touching
 * the view.
 */
public interface BaseView {
    /**
     * Starts a new activity/screen
     * @param intent Intent object for the activity
     * @param shouldFinish Whether the current activity should be finished
     */
    void moveToNextScreen(Intent intent, boolean shouldFinish);

    /**
     * Call this method before running actions on View components
     * @return Return the active state of the view
     */
    boolean isActive();
}
