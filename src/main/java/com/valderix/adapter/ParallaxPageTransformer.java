/*
 * Gives ViewPager pages a parallax slide by moving one child view, found by the id passed in,
 * against the page's scroll, and scales pages that are not centred.
 */
package com.valderix.adapter;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {
    private final int id;
    private int border = 0;
    private float speed = 0.7f;

    public ParallaxPageTransformer(int id) {
        this.id = id;
    }

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {
        View text = view.findViewById(id);

        if (text == null) return;

        // Only pages partly on screen change; position 0.5 with a 400px child moves it by -140px,
        // and with border 0 the scale is (w-0)/w = 1.
        if (position > -1 && position < 1) {
            float width = text.getWidth();
            text.setTranslationX(-(position * width * speed));
            float sc = ((float) view.getWidth() - border) / view.getWidth();
            if (position == 0) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                view.setScaleX(sc);
                view.setScaleY(sc);
            }
        }
    }
}
