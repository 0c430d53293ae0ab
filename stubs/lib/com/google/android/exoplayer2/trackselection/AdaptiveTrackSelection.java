// Stand-in for the ExoPlayer 2.7-2.9 API the app is written for (the served 2.14/2.19 differ). A video
// player is a renderer this host doesn't have: this keeps the player's state and tells listeners, and
// decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {
    public static class Factory implements TrackSelection.Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
