package com.valderix.im4a.widget.button;

/**
 * Marker interface for buttons with text customizable in code.
 */
public interface CustomizableByCodeWithText extends CustomizableByCode {
}
