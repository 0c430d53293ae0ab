// Stand-in for the ExoPlayer 2.7-2.9 API the app is written for (the served 2.14/2.19 differ). A video
// player is a renderer this host doesn't have: this keeps the player's state and tells listeners, and
// decodes and shows nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;

    SimpleExoPlayer() {
    }

    /**
     * Unlike ExoPlayer, which loads the source in the background and reports state changes later,
     * this reports buffering and then ready at once, inside this call, to the listeners already
     * added.
     */
    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        position = 0;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    public MediaSource getMediaSource() {
        return source;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    /**
     * The position changes only through seekTo and prepare; it does not advance while playing as
     * it does in ExoPlayer.
     */
    public long getCurrentPosition() {
        return position;
    }

    public long getContentPosition() {
        return position;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        source = null;
        listeners.clear();
        state = STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener l : new ArrayList<>(listeners))
            l.onPlayerStateChanged(playWhenReady, state);
    }
}
