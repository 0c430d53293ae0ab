/*
 * Embeds a YouTube player fragment in a webinar feed row, loads the webinar's video, and starts it
 * from playMedia once the webinar's start time has passed. loadDataIntoUi must run first: it puts
 * the fragment into the container, records the model and the play flag, and starts initialization.
 * Player setup is asynchronous, so player and isPlayerInitialized are set only in the success
 * callback; until then playMedia does nothing and each bind asks for initialization again.
 * isVideoPlaying keeps playMedia from starting playback a second time.
 */
package com.valderix.network.feed.newHolder;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.WebinarPlayerModel;
import com.valderix.network.feed.VideoHolder;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebinarPlayerHolder extends NewBaseFeedHolder implements VideoHolder{
    FrameLayout fragmentContainer;

    /**
     * True when the bind happened after model.webinarOn; checked by playMedia.
     */
    private boolean shouldPlayVideo;
    private boolean isVideoPlaying = false;
    /**
     * Each holder keeps its own fragment instance, created on the first bind.
     */
    private YouTubePlayerSupportFragment youtubeFragment;
    /**
     * Set by the initialization callback; null until that succeeds.
     */
    private YouTubePlayer player;
    /**
     * The model of the latest bind, read by the callback and by cueVideo.
     */
    private WebinarPlayerModel model;
    private boolean isPlayerInitialized = false;

    public WebinarPlayerHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_webinar_player;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        final WebinarPlayerModel model = (WebinarPlayerModel) baseFeedModel;
        if (model != null) {
            // Without a fragment manager or a webinar URL the bind does nothing and the row keeps
            // its earlier state.
            if(model.fragmentManager != null && !TextUtils.isEmpty(model.webinarUrl)) {
                if (youtubeFragment == null)
                    youtubeFragment = YouTubePlayerSupportFragment.newInstance();

                FragmentTransaction transaction = model.fragmentManager.beginTransaction();
                // replace swaps out whatever fragment the container holds, tagging the new one
                // with the fragment class name.
                transaction.replace(R.id.fragment_container, youtubeFragment, YouTubePlayerSupportFragment.class.getName());
                transaction.commit();
                // Both sides are epoch milliseconds: a webinarOn value earlier than now turns
                // playback on, a later one keeps it off.
                shouldPlayVideo = new Date().getTime() > model.webinarOn;
                // Stored before initializePlayer because the callback runs later and reads this
                // field, not the local variable.
                this.model = model;
                initializePlayer(false);
            }
        }
    }

    /**
     * The first call initializes the fragment and loads the video. The play flag takes effect only
     * on a fresh, non-restored initialization. Once initialized, later calls resume the player
     * when play is set, and otherwise cue the current model's video.
     */
    private void initializePlayer(final boolean play) {
        try {
            if (youtubeFragment != null) {
                if(!isPlayerInitialized) {
                    // The key comes from the app instance; the listener below runs once
                    // initialization finishes.
                    youtubeFragment.initialize(ImRegister.getAppInstance().getYouTubeKey(), new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                            isPlayerInitialized = true;
                            WebinarPlayerHolder.this.player = player;
                            // A restored player keeps its earlier video, so styling and loading
                            // are done only on a fresh start.
                            if (!wasRestored) {
                                player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                                player.loadVideo(getYoutubeId(model.webinarUrl));
                                if (play)
                                    player.play();
                            }
                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                            Log.e("Youtube Player", "error");
                        }
                    });
                } else if (play)
                    player.play();
                else
                    player.cueVideo(getYoutubeId(model.webinarUrl));
            }
        } catch (Exception e) {
            // Any exception during setup is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after watch?v=, /videos/ or embed/ up to the first #, & or ?; for example
     * watch?v=abc123&t=5 gives abc123. Returns null when no marker is found.
     */
    private String getYoutubeId(String url) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @Override
    public void playMedia() {
        try {
            // Needs the start time passed, a ready player and no playback started yet.
            if (shouldPlayVideo && player != null && !isVideoPlaying) {
                initializePlayer(true);
                // Set after the call so later playMedia calls skip.
                isVideoPlaying = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopMedia() {

    }
}
