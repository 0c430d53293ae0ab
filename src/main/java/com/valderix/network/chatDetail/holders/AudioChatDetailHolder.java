/*
 * Shows one audio message row in a chat list and plays it with a MediaPlayer that the row itself
 * holds. loadDataIntoUi casts the model; initiateAudioChatView then fills the length text and
 * sender avatar, shows a spinner instead of the button while uploading, and installs the
 * play/pause listener. That listener drives a small state kept on the model. Local paths go
 * through playAudio and http or empty paths through streamAndPlayAudio, and a paused player is
 * resumed when count is above zero. One shared one-second timer advances the elapsed text and
 * progress bar during playback; completion and setup failure return the state to 140.
 */
package com.valderix.network.chatDetail.holders;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.im4a.utils.AudioUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.chatDetail.AudioChatDetailModel;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;

import java.io.IOException;

public class AudioChatDetailHolder extends BaseChatDetailHolder {

    private AudioChatDetailModel model;
    private ImageView imgSender;
    private ImageView buttonPlayPause;
    private ProgressBar mProgressSeekBar;
    private TextView tvAudioLength;
    private Context context;
    private MediaPlayer mMediaPlayer;
    /**
     * Formatted length from the message metadata; a finished stream shows it again.
     */
    private String duration = "00:00";
    /**
     * Seconds counted by timer ticks. Above zero means a paused player exists and can be resumed;
     * completion resets it to 0, but cancel does not.
     */
    private int count;
    private ProgressBar progressUploading;

