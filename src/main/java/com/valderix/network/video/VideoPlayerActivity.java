/*
 * Builds one ExoPlayer in onCreate and attaches it to the layout's PlayerView. It prepares the
 * player with the URL from the intent and starts playback at the requested position. The player
 * lives until onDestroy releases it. onPause only stops playback, and onBackPressed reads the
 * current position to hand back to the caller.
 */
package com.valderix.network.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.network.R;

/**
 * Full-screen player for the video at the "mediaURL" extra, starting at "seekToPosition"
 * (milliseconds). On leaving it returns the position reached under "seekToPosition", so the list
 * can go on from there.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // One bandwidth meter feeds both the adaptive track selection and the data source, so they
        // share a single throughput estimate.
        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);

        String mediaUrl = getIntent().getStringExtra("mediaURL");
        // With no URL there is nothing to play, so the activity finishes. The player already
        // exists at this point, and onDestroy still releases it.
        if (mediaUrl == null) {
            finish();
            return;
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);
        player.prepare(new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mediaUrl)));
        // A missing extra starts at 0 ms. The seek follows prepare, so playback begins at that
        // position instead of the start.
        player.seekTo(getIntent().getLongExtra("seekToPosition", 0));
        player.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity. Only the
        // back button reports a position, so leaving any other way gives the caller
        // RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("seekToPosition", player.getCurrentPosition()));
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused, not released, so its position is kept. Nothing here resumes
        // playback when the activity returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so its resources are freed while the
        // activity still exists; the player must not be used after this point.
        player.release();
        super.onDestroy();
    }
}
