// Stand-in for OpenTok's PublisherKit (its native runtime isn't served here): no camera or
// microphone; its view is a solid green placeholder for the user's own video.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {
    PublisherListener publisherListener;
    Stream stream;
    private final View view;
    private boolean publishVideo = true;

    protected PublisherKit(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public View getView() {
        return view;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public void setPublishAudio(boolean publishAudio) {
        // No microphone here: no audio is sent either way.
    }

    public void setStyle(String key, String value) {
        // The placeholder view has no renderer to style.
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }
}
