package com.valderix.im4a.utils;

/**
 * Marker event for the customize action.
 */

public class EventCustomizeTapped {
}
