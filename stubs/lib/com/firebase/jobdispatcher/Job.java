// Stand-in for firebase-jobdispatcher's Job (not served here).
package com.firebase.jobdispatcher;

public class Job {
    final Class<? extends JobService> service;
    final String tag;
    final int lifetime;
    final boolean recurring, replaceCurrent;
    final Trigger trigger;

    Job(Builder b) {
        service = b.service;
        tag = b.tag;
        lifetime = b.lifetime;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
        trigger = b.trigger;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private boolean recurring, replaceCurrent;
        private Trigger trigger = Trigger.executionWindow(0, 0);

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            // Validates nothing in this stub, unlike the library's builder, which throws on an
            // invalid job; here only mustSchedule checks, and only for nulls.
            return new Job(this);
        }
    }
}
