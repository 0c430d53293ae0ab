/*
 * Single-method callback for being told that an animation has ended.
 */
package com.valderix.im4a.widget.button;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
