package com.valderix.im4a.widget.button;

/**
 * Marker interface for animated buttons.
 */
public interface AnimatedButton {
}
