// Stand-in for the YouTube player API's fragment (never served by a registry): an empty fragment whose
// player records the video it is given (see YouTubePlayer).
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    public String videoId;
    public boolean playing;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                // Unlike the YouTube API, where loadVideo starts playback and only cueVideo waits
                // for play(), loading here never starts playing, so both leave playing false.
                videoId = id;
                playing = false;
            }

            @Override
            public void cueVideo(String id) {
                loadVideo(id);
            }

            @Override
            public void play() {
                playing = videoId != null;
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }
        }, false);
    }
}
