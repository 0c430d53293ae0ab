// Stand-in for the ExoPlayer 2.7-2.9 API the app is written for (the served 2.14/2.19 differ). A video
// player is a renderer this host doesn't have: this keeps the player's state and tells listeners, and
// decodes and shows nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private PlaybackControlView.VisibilityListener visibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void hideController() {
        if (visibilityListener != null)
            visibilityListener.onVisibilityChange(View.GONE);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }
}
