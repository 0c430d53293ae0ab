/*
 * Cubic easing curves for Android animators: easeIn is t³, easeOut is (t−1)³+1, and easeInOut
 * joins both halves; at t=0.5 they give 0.125, 0.875 and 0.5, running from 0 at t=0 to 1 at t=1.
 */
package com.valderix.im4a.utils;

import android.animation.TimeInterpolator;

abstract class Cubic {
    public final static TimeInterpolator easeIn = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return 1*(t/=1)*t*t + 0;
        }
    };

    public final static TimeInterpolator easeOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            return 1*((t=t/1-1)*t*t + 1) + 0;
        }
    };

    public final static TimeInterpolator easeInOut = new TimeInterpolator() {
        public float getInterpolation(float t) {
            if ((t/=0.5f) < 1) return 1*0.5f*t*t*t + 0;
            return 1*0.5f*((t-=2)*t*t + 2) + 0;
        }
    };
}
