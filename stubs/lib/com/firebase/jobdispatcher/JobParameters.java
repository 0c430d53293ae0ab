// Stand-in for firebase-jobdispatcher's JobParameters (not served here).
package com.firebase.jobdispatcher;

public class JobParameters {
    private final String tag;

    public JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
