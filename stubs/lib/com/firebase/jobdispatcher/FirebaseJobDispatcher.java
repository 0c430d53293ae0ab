// Stand-in for firebase-jobdispatcher (not served here): hands jobs to its driver.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        // Only nulls are rejected here; the library validates jobs more fully.
        if (job.service == null || job.tag == null || job.trigger == null)
            throw new IllegalArgumentException("a job needs a service, a tag and a trigger");
        driver.schedule(job);
    }

    public void cancelAll() {
        driver.cancelAll();
    }
}
