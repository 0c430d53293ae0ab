/*
 * Shows a voice message in a chat row and plays it through one MediaPlayer per row, either from a
 * local file or by streaming the first media entry's path. Each bind resets playback when the row
 * is reused for another message, then fills the duration label and wires the play/pause button.
 * The message's audioPlayedState decides what a tap does: 140 starts or resumes, while 150 and 151
 * pause. A one-second timer advances count, which labels elapsed time and decides whether the next
 * tap resumes the current player or builds a new one. The completion listeners reset player,
 * timer, count and label together.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.AudioUtils;

import java.io.IOException;
import java.util.List;

public class ChatAudioViewHolder extends BaseChatViewHolder {
    private Context mContext;
    private RelativeLayout audioChatContainer;
    private ImageView buttonPlayPause;
    private TextView tvAudioLength;
    private ProgressBar mProgressSeekBar;

    private PrivateMessage privateMessage;
    /**
     * Player for the bound message. It is null until playback is set up, and again after
     * completion, after a failed create or stream setup, or after the row moves to another
     * message.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Has no practical end (Long.MAX_VALUE ms) and ticks each second, so only cancel() stops it.
     * Each tick adds one to count and writes it as mm:ss: count 75 gives 75 / 60 = 1 and 75 % 60 =
     * 15, so "01:15". It also moves the bar to the player position in milliseconds, the same unit
     * as the max taken from getDuration().
     */
    private CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        public void onTick(long millisUntilFinished) {
            count++;
            int minutes = count / 60;
            int seconds = count % 60;
            tvAudioLength.setText(String.format("%02d:%02d", minutes, seconds));
            mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
        }

        public void onFinish() {
        }
    };
    /**
     * Seconds played of the current clip. Zero means a tap builds a new player; above zero, a tap
     * resumes the existing one. It goes back to 0 on completion or when bound to another message.
     */
    private int count;

    /**
     * Inflates the audio cell into the row's stub and looks up the date, sent-time, thanks and
     * send-state views that the base class fills, plus the audio container and duration label. The
     * play button and progress bar are looked up on each bind instead.
     */
    public ChatAudioViewHolder(final View convertView, Context context,boolean isFromPatient) {
        super(context, convertView,isFromPatient);
        ViewStub contentHolderStub = (ViewStub) convertView.findViewById(R.id.layout_stub);
        mContext = context;
        contentHolderStub.setLayoutResource(R.layout.layout_chat_audio_cell);
        inflatedContentView = contentHolderStub.inflate();
        txtVw_date = (TextView) convertView.findViewById(R.id.txtVw_date);
        tvMessageSentTime = (TextView) convertView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) convertView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) convertView.findViewById(R.id.iv_message_send_state);
        audioChatContainer = (RelativeLayout) convertView.findViewById(R.id.layout_audio_message);
        tvAudioLength = (TextView) convertView.findViewById(R.id.tv_chat_audio_duration);
    }

    @Override
    public void loadDataIntoUI(PrivateMessage privateMessage, boolean showDate) {
        // Compares references. Rebinding the same message object keeps a running player, timer and
        // count. A different message releases the player, marks the old message 140 so it shows a
        // play icon when bound again, and clears count so the first tap builds a fresh player. On
        // the first bind the player is still null, so the old null message is never touched.
        if (this.privateMessage != privateMessage) {
            if (mMediaPlayer != null) {
                this.privateMessage.audioPlayedState = 140;
                releasePlayer();
            }
            getTimer().cancel();
            count = 0;
        }
        this.privateMessage = privateMessage;
        super.loadDataIntoUI(privateMessage, showDate);
        // Runs after this.privateMessage is set, because the labels and the button listener read
        // that field.
        initiateAudioChatView();
    }

    private void initiateAudioChatView() {
        // The first media entry's duration is read as seconds by DateUtils.formatElapsedTime, so
        // 95 shows "01:35", and zero or less shows "00:00". Without media entries, the local
        // file's time from AudioUtils is shown. With neither, or on an exception, the label keeps
        // its previous text.
        List<MediaSRO> mediaSet = privateMessage.mediaSROs;
        try {
            if (mediaSet != null && mediaSet.size() > 0) {
                if (mediaSet.get(0).getDuration() > 0) {
                    tvAudioLength.setText(DateUtils.formatElapsedTime(mediaSet.get(0).getDuration()));
                } else {
                    tvAudioLength.setText("00:00");
                }
            } else if (privateMessage.mediaPath != null) {
                tvAudioLength.setText(String.valueOf(AudioUtils.getAudioTime(privateMessage.mediaPath)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        buttonPlayPause = (ImageView) audioChatContainer.findViewById(R.id.iv_chat_audio_play);
        mProgressSeekBar = (ProgressBar) audioChatContainer.findViewById(R.id.pb_audio_progress);
        // The tap reads this tag as the local path; an empty or http path sends the tap down the
        // streaming branch.
        buttonPlayPause.setTag(privateMessage.mediaPath);
        // 140: not playing
        if (privateMessage.audioPlayedState == 140) {
            buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
        } else {
            buttonPlayPause.setImageResource(R.drawable.ic_pause);
        }

        // The state is read at tap time, so the action follows changes made by the prepared and
        // completion callbacks.
        buttonPlayPause.setOnClickListener(view -> {
            switch (privateMessage.audioPlayedState) {
                case 140:
                    view.getTag(R.id.tv_chat_audio_duration);
                    // Check whether you are playing through local file or stream
                    String localpath = (String) view.getTag();
                    // Any non-empty path not starting with "http" counts as local and enters state
                    // 150 before playback. If no player can be made, the state returns to 140 and
                    // the icon stays as it was.
                    if (!TextUtils.isEmpty(localpath) && !localpath.startsWith("http")) {
                        // User has clicked on local path
                        privateMessage.audioPlayedState = 150;
                        // count above zero means this message played for at least one tick and was
                        // paused, so the same player is resumed. A pause before the first tick
                        // leaves count at 0, and the next tap takes the new-player path.
                        if (count > 0) {
                            mMediaPlayer.start();
                            getTimer().start();
                            mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                        } else {
                            // play local audio
                            playAudio(localpath);
                            if (mMediaPlayer == null) {
                                privateMessage.audioPlayedState = 140;
                                break;
                            }
                            // After creation the label switches to the player's own length, which
                            // is in milliseconds.
                            int millis = mMediaPlayer.getDuration();
                            tvAudioLength.setText(String.valueOf(AudioUtils.getMMSSDUrationFormat(millis)));
                        }
                    } else {
                        // User has clicked on streaming path.
                        List<MediaSRO> mediaSets = privateMessage.mediaSROs;
                        // Streaming uses the first media entry's path rather than the tag, and
                        // enters state 151 before buffering ends.
                        if (mediaSets.size() > 0) {
                            privateMessage.audioPlayedState = 151;
                            MediaSRO messageMediaDTO = mediaSets.get(0);
                            String mediaPath = messageMediaDTO.getMediaPath();
                            if (count > 0) {
                                mMediaPlayer.start();
                                getTimer().start();
                                mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            } else {
                                streamAndPlayAudio(mediaPath, buttonPlayPause);
                                if (mMediaPlayer == null) {
                                    privateMessage.audioPlayedState = 140;
                                    break;
                                }
                            }
                        }
                    }

                    // The breaks above skip this line when no player could be made.
                    buttonPlayPause.setImageResource(R.drawable.ic_pause);
                    break;
                // Both playing states pause the same way: the label shows where playback stopped
                // and the timer stops. Count and the player are kept, so the next tap resumes.
                case 150:
                case 151:
                    // pause playback
                    tvAudioLength.setText(String.valueOf(AudioUtils.getMMSSDUrationFormat(mMediaPlayer.getCurrentPosition())));
                    mMediaPlayer.pause();
                    getTimer().cancel();
                    privateMessage.audioPlayedState = 140;
                    buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                    break;
            }
        });
        // Runs on every bind, so a reused bar drops the mode left by the previous message.
        setAudioProgressbarState(privateMessage, mProgressSeekBar);
    }

    /**
     * MediaPlayer.create returns an already prepared player, or null on failure, and the caller
     * handles the null. Playback, the progress max and the timer start here without waiting for
     * the prepared listener.
     */
    private void playAudio(String path) {
        stopIfRunning();
        mMediaPlayer = MediaPlayer.create(mContext, Uri.parse(path));
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        mProgressSeekBar.setMax(mMediaPlayer.getDuration());
        getTimer().start();
        mMediaPlayer.setOnPreparedListener(mp -> {
            buttonPlayPause.setImageResource(R.drawable.ic_pause);
            mp.start();
            mProgressSeekBar.setMax(mMediaPlayer.getDuration());
            getTimer().start();
            privateMessage.audioPlayedState = 151;
        });
        // Completion clears every marker of a session, so the next tap sees state 140 with count 0
        // and builds a new player.
        mMediaPlayer.setOnCompletionListener(mp -> {
            try {
                buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                privateMessage.audioPlayedState = 140;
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

    /**
     * Acts only when the player is currently playing.
     */
    private void stopIfRunning() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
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

    /**
     * Releases without stopping and without cancelling the timer; loadDataIntoUI cancels the timer
     * itself right after.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The send state is checked first: 2 and 130 make the bar indeterminate, and 120 makes it
     * determinate. Only for any other send state does playback decide: 151 is indeterminate, while
     * 150 and every other value are determinate.
     */
    private void setAudioProgressbarState(final PrivateMessage chatPrivateMessageObj, ProgressBar progressBar) {
        // --choose the progressbar mode from the send state first
        if (chatPrivateMessageObj.messageSendState == 2) {
            progressBar.setIndeterminate(true);
        } else
            if (chatPrivateMessageObj.messageSendState == 120) {
                progressBar.setIndeterminate(false);
            } else
                if (chatPrivateMessageObj.messageSendState == 130) {
                    progressBar.setIndeterminate(true);
                }
                else {
                    // otherwise use the playback state
                    if (chatPrivateMessageObj.audioPlayedState == 151) {
                        progressBar.setIndeterminate(true);
                    } else if (chatPrivateMessageObj.audioPlayedState == 150) {
                        progressBar.setIndeterminate(false);
                    } else {
                        progressBar.setIndeterminate(false);
                    }
                }
    }

    /**
     * prepareAsync returns at once. Playback, the progress max, state 151 and the timer all start
     * in the prepared callback. A setup exception is printed and the player is released to null,
     * which the caller treats as failure and resets to 140.
     */
    private void streamAndPlayAudio(final String mediaPath,
                                    final ImageView buttonPlayPause) {
        releasePlayer();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(mediaPath);
            mMediaPlayer.prepareAsync();// might take long for buffering.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    buttonPlayPause.setImageResource(R.drawable.ic_pause);
                    mp.start();
                    privateMessage.audioPlayedState = 151;
                    mProgressSeekBar.setMax(mMediaPlayer.getDuration());
                    getTimer().start();
                }
            });

            // Same reset as the local completion handler, with reset() called before release().
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    count = 0;
                    mProgressSeekBar.setProgress(0);
                    buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                    privateMessage.audioPlayedState = 140;

                    mp.reset();
                    mp.release();
                    getTimer().cancel();
                    mMediaPlayer = null;
                    tvAudioLength.setText("00:00");
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }
}
