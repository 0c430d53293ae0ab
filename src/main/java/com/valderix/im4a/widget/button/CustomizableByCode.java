package com.valderix.im4a.widget.button;

/**
 * Marker interface for buttons customizable in code.
 */
interface CustomizableByCode {
}
