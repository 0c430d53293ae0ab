// Stand-in for the WebEngage analytics SDK (not served here): it keeps in memory what the app reports
// (the user, events, screens, push registration and received messages) instead of sending it.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();
    private final Analytics analytics = new Analytics();
    public String registrationId;
    public final List<Map<String, String>> received = new ArrayList<>();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String id) {
        registrationId = id;
    }

    /**
     * No notification is shown for this data, as the real SDK does for its own push messages; the
     * map is only appended to received.
     */
    public void receive(Map<String, String> data) {
        received.add(data);
    }

    public static class User {
        public String userId;
        public final Map<String, Object> attributes = new HashMap<>();

        public void login(String id) {
            userId = id;
        }

        public void setEmail(String email) {
            attributes.put("email", email);
        }

        public void setFirstName(String name) {
            attributes.put("first_name", name);
        }

        public void setAttribute(String key, String value) {
            attributes.put(key, value);
        }

        public void setAttribute(String key, int value) {
            attributes.put(key, value);
        }
    }

    public static class Analytics {
        public final List<String> events = new ArrayList<>();
        public final List<Map<String, String>> eventAttributes = new ArrayList<>();
        public final List<String> screens = new ArrayList<>();

        public void track(String eventName, Map<String, String> attributes) {
            events.add(eventName);
            eventAttributes.add(attributes);
        }

        public void screenNavigated(String screenName) {
            screens.add(screenName);
        }
    }
}
