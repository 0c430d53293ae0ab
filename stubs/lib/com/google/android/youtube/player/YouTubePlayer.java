// Stand-in for the YouTube Android player API (a jar never served by a registry). A video player is a
// renderer this host doesn't have: the player here keeps which video it was asked to load and
// whether it is playing, and shows nothing.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void play();

    void setPlayerStyle(PlayerStyle style);

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
