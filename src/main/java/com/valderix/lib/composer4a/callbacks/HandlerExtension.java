/*
 * Handler base that passes each message's data Bundle to a ComposerActivity's updateResults. It
 * holds the activity through a WeakReference, so queued messages don't keep it alive, and it drops
 * messages that arrive after the activity is collected.
 */
package com.valderix.lib.composer4a.callbacks;

import android.os.Handler;
import android.os.Message;

import com.valderix.lib.composer4a.ComposerActivity;

import java.lang.ref.WeakReference;

public abstract class HandlerExtension extends Handler {

    private final WeakReference<ComposerActivity> currentActivity;

    public HandlerExtension(ComposerActivity activity) {
        this.currentActivity = new WeakReference<ComposerActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        ComposerActivity activity = currentActivity.get();
        if (activity != null) {
            activity.updateResults( message.getData());
        }
    }

}
