// Stand-in for the ExoPlayer 2.7-2.9 API the app is written for (the served 2.14/2.19 differ). A video
// player is a renderer this host doesn't have: this keeps the player's state and tells listeners, and
// decodes and shows nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    public static class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
