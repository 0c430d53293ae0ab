// Stand-in for the YouTube player API's view (never served by a registry): an empty frame whose player
// records the video it is given (see YouTubePlayerSupportFragment).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    /** The player inside, which keeps the video it was given. */
    public final YouTubePlayerSupportFragment player = new YouTubePlayerSupportFragment();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player.initialize(developerKey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer p, boolean wasRestored) {
                listener.onInitializationSuccess(YouTubePlayerView.this, p, wasRestored);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                listener.onInitializationFailure(YouTubePlayerView.this, result);
            }
        });
    }
}
