/*
 * Declares one callback, onBackPressFromMedShorts, for implementers of this back-press event.
 */
package com.valderix.network.news;

public interface OnMedShortsBackPress {
    public void onBackPressFromMedShorts();
}
