/*
 * Quartic easing curves: easeIn is t⁴, easeOut is 1−(t−1)⁴, and easeInOut joins both halves; at
 * t=0.5 they give 0.0625, 0.9375 and 0.5, running from 0 at t=0 to 1 at t=1.
 */
package com.valderix.im4a.utils;

import android.animation.TimeInterpolator;

abstract class Quart {
    public final static TimeInterpolator easeIn = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return 1*(t/=1)*t*t*t + 0;
        }
    };

    public final static TimeInterpolator easeOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return -1 * ((t=t/1-1)*t*t*t - 1) + 0;
        }
    };

    public final static TimeInterpolator easeInOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            if ((t/=0.5f) < 1) return 0.5f*1*t*t*t*t + 0;
            return -0.5f * ((t-=2)*t*t*t - 2) + 0;
        }
    };
}
