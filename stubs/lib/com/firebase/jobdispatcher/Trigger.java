// Stand-in for firebase-jobdispatcher's Trigger (not served here): an execution window in seconds.
package com.firebase.jobdispatcher;

public class Trigger {
    final int windowStart, windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart)
            throw new IllegalArgumentException("bad execution window");
        return new Trigger(windowStart, windowEnd);
    }
}
