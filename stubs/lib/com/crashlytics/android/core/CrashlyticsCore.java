// Stand-in for Crashlytics' core settings (not served here).
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        /**
         * Only stored; no stub code reads it to turn reporting off.
         */
        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