    /**
     * One timer per holder, with an effectively endless total of Long.MAX_VALUE ms and a tick each
     * second. It is only ever started and cancelled, so resuming continues the count where it
     * stopped.
     */
    private CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            count++;
            // Example: count 75 gives minutes 1 and seconds 15, shown as "01:15".
            long seconds = count;
            long minutes = seconds / 60;
            seconds = seconds % 60;
            tvAudioLength.setText(String.format("%02d:%02d", minutes, seconds));
            // The bar is in milliseconds because its max is the player's duration. The timer must
            // therefore only run while a player exists; stopIfRunning and both completion
            // listeners cancel it when they null the player.
            mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
        }

        @Override
        public void onFinish() {

        }
    };


    public AudioChatDetailHolder(View itemView, final Context context, OnChatItemClickListener onItemLongPress) {
        super(itemView, context, onItemLongPress);
        this.context = context;
        // The audio layout is inflated into the base holder's stub before any lookup, so the
        // findViewById calls below can find its views.
        layoutStub.setLayoutResource(R.layout.row_chat_detail_audio_stub);
        layoutStub.inflate();

        imgSender = (ImageView) itemView.findViewById(R.id.img_sender);
        buttonPlayPause = (ImageView) itemView.findViewById(R.id.iv_chat_audio_play);
        mProgressSeekBar = (ProgressBar) itemView.findViewById(R.id.pb_audio_progress);
        tvAudioLength = (TextView) itemView.findViewById(R.id.tv_chat_audio_duration);
        progressUploading = (ProgressBar) itemView.findViewById(R.id.progress_uploading);
    }

    @Override
    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel , boolean hasTime) {
        super.loadDataIntoUi(goodMDChatListModel, hasTime);
        model = (AudioChatDetailModel) goodMDChatListModel;
        // Rows with no chatsBean keep what the base class set and get no audio listener.
        if (model == null || model.chatsBean == null)
            return;

        initiateAudioChatView();
    }

    private void initiateAudioChatView() {

        final GetGoodMDChatDetailResponse.ChatsBean.MediaBean mediaBean = model.chatsBean.media;
        try {
            if (mediaBean != null) {
                // The metadata duration is in seconds: for example 95 is formatted as "01:35",
                // while 0 or less shows "00:00".
                if (mediaBean.duration > 0) {
                    duration = DateUtils.formatElapsedTime(mediaBean.duration);
                    tvAudioLength.setText(duration);
                } else {
                    tvAudioLength.setText("00:00");
                }
            } else if (mediaBean.mediaPath != null) {
                tvAudioLength.setText(String.valueOf(AudioUtils.getAudioTime(mediaBean.mediaPath)));
            }
        } catch (Exception ex) {
            // A failure while filling the length text is printed and ignored, so the avatar and
            // button setup below still runs.
            ex.printStackTrace();
        }
        if (model.chatsBean.from != null) {
            if (!TextUtils.isEmpty(model.chatsBean.from.profilePicUrl)) {
                RavenUtils.loadImageThroughPicasso(context, model.chatsBean.from.profilePicUrl, imgSender, R.drawable.ic_user_avatar);
            }
        }



        // While uploading, the button is hidden and the click handler also ignores taps, so
        // playback cannot start on an unsent file.
        if(model.isUploading) {
            progressUploading.setVisibility(View.VISIBLE);
            buttonPlayPause.setVisibility(View.GONE);
        }
        else {
            progressUploading.setVisibility(View.GONE);
            buttonPlayPause.setVisibility(View.VISIBLE);
        }


        // The tag carries the path that the click handler reads to choose local or remote
        // playback.
        buttonPlayPause.setTag(mediaBean != null ? mediaBean.mediaPath : null);
        // audio states: 140 idle, 150 playing a local file, 151 playing a remote stream
        if (model.audioPlayedState == 140) {
            // State lives on the model and not on the holder, so a recycled row shows pause for a
            // message whose state is 150 or 151.
            buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_play_audio);
        } else {
            buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_pause);
        }
        buttonPlayPause.setOnClickListener(view -> {
            if(!model.isUploading && mediaBean != null) {
                switch (model.audioPlayedState) {
                    case 140:
                        view.getTag(com.valderix.im4a.R.id.tv_chat_audio_duration);
                        String localpath = (String) view.getTag();

                        if (!TextUtils.isEmpty(localpath) && !localpath.startsWith("http")) {
                            model.audioPlayedState = 150;
                            // count above zero means this row paused earlier, so the existing
                            // player resumes and the timer continues from count instead of
                            // reloading the file.
                            if (this.count > 0) {
                                mMediaPlayer.start();
                                getTimer().start();
                                mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            } else {

                                playAudio(localpath);

                                // playAudio leaves the player null when creation fails, so the
                                // check comes before reading the duration in milliseconds.
                                if (mMediaPlayer != null) {
                                    int finalTime = mMediaPlayer.getDuration();
                                    tvAudioLength.setText(String.valueOf(AudioUtils.getMMSSDUrationFormat(finalTime)));
                                }
                            }
                        } else {
                            model.audioPlayedState = 151;
                            String mediaPath = mediaBean.mediaPath;

                            if (this.count > 0) {
                                mMediaPlayer.start();
                                getTimer().start();
                                mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            } else {
                                streamAndPlayAudio(mediaPath, buttonPlayPause);
                            }

                        }

                        // The state is still 140 here only when releaseFailedPlayer ran, so in
                        // that case the icon stays on play.
                        buttonPlayPause.setImageResource(model.audioPlayedState == 140 ? com.valderix.im4a.R.drawable.ic_play_audio : com.valderix.im4a.R.drawable.ic_pause);


                        break;

                    case 150:
                    case 151:
                        // Pausing freezes the text at the current position and cancels the timer,
                        // but keeps count and the player, which the 140 case uses to resume.
                        tvAudioLength.setText(String.valueOf(AudioUtils.getMMSSDUrationFormat(mMediaPlayer.getCurrentPosition())));
                        mMediaPlayer.pause();
                        getTimer().cancel();
                        model.audioPlayedState = 140;
                        buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_play_audio);


                        break;
                }
            }

        });

    }

    private void playAudio(String get) {
        // Any existing player, playing or paused, is stopped and released here.
        stopIfRunning();

        // MediaPlayer.create returns a player that is already prepared, or null on failure, so
        // start can follow at once.
        mMediaPlayer = MediaPlayer.create(context, Uri.parse(get));
        if (mMediaPlayer == null) {
            releaseFailedPlayer();
            return;
        }
        mMediaPlayer.start();
        // The max is the duration in milliseconds, to match getCurrentPosition on each tick.
        mProgressSeekBar.setMax(mMediaPlayer.getDuration());
        getTimer().start();
        mMediaPlayer.setOnPreparedListener(mp -> {

            buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_pause);
            mp.start();
            mProgressSeekBar.setMax(mMediaPlayer.getDuration());
            getTimer().start();
            model.audioPlayedState = 151;

        });


        // At the natural end the player is released and nulled, count and bar go back to zero and
        // the state to 140, so the next tap starts fresh through playAudio.
        mMediaPlayer.setOnCompletionListener(mp -> {

            try {
                buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_play_audio);
                model.audioPlayedState = 140;
                mp.release();
                count = 0;
                mProgressSeekBar.setProgress(0);
                getTimer().cancel();
                mMediaPlayer = null;
                tvAudioLength.setText("00:00");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    private void stopIfRunning() {
        // Stops, resets and releases the previous player and cancels the timer, so it is freed
        // before playAudio creates another.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            getTimer().cancel();
        }
    }

    private CountDownTimer getTimer() {
        return timer;
    }

    private void releaseFailedPlayer() {
        // Shared error path for both play methods. It frees any half-built player, sets the state
        // back to 140 and clears the indeterminate bar that streaming turns on.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        model.audioPlayedState = 140;
        mProgressSeekBar.setIndeterminate(false);
    }

    private void streamAndPlayAudio(String mediaPath, ImageView buttonPlayPause) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // prepareAsync() must come after setDataSource(); preparing starts loading data from the URL into the internal buffer.
            mMediaPlayer.setDataSource(mediaPath);
            // prepareAsync returns at once, and the bar stays indeterminate while buffering until
            // onPrepared turns it off.
            mMediaPlayer.prepareAsync();
            mProgressSeekBar.setIndeterminate(true);

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Playback, state 151, the bar max and the timer all start only here, once the
                    // stream is ready.
                    mProgressSeekBar.setIndeterminate(false);
                    buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_pause);

                    // after calling start method the MediaPlayer instance starts playing an audio track.
                    mp.start();
                    model.audioPlayedState = 151;
                    mProgressSeekBar.setMax(mMediaPlayer.getDuration());
                    getTimer().start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    count = 0;
                    mProgressSeekBar.setProgress(0);

                    buttonPlayPause.setImageResource(com.valderix.im4a.R.drawable.ic_play_audio);
                    model.audioPlayedState = 140;
                    mp.reset();
                    mp.release();
                    getTimer().cancel();
                    mMediaPlayer = null;
                    // A finished stream restores the metadata length text, where the local path
                    // shows "00:00".
                    tvAudioLength.setText(duration);
                }
            });
        } catch (IllegalArgumentException e) {
            // Each setup exception, such as a bad URL or an I/O error from setDataSource, is
            // printed and the player is released, so the row returns to idle.
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        }
    }
}
