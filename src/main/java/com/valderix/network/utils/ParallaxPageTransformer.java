/*
 * Gives ViewPager pages a parallax effect by sliding one child view, found by the id passed in,
 * against the page's own motion.
 */
package com.valderix.network.utils;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private final int id;
    private int border = 0;
    private float speed = 0.7f;

    public ParallaxPageTransformer(int viewAnimationId) {
        id = viewAnimationId;
    }

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
        View parallaxView = view.findViewById(this.id);

        // Only pages partly on screen (-1 < position < 1) are changed. At position 0.5, with a
        // 400-pixel-wide child and speed 0.7, the child shifts by -140 pixels. The scale stays 1
        // while border is 0.
        if (parallaxView != null && position > -1 && position < 1) {
            float width = parallaxView.getWidth();
            parallaxView.setTranslationX(-(position * width * speed));

            float sc = ((float) view.getWidth() - this.border) / (float) view.getWidth();

            if (position == 0) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            } else {
                view.setScaleX(sc);
                view.setScaleY(sc);
            }
        }
    }
}
