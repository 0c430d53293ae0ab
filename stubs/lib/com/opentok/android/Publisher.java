// Stand-in for OpenTok's Publisher (its native runtime isn't served here): a camera publisher
// with no camera.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public Publisher(Context context) {
        super(context);
    }

    public Publisher(Context context, String name) {
        super(context);
    }

    public void swapCamera() {
        // No camera here to swap.
    }
}
