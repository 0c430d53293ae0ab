// Stand-in for firebase-jobdispatcher (not served here): what runs the scheduled jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);

    void cancelAll();
}
