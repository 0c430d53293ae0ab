// Stand-in for OpenTok's Session (its native video-call runtime isn't served here): a device-less
// call with no remote party. connect() reports onConnected, publish() creates the publisher's own
// stream, and disconnect() ends those streams and reports onDisconnected, each on the main looper.
// Nobody else joins, so onStreamReceived and the connection listener are only ever called by a
// caller that hands the app a stream or connection itself.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PublisherKit> publishers = new ArrayList<>();
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private Connection connection;

    public Session(Context context, String apiKey, String sessionId) {
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void connect(String token) {
        final Connection ownConnection = new Connection();
        connection = ownConnection;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before this runs cancels the connect.
                if (connection == ownConnection && sessionListener != null) {
                    sessionListener.onConnected(Session.this);
                }
            }
        });
    }

    public void publish(final PublisherKit publisher) {
        final Stream stream = new Stream();
        publisher.stream = stream;
        publishers.add(publisher);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher.publisherListener != null) {
                    publisher.publisherListener.onStreamCreated(publisher, stream);
                }
            }
        });
    }

    /**
     * The stream handed in is taken as live: its video arrives once subscribed.
     */
    public void subscribe(final SubscriberKit subscriber) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null && subscriber.videoListener != null) {
                    subscriber.videoListener.onVideoDataReceived(subscriber);
                }
            }
        });
    }

    public void disconnect() {
        if (connection == null) {
            return;
        }
        connection = null;
        final List<PublisherKit> ended = new ArrayList<>(publishers);
        publishers.clear();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PublisherKit publisher : ended) {
                    Stream stream = publisher.stream;
                    publisher.stream = null;
                    if (publisher.publisherListener != null) {
                        publisher.publisherListener.onStreamDestroyed(publisher, stream);
                    }
                }
                if (sessionListener != null) {
                    sessionListener.onDisconnected(Session.this);
                }
            }
        });
    }

    public void onPause() {
        // No camera or renderer runs here, so there is nothing to pause.
    }

    public void onResume() {
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }
}
