// Backend stand-in: the calls of the doctors' feed, posts, comments, composer, news and quiz (parts P9, P10), with the state they keep.
package com.valderix.backend;

public class FeedRoutes {
    final Backend backend;

    FeedRoutes(Backend backend) {
        this.backend = backend;
    }
}
