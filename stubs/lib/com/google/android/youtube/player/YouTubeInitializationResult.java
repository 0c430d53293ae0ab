// Stand-in for the YouTube player API's initialisation result (never served by a registry).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, INVALID_APPLICATION_SIGNATURE
}
