// Stand-in for OpenTok's Subscriber (its native runtime isn't served here).
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {

    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }
}
