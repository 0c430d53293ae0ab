/*
 * Quadratic easing curves: easeIn is t², easeOut is t(2−t), and easeInOut joins both halves, each
 * running from 0 at t=0 to 1 at t=1; at t=0.5, easeIn gives 0.25 and easeOut gives 0.75.
 */
package com.valderix.im4a.utils;

import android.animation.TimeInterpolator;

abstract class Quad {
    public final static TimeInterpolator easeIn = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return 1*(t/=1)*t + 0;
        }
    };

    public final static TimeInterpolator easeOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return -1*(t/=1)*(t-2) + 0;
        }
    };

    public final static TimeInterpolator easeInOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            if ((t/=0.5f) < 1) return 0.5f*1*t*t + 0;
            return -0.5f*((--t)*(t-2) - 1) + 0;
        }
    };
}
