// Stand-in for Crashlytics (not served here): keeps the breadcrumbs and exceptions the app logs in
// memory and writes them to the Android log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    public static final List<String> logs = new ArrayList<>();
    public static final List<Throwable> exceptions = new ArrayList<>();
    final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void log(String message) {
        logs.add(message);
        Log.d("Crashlytics", message);
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("Crashlytics", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
