/*
 * Picks a fixed int id from keywords found in a deeplink's path segments, and falls back to 1003
 * when nothing matches or the link cannot be parsed.
 */
package com.valderix.utils;

import java.util.List;

import okhttp3.HttpUrl;

public abstract class DeeplinkUtils {

    // Maps a deeplink to the id of the home screen tab that should be opened.
    public static int findHomeScreenFragmentIdFromDeeplink(String deepLinkUrl) {
        deepLinkUrl = deepLinkUrl.startsWith("valderix:") ? deepLinkUrl.replace("valderix:", "https:") : deepLinkUrl;
        HttpUrl url = HttpUrl.parse(deepLinkUrl);
        if (url == null) {
            return 1003;
        }
        List<String> dataSegments = url.pathSegments();
        // Checks run in this order and the first hit wins, so a path holding both enquiry and
        // calendar gives 1002; calendar and manage share 1005.
        if (dataSegments.contains("private-conversations")) {
            return 1001;
        } else if (dataSegments.contains("enquiry")) {
            return 1002;
        } else if (dataSegments.contains("calendar")) {
            return 1005;
        } else if (dataSegments.contains("patient")) {
            return 1007;
        } else if (dataSegments.contains("d2d")) {
            return 1009;
        } else if (dataSegments.contains("manage")) {
            return 1005;
        }
        return 1003;
    }
}
