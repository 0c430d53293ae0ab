/*
 * Base for activities that play YouTube video: subclasses supply the player view through
 * getYouTubePlayerProvider and, as the OnInitializedListener, receive the initialization result.
 */
package com.valderix.network.utils;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.valderix.im4a.CallBack.ImRegister;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for request code 1 whatever the result code; other request codes are ignored and
        // not passed to the superclass.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getYouTubePlayerProvider().initialize(ImRegister.getAppInstance().getYouTubeKey(), this);
        }
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
