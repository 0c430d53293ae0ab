/*
 * Shows a YouTubePlayerView, initializes it with the app's YouTube key, and loads the video once
 * the player is ready. The video id comes from the intent's link through getVideoId.
 * getYouTubePlayerProvider gives the base activity that same view.
 */
package com.valderix.network.utils;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.R;

/**
 * Plays the YouTube video of the "youtube_url" extra (a youtube.com/watch?v= or youtu.be link).
 */
public class YoutubePlayerActivity extends YouTubeFailureRecoveryActivity {

    private YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        youTubePlayerView = findViewById(R.id.youtube_view);
        // Passing this means the result arrives in onInitializationSuccess or
        // onInitializationFailure.
        youTubePlayerView.initialize(ImRegister.getAppInstance().getYouTubeKey(), this);
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        String videoId = getVideoId(getIntent().getStringExtra("youtube_url"));
        // On a restore the player keeps its own state, so a video is loaded only on a fresh start.
        // A link with no recognizable id loads nothing and leaves the player empty.
        if (!wasRestored && videoId != null) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Any initialization failure ends here with a short toast; the activity stays open.
        Toast.makeText(this, "Unable to play this video", Toast.LENGTH_SHORT).show();
    }

    /**
     * The id from "https://www.youtube.com/watch?v=ID" or "https://youtu.be/ID", or null.
     */
    static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        if (id == null && uri.getHost() != null && uri.getHost().contains("youtu.be")) {
            id = uri.getLastPathSegment();
        }
        return id;
    }
}
