// Stand-in for firebase-jobdispatcher's Play-services driver (not served here). There are no Play
// services on this host: a job is run on the main looper at the end of its execution window, by
// starting its JobService with the job's tag, and again every window while it is recurring.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> SCHEDULED = new HashMap<>();
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(final Job job) {
        synchronized (SCHEDULED) {
            Runnable old = SCHEDULED.get(job.tag);
            if (old != null) {
                if (!job.replaceCurrent)
                    return;
                HANDLER.removeCallbacks(old);
            }
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    context.startService(new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag));
                    synchronized (SCHEDULED) {
                        if (job.recurring)
                            HANDLER.postDelayed(this, job.trigger.windowEnd * 1000L);
                        else
                            SCHEDULED.remove(job.tag);
                    }
                }
            };
            SCHEDULED.put(job.tag, run);
            HANDLER.postDelayed(run, job.trigger.windowEnd * 1000L);
        }
    }

    @Override
    public void cancelAll() {
        synchronized (SCHEDULED) {
            for (Runnable r : SCHEDULED.values())
                HANDLER.removeCallbacks(r);
            SCHEDULED.clear();
        }
    }
}
