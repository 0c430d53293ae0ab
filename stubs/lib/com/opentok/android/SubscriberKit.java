// Stand-in for OpenTok's SubscriberKit (its native runtime isn't served here): it holds the
// stream it watches; its view is a solid blue placeholder for the other party's video.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SubscriberKit {
    VideoListener videoListener;
    private final Stream stream;
    private final View view;

    protected SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public void setStyle(String key, String value) {
        // The placeholder view has no renderer to style.
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }
}
