// Stand-in for the WebEngage SDK's configuration (not served here): holds what the app sets.
package com.webengage.sdk.android;

public class WebEngageConfig {
    public final String key;
    public final int smallIcon, largeIcon;
    public final boolean debug;

    WebEngageConfig(Builder b) {
        key = b.key;
        smallIcon = b.smallIcon;
        largeIcon = b.largeIcon;
        debug = b.debug;
    }

    public static class Builder {
        private String key;
        private int smallIcon, largeIcon;
        private boolean debug;

        public Builder setWebEngageKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setPushSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        public Builder setPushLargeIcon(int icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
