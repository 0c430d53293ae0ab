/*
 * Binds a video chat message and plays it inline on a SimpleExoPlayer shared through the
 * constructor. loadDataIntoUi shows a thumbnail, either from a local MediaStore id while uploading
 * or from the server, wires taps to VideoPlayerActivity and adds a mute toggle whose state lives
 * globally in ImRegister. playMedia and stopMedia come from VideoHolder: play attaches the shared
 * player to this row's view and starts the server video, and stop pauses it, saves the position
 * into the media bean and restores the thumbnail. isMediaPlaying pairs them, so a repeated play or
 * a stop without a play does nothing.
 */
package com.valderix.network.chatDetail.holders;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.valderix.network.data.response.chatDetail.VideoChatDetailModel;
import com.valderix.network.feed.VideoHolder;
import com.valderix.network.video.VideoPlayerActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class VideoChatDetailHolder extends BaseChatDetailHolder implements VideoHolder {

    private ImageView image_video_play;
    private ImageView imgVw_video_thumbnail;
    private ProgressBar progBar_chatVideo;
    private Context context;
    /**
     * Kept from the last binding so playMedia and stopMedia know what to play; the local variable
     * in loadDataIntoUi shadows it.
     */
    private VideoChatDetailModel model;
    private ImageView image_tint;
    /**
     * Set by playMedia and cleared by stopMedia; it makes each of them act only once per play
     * cycle.
     */
    private boolean isMediaPlaying = false;
    /**
     * The shared ExoPlayer instance itself, not a view; player is the view that renders it.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    private PlayerView player;
    private LinearLayout lnrLytLoader;
    private ProgressBar progressBar;
    private ImageView imgMute;
    /**
     * Kept so it can be removed before a new one is added and on stop; otherwise listeners from
     * earlier plays would keep toggling this row's spinner.
     */
    private Player.EventListener bufferingListener;

    public VideoChatDetailHolder(View itemView, Context context, OnChatItemClickListener onItemLongPress, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        super(itemView, context, onItemLongPress);
        this.context = context;
        this.playerView = playerView;
        this.trackSelector = trackSelector;
        // The stub is inflated before the lookups because every view below lives in the video
        // layout.
        layoutStub.setLayoutResource(R.layout.row_chat_detail_video_stub);
        layoutStub.inflate();
        image_video_play = itemView.findViewById(R.id.image_video_play);
        imgVw_video_thumbnail = itemView.findViewById(R.id.imgVw_video_thumbnail);
        image_tint = itemView.findViewById(R.id.image_tint);
        progBar_chatVideo = itemView.findViewById(R.id.progBar_chatVideo);
        player = itemView.findViewById(R.id.player);
        lnrLytLoader = itemView.findViewById(R.id.lnrLyt_loader);
        progressBar = itemView.findViewById(R.id.prgrs_loading);
        imgMute = itemView.findViewById(R.id.img_mute);
    }

    @Override
    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel, boolean showDate) {
        super.loadDataIntoUi(goodMDChatListModel, showDate);
        VideoChatDetailModel model = (VideoChatDetailModel) goodMDChatListModel;
        if (goodMDChatListModel != null && model.chatsBean != null) {
            this.model = model;
            if (!TextUtils.isEmpty(model.localThumbnailPath)) {
                imgVw_video_thumbnail.setVisibility(View.VISIBLE);
                // The local thumbnail value is parsed as a numeric MediaStore video id and
                // appended to the external video content URI, e.g. 42 gives that URI with /42
                // appended; a non-numeric value throws NumberFormatException.
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(model.localThumbnailPath));
                RequestCreator creator = Picasso.with(context).load(uri);
                creator.placeholder(R.drawable.ic_loading_healthfeed);
                // fit waits until the view is measured and scales the image to it; centerCrop
                // fills the view and crops the overflow.
                creator.fit();
                creator.centerCrop();
                creator.into(imgVw_video_thumbnail);
                if (model.isUploading) {
                    progBar_chatVideo.setVisibility(View.VISIBLE);
                } else {
                    progBar_chatVideo.setVisibility(View.GONE);
                }
            } else if (model.chatsBean.media != null) {
                imgVw_video_thumbnail.setVisibility(View.VISIBLE);
                progBar_chatVideo.setVisibility(View.GONE);
                RavenUtils.loadImageThroughPicasso(context, model.chatsBean.media.thumbnailPath, imgVw_video_thumbnail, R.drawable.ic_loading_healthfeed);
                imgVw_video_thumbnail.setOnClickListener(v -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("mediaURL", model.chatsBean.media.mediaPath);
                    context.startActivity(intent);
                });

                // The video surface also opens the full player, so a tap during inline playback
                // behaves like a tap on the thumbnail.
                player.getVideoSurfaceView().setOnClickListener(v -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("mediaURL", model.chatsBean.media.mediaPath);
                    context.startActivity(intent);
                });
                imgVw_video_thumbnail.setOnLongClickListener(v -> VideoChatDetailHolder.super.onLongClick());
                // Reads the global mute flag, stores its inverse and applies it at once to the
                // shared player; e.g. unmuted (false) becomes muted, showing the mute icon and
                // setting volume 0.
                imgMute.setOnClickListener(v -> {
                    boolean isMute = ImRegister.getAppInstance().getShouldMuteVideos();
                    ImRegister.getAppInstance().setShouldMuteVideos(!isMute);
                    if (!isMute) {
                        imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                        playerView.setVolume(0f);
                    } else {
                        imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                        playerView.setVolume(1f);
                    }
                });
            } else {
                imgVw_video_thumbnail.setVisibility(View.GONE);
                progBar_chatVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void playMedia() {
        // Only a bound server video plays: a non-empty local thumbnail means a device-side item,
        // which never autoplays.
        if(isMediaPlaying==false&&model!=null && TextUtils.isEmpty(model.localThumbnailPath) && model.chatsBean != null && model.chatsBean.media != null){
            // The flag is set before the checks below, so even when autoplay is skipped a later
            // stopMedia still runs its reset.
            isMediaPlaying=true;
            GetGoodMDChatDetailResponse.ChatsBean.MediaBean storyElement = model.chatsBean.media;
            // Inline play needs the media type to equal VIDEO ignoring case, the path to pass
            // isVideoFile and the global autoplay setting to allow it.
            if ("VIDEO".equalsIgnoreCase(storyElement.mediaType)&& RavenUtils.isVideoFile(storyElement.mediaPath)&&ImRegister.getAppInstance().shouldAutoPlayVideo()) {
                player.requestFocus();
                imgVw_video_thumbnail.setVisibility(View.GONE);
                image_video_play.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                lnrLytLoader.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                imgMute.setVisibility(View.VISIBLE);
                // Attaching the shared player to this row's view moves rendering here; stopMedia
                // detaches it again.
                player.setPlayer(playerView);
                playerView.setPlayWhenReady(true);
                // The stored global mute setting is applied at start, so muting on one row carries
                // over to the next row that plays.
                if (ImRegister.getAppInstance().getShouldMuteVideos()) {
                    imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                    playerView.setVolume(0f);
                } else {
                    playerView.setVolume(1f);
                    imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                }
                DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Demo Health"), new DefaultBandwidthMeter());
                // The media path is passed through ImRegister's getProxyUrl before parsing, and
                // ExtractorMediaSource reads it as a single progressive file.
                MediaSource mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(ImRegister.getAppInstance().getProxyUrl(storyElement.mediaPath)));
                playerView.prepare(mediaSource);
                // Resumes from the position stopMedia saved in the bean; e.g. a video stopped at
                // 12000 ms restarts there, while 0 starts from the beginning.
                if (storyElement.startVideoFrom > 0) {
                    playerView.seekTo(storyElement.startVideoFrom);
                }
                player.hideController();
                // Keep the playback controls hidden during inline playback
                player.setControllerVisibilityListener((PlaybackControlView.VisibilityListener) visibility -> {
                    if (visibility == View.VISIBLE) {
                        player.hideController();
                    }
                });
                // Removing the previous listener first keeps exactly one buffering listener from
                // this row on the shared player.
                if (bufferingListener != null) {
                    playerView.removeListener(bufferingListener);
                }
                bufferingListener = new Player.DefaultEventListener(){
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        super.onPlayerStateChanged(playWhenReady, playbackState);
                        // The spinner shows only while buffering; ready, ended and idle all hide
                        // it.
                        if (playbackState == Player.STATE_BUFFERING) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                };
                playerView.addListener(bufferingListener);
            }
        }
    }

    @Override
    public void stopMedia() {
        // Mirrors playMedia's guard but needs isMediaPlaying set, so stop without a matching play
        // does nothing.
        if(isMediaPlaying&&model!=null && TextUtils.isEmpty(model.localThumbnailPath) && model.chatsBean != null && model.chatsBean.media != null) {
            isMediaPlaying = false;
            // The listener is detached first so state changes caused by pausing no longer touch
            // this row's spinner.
            if (bufferingListener != null) {
                playerView.removeListener(bufferingListener);
                bufferingListener = null;
            }
            GetGoodMDChatDetailResponse.ChatsBean.MediaBean storyElement = model.chatsBean.media;
            // The content position in milliseconds is stored in the media bean, which the next
            // playMedia on that bean seeks to.
            storyElement.startVideoFrom = playerView.getContentPosition();
            // The shared player is paused, not released, so other rows can still use it.
            playerView.setPlayWhenReady(false);
            playerView.getPlaybackState();
            lnrLytLoader.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imgMute.setVisibility(View.GONE);
            // The thumbnail and play icon return only for items that passed the same video checks
            // as playMedia.
            if ("VIDEO".equalsIgnoreCase(storyElement.mediaType)&& RavenUtils.isVideoFile(storyElement.mediaPath)) {
                player.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imgVw_video_thumbnail.setVisibility(View.VISIBLE);
                image_video_play.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, model.chatsBean.media.thumbnailPath, imgVw_video_thumbnail, R.drawable.ic_loading_healthfeed);
                // Detaching the player from this view frees the shared player to be attached to
                // another row's view.
                player.setPlayer(null);
            }
        }
    }
}
