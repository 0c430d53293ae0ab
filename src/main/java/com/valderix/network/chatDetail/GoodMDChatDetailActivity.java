/*
 * Runs a chat conversation screen. It shows messages in a RecyclerView and lets the user send
 * text, hold the send button to record and send audio, pick gallery or PDF attachments, and copy,
 * reply to or forward a long-pressed message. An injected presenter supplies and sends the data,
 * and calls back through the view methods here, most of which pass straight to the injected
 * adapter. The long-pressed message is kept in selectedModel and selectedPosition; sends, audio
 * confirmation and activity results read it, and onReplyCancel clears it. One ExoPlayer is built
 * before the adapter is wired up, then paused, resumed and released with the activity lifecycle.
 */
package com.valderix.network.chatDetail;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.chatDetail.holders.BaseChatDetailHolder;
import com.valderix.network.chatList.MessageForwardChatListActivity;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.valderix.network.di.component.DaggerGoodMDChatDetailComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.feed.VideoHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Carries the PermissionsDispatcher annotation, so the generated dispatcher handles the audio and
 * storage permission request started from the send button's touch handler.
 */
@RuntimePermissions
public class GoodMDChatDetailActivity extends BaseActivity implements GoodMDChatDetail.View,  BaseChatDetailHolder.OnChatItemClickListener {


    @Inject
    GoodMDChatDetail.Presenter presenter;
    @Inject
    GoodMDChatDetailAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_view_back)
    CustomFontTextView txtPersonName;
    @BindView(R.id.edit_text_chat_message)
    EditText tvChatMessage;
    @BindView(R.id.button_chat_audio_icon)
    ImageView buttonChatAudioIcon;
    @BindView(R.id.text_view_press_to_record)
    TextView tvChatAudioTiming;
    @BindView(R.id.recycler_view_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.image_chat_person)
    AvatarView imgPerson;
    @BindView(R.id.image_back)
    ImageView imgVwBack;
    @BindView(R.id.image_button_chat_upload)
    ImageView buttonChatUpload;
    @BindView(R.id.chat_extra_options)
    CardView chatExtraOptions;
    @BindView(R.id.layout_bottom_options)
    RelativeLayout layoutBottomOptions;
    @BindView(R.id.image_background)
    ImageView imgVwBackground;
    @BindView(R.id.text_view_open_gallery)
    CustomFontTextView txtOpenGallery;
    @BindView(R.id.text_view_open_pdf)
    CustomFontTextView txtPdf;
    @BindView(R.id.fab_scroll_to_bottom)
    FloatingActionButton fabScrollToBottom;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.prgrs_lyt)
    ProgressBar prgrsLoading;
    @BindView(R.id.progress_getting_data)
    AVLoadingIndicatorView progressGettingData;
    @BindView(R.id.lnrLyt_toolbar_user_info)
    LinearLayout lnrLytToolbarUserInfo;
    @BindView(R.id.lnrLyt_toolbar_options)
    LinearLayout lnrLytToolbarOptions;
    @BindView(R.id.image_back_options)
    ImageView img_copy;
    @BindView(R.id.image_reply)
    ImageView img_reply;
    @BindView(R.id.image_forward)
    ImageView image_forward;
    @BindView(R.id.txtVw_reply_message)
    CustomFontTextView txtVw_reply_message;
    @BindView(R.id.txtvwReplyMessageName)
    CustomFontTextView txtReplyMessageName;
    @BindView(R.id.card_reply_message)
    CardView card_reply_message;
    @BindView(R.id.image_chat_media)
    ImageView imageMedia;
    @BindView(R.id.img_cancel_replay)
    ImageView img_cancel_replay;
    @BindView(R.id.image_reply_video)
    ImageView image_reply_video;
    @BindView(R.id.image_reply_thumbnail)
    ImageView image_reply_thumbnail;
    @BindView(R.id.frameReplyMedia)
    FrameLayout frameReplyMedia;
    /**
     * True while the attachment card is open; the upload button toggles it and back press checks
     * it first.
     */
    private boolean isOptionsExpanded;
    /**
     * Drives the recording timer label; a new one is made on each press and cancelled on release
     * and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Whole seconds since the current press began; reset to zero on press and raised by one on
     * each tick.
     */
    private int cnt;
    /**
     * Made again on each onResume and unregistered in onPause, so at most one is registered at a
     * time.
     */
    private IncomingChatMessageReceiver incomingChatMessageReceiver;
    private boolean isToolbarOptionsVisible;
    /**
     * The long-pressed message, or null when nothing is selected; when set, it is sent as the
     * parent of the next text or audio message.
     */
    private GoodMDChatDetailModel selectedModel = null;
    /**
     * Adapter position of the selected row, or -1 for none; removeSelectedOption acts only when it
     * is 0 or more.
     */
    private int selectedPosition = -1;
    /**
     * Set by the scroll listener so that tapping the input jumps to the newest message only when
     * the list is already near the bottom.
     */
    private boolean shouldScrollToBottomOnEditTextClick = true;
    /**
     * Path of the latest recording; the confirmation dialog reads it after the recorder stops.
     */
    private String recordingOutputFile;
    /**
     * Non-null only between starting and stopping a recording; each stop path sets it back to null
     * so the next press builds a fresh recorder with a new path.
     */
    private MediaRecorder myAudioRecorder;
    /**
     * The single player shared with every video row through the adapter.
     */
    private SimpleExoPlayer playerView;
    /**
     * Remembers at pause whether playback had been requested, so onResume restarts only a video
     * that was playing.
     */
    private boolean isMediaPlaying = false;
    private DefaultTrackSelector trackSelector;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_good_mdchat_detail;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerGoodMDChatDetailComponent.builder()
                .mainComponent(mainComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Must run before initialiseView, which passes playerView and trackSelector to the
        // adapter; in the other order the adapter would get null.
        initializePlayer();
        initialiseView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        presenter.start(getIntent().getExtras());
        // The input stays dimmed and disabled until the presenter calls enableEditTextBox.
        layoutBottomOptions.setAlpha(0.4f);
        tvChatMessage.setEnabled(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent restarts the presenter with the new extras, reusing this activity instead
        // of opening another screen.
        presenter.start(intent.getExtras());
        super.onNewIntent(intent);
    }

    private void initialiseView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewChat.setLayoutManager(linearLayoutManager);
        recyclerViewChat.setItemAnimator(new SlideInItemAnimator());
        adapter.setOnItemLongPress(this);
        adapter.setPlayerView(playerView);
        adapter.setTrackSelector(trackSelector);
        recyclerViewChat.setAdapter(adapter);
        recyclerViewChat.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All positions are adapter positions from the LinearLayoutManager, listed top to
                // bottom.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Shows the jump-to-bottom button when more than three items follow the last
                // visible one. With 50 items and the last visible at 46, 50 - 46 = 4 shows it; at
                // 47, 3 hides it.
                if ((totalItemCount - lastVisibleItem) > 3) {
                    fabScrollToBottom.setVisibility(View.VISIBLE);
                    shouldScrollToBottomOnEditTextClick = false;
                } else {
                    fabScrollToBottom.setVisibility(View.GONE);
                    shouldScrollToBottomOnEditTextClick = true;
                }

                // Fires on every upward scroll event while one of the first four positions (0 to
                // 3) is visible, so the presenter gets repeated calls in that range.
                if (dy < 0 && firstVisibleItem <= 3) {
                    presenter.loadMoreChat();
                }

                // Play the first video row that is more than 70% visible, stop all others
                Rect rvRect = new Rect();
                int mediaHolderCount = 0;
                int mediaItemPosition = 0;
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                recyclerView.getGlobalVisibleRect(rvRect);

                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    Rect rowRect = new Rect();
                    View rowView = layoutManager.findViewByPosition(i);
                    if (rowView == null)
                        continue;
                    rowView.getGlobalVisibleRect(rowRect);
                    int percentVisible;
                    int heightOfView = rowView.getHeight();
                    if (heightOfView > 0) {
                        int rowBottom = rowRect.bottom;
                        // Bottom is cut off by the list: the visible part runs from the row's top
                        // to the list's bottom. For a 400 px row with top at 1000 and list bottom
                        // at 1200, 200 * 100 / 400 = 50%.
                        if (rowRect.bottom >= rvRect.bottom) {
                            rowBottom = rvRect.bottom;
                            int visibleHeight = rowBottom - rowRect.top;
                            percentVisible = visibleHeight * 100 / heightOfView;

                        } else {
                            // Otherwise it runs from the list's top to the row's bottom. With list
                            // top at 100, row bottom at 420 and height 400, 320 * 100 / 400 = 80%.
                            int visibleHeight = rowBottom - rvRect.top;
                            percentVisible = visibleHeight * 100 / heightOfView;
                        }
                    } else {
                        // A row with no height yet counts as fully visible.
                        percentVisible = 100;
                    }
                    // A row that sits wholly inside the list gives more than 100 in the second
                    // branch, for example 800 * 100 / 400 = 200, so it is clamped.
                    if (percentVisible > 100)
                        percentVisible = 100;

                    if (recyclerView.findViewHolderForAdapterPosition(i) instanceof VideoHolder) {
                        VideoHolder videoHolder = (VideoHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        if (videoHolder != null) {
                            if (percentVisible > 70) {
                                // The first video row, top to bottom, that is more than 70%
                                // visible is remembered; any later qualifying ones are stopped so
                                // only one plays.
                                if (mediaHolderCount == 0) {
                                    mediaItemPosition = i;
                                    mediaHolderCount++;
                                } else {
                                    videoHolder.stopMedia();
                                }

                            } else {
                                videoHolder.stopMedia();
                            }
                        }
                    }

                }
                // Playback starts after the loop, once every other video row has been stopped.
                if (mediaHolderCount > 0 && recyclerView.findViewHolderForAdapterPosition(mediaItemPosition) instanceof VideoHolder) {
                    VideoHolder holder = (VideoHolder) recyclerView.findViewHolderForAdapterPosition(mediaItemPosition);
                    if (holder != null)
                        holder.playMedia();

                }
            }
        });


    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message))
            showToastMessage(message);
    }

    @Override
    public void addItemsToList(ArrayList<GoodMDChatDetailModel> chatDetailModels, boolean shouldScrollToBottom) {
        adapter.addItems(chatDetailModels, shouldScrollToBottom);
    }

    @Override
    public void addItemToList(GoodMDChatDetailModel chatDetailModel) {
        adapter.addItem(chatDetailModel);
        scrollListToBottom();
    }

    @Override
    public void setTitleAndImage(String personName, String personImageUrl) {
        RavenUtils.loadImageThroughPicasso(this, personImageUrl, imgPerson, R.drawable.ic_user_avatar);
        txtPersonName.setText(personName);

    }

    @OnClick(R.id.image_button_chat_upload)
    public void onButtonChatUploadClicked() {
        // Flips the open state, then animates the card to match it.
        isOptionsExpanded = !isOptionsExpanded;
        if (isOptionsExpanded)
            expandOptions();
        else
            collapseOptions();
    }

    @OnClick(R.id.fab_scroll_to_bottom)
    public void scrollToBottom() {
        recyclerViewChat.scrollToPosition(adapter.getItemCount() - 1);
    }

    @OnClick({R.id.text_view_open_gallery, R.id.text_view_open_pdf})
    public void collapseOptions() {
        isOptionsExpanded = false;
        // Uses the card's diagonal as the reveal radius so the circle covers the whole card; a 300
        // x 400 card gives 500.
        int endRadius = (int) Math.hypot(chatExtraOptions.getWidth(), chatExtraOptions.getHeight());
        // Circular reveal needs API 21; older devices fade and shrink the card instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            AppAnimationUtils.exitReveal(chatExtraOptions, buttonChatUpload.getLeft(), layoutBottomOptions.getTop(), endRadius);
        else
            chatExtraOptions.animate().alpha(0).scaleX(0).scaleY(0);
    }

    private void expandOptions() {
        isOptionsExpanded = true;
        int endRadius = (int) Math.hypot(chatExtraOptions.getWidth(), chatExtraOptions.getHeight());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            AppAnimationUtils.enterReveal(chatExtraOptions, buttonChatUpload.getLeft(), layoutBottomOptions.getTop(), endRadius);
        else {
            chatExtraOptions.setVisibility(View.VISIBLE);
            chatExtraOptions.animate().alpha(1).scaleX(1).scaleY(1);
        }
    }

    @OnClick(R.id.fab)
    public void onSendMessageButtonClick() {
        // Text that is only whitespace is ignored. Otherwise the untrimmed text goes to the
        // presenter with the current item count and the selected message as reply parent (null if
        // none).
        if (!tvChatMessage.getText().toString().trim().isEmpty()) {
            presenter.onSendMessageButtonClick(tvChatMessage.getText().toString(), adapter.getItemCount(),selectedModel);
            tvChatMessage.setText("");
            // Clears the reply card and the selection after each send, so a reply parent applies
            // to one message only.
            onReplyCancel();
        }
    }

    @OnTouch(R.id.fab)
    boolean onSendTouch(MotionEvent motionEvent) {
        // Acts as push-to-talk only when the input is empty; with text present the touch falls
        // through to the normal click that sends it.
        if (tvChatMessage.getText().length() == 0) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    tvChatAudioTiming.setVisibility(View.VISIBLE);
                    buttonChatAudioIcon.setVisibility(View.VISIBLE);
                    tvChatMessage.setVisibility(View.GONE);
                    buttonChatUpload.setVisibility(View.GONE);
                    cnt = 0;
                    // A countdown of Long.MAX_VALUE ms in practice never finishes, so it works as
                    // a one-second ticker. At cnt 75 the label reads "01:15".
                    countDownTimer =
                            new CountDownTimer(Long.MAX_VALUE, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    cnt++;
                                    long second = cnt;
                                    int minutes = (int) (second / 60);

                                    String temp = String.format(Locale.getDefault(), "%02d:%02d ", minutes, second % 60) + "     RELEASE TO SEND";
                                    tvChatAudioTiming.setText(temp);
                                }

                                @Override
                                public void onFinish() {
                                    tvChatAudioTiming.setVisibility(View.GONE);
                                }
                            };
                    countDownTimer.start();
                    // Records right away only if both permissions are already granted. Otherwise
                    // it asks through the dispatcher; the annotated target method is empty, so a
                    // grant does not start recording during this press.
                    if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                            checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startAudioMessage();
                    } else {
                        GoodMDChatDetailActivityPermissionsDispatcher.askForPermissionWithCheck(GoodMDChatDetailActivity.this);
                    }
                    animation.setDuration(500);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    buttonChatAudioIcon.startAnimation(animation);

                    break;
                // Release puts the text input back and stops the timer and recording;
                // stopAudioMessage does nothing if no recorder was started.
                case MotionEvent.ACTION_UP:
                    tvChatAudioTiming.setVisibility(View.GONE);
                    buttonChatAudioIcon.clearAnimation();
                    buttonChatAudioIcon.setVisibility(View.GONE);
                    tvChatMessage.setVisibility(View.VISIBLE);
                    buttonChatUpload.setVisibility(View.VISIBLE);
                    countDownTimer.cancel();
                    stopAudioMessage();
                    animation.cancel();
                    break;
                default:
                    break;

            }
        }
        // Returning false leaves the event unconsumed, so the click handler on the same button
        // still runs.
        return false;
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void askForPermission() {
    }

    public void startAudioMessage() {
        // The millisecond timestamp gives each recording its own file name.
        recordingOutputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Valderix/recordings/lyb_" + Calendar.getInstance().getTimeInMillis() + ".mpeg";
        File dir = new File(recordingOutputFile);
        // The File is the recording itself, so only its parent folders are created.
        if (!dir.exists()) {
            dir.getParentFile().mkdirs();
        }
        if (myAudioRecorder == null) {
            myAudioRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, then output format, then output file
            // and encoder, then prepare and start.
            myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            myAudioRecorder.setOutputFile(recordingOutputFile);
            myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        // Failures here are only logged; the recorder stays non-null, and the stop on release then
        // lands in one of stopAudioMessage's catch blocks.
        try {
            myAudioRecorder.prepare();
            myAudioRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void stopAudioMessage() {
        if (myAudioRecorder != null) {
            try {
                // The confirmation dialog appears only when stop succeeds. MediaRecorder.stop
                // throws a RuntimeException when no valid audio was captured, for example on a
                // very quick release, which reaches the general catch and its toast.
                myAudioRecorder.stop();
                myAudioRecorder.reset();
                myAudioRecorder.release();
                myAudioRecorder = null;
                showConfirmationDialog();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                if (myAudioRecorder != null) {
                    myAudioRecorder.release();
                }
                myAudioRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (myAudioRecorder != null) {
                    myAudioRecorder.reset();
                    myAudioRecorder.release();
                }
                myAudioRecorder = null;
                RavenUtils.showToast(this, "Please press and hold to send");

            }
        }
    }

    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to send this audio message?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // With a message selected, its chat bean is sent as the audio's parent and the
                    // reply state is then cleared; otherwise the audio goes without a parent.
                    if(selectedModel !=null) {
                        presenter.sendAudioConfirmation(recordingOutputFile,selectedModel.chatsBean);
                        onReplyCancel();
                    } else {
                        presenter.sendAudioConfirmation(recordingOutputFile,null);
                    }

                })
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
        AlertDialog confirmDialog = builder.create();
        // The window animation must be set before show for the dialog to use it.
        confirmDialog.getWindow().getAttributes().windowAnimations = com.valderix.im4a.R.style.rav_SlideUpDialogAnimation;
        confirmDialog.show();

    }

    @OnClick(R.id.text_view_open_gallery)
    public void OnOpenGalleryClick() {
        collapseOptions();
        presenter.openGallery();
    }

    @OnClick(R.id.text_view_open_pdf)
    public void OnSendPDFClick() {
        collapseOptions();
        presenter.OpenPDFSelectionScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results reach the presenter; cancelled ones go only to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            GoodMDChatDetailModel model = selectedModel;
            // For request code 3 with a selected message, the message is added as the
            // "parentMessage" extra and the reply state is cleared afterwards. Other codes are
            // forwarded unchanged and the selection is kept.
            if (model != null && requestCode == 3) {
                GetGoodMDChatDetailResponse.ChatsBean chatsBean = model.chatsBean;
                intent.putExtra("parentMessage", chatsBean);
                presenter.onActivityResult(requestCode, intent);
                onReplyCancel();
            } else
                presenter.onActivityResult(requestCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick({R.id.image_chat_person})
    public void OnPersonImageClick() {
        presenter.openChatUserProfile();
    }

    @OnClick(R.id.text_view_back)
    public void OnPersonNameClick() {
        presenter.openChatUserProfile();
    }

    @OnClick(R.id.image_back)
    public void OnBackPress() {
        onBackPressed();
    }

    @OnTextChanged({R.id.edit_text_chat_message})
    void onTextChanged(CharSequence text) {
        // The button is activated only while the input holds text; the second test is always true
        // when it is reached.
        if (text.length() > 0)
            floatingActionButton.setActivated(true);
        else if (text.length() == 0)
            floatingActionButton.setActivated(false);
    }

    @OnClick(R.id.edit_text_chat_message)
    public void OnChatEditTextClick() {
        if (shouldScrollToBottomOnEditTextClick)
            scrollListToBottom();
    }

    @Override
    public void startActivityWithResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void scrollListToBottom() {
        // Does nothing with two or fewer items. Otherwise the scroll is posted 100 ms later so a
        // newly added item can be laid out first, and any exception is only logged.
        if (adapter.getItemCount() > 2) {
            recyclerViewChat.postDelayed(() -> {
                try {
                    recyclerViewChat.scrollToPosition(adapter.getItemCount() - 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }, 100);
        }
    }

    @Override
    public void hideProgressBarAndShowList() {
        prgrsLoading.setVisibility(View.GONE);
        recyclerViewChat.setVisibility(View.VISIBLE);

    }


    @Override
    public void updateItemAtPosition(GoodMDChatDetailModel chatDetailModel, int index) {
        adapter.updateItemAtPosition(chatDetailModel, index);
    }

    @Override
    public int getAdapterItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void addItemToTop(GoodMDChatDetailModel chatDetailModel) {
        adapter.addItemToTop(chatDetailModel);
    }

    @Override
    public void removeLoaderHolder() {
        adapter.removeLoaderHolder();
    }

    @Override
    public GoodMDChatDetailModel getItemAtLastPosition() {
        return adapter.getItemAtLastPosition();
    }

    @Override
    public void clearAllChats() {
        adapter.clearAllChat();
    }

    @Override
    public void enableEditTextBox() {
        layoutBottomOptions.setAlpha(1.0f);
        tvChatMessage.setEnabled(true);
        progressGettingData.setVisibility(View.GONE);
    }

    @Override
    public void disableEditTextBox() {
        layoutBottomOptions.setAlpha(0.4f);
        tvChatMessage.setEnabled(false);
        progressGettingData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomReplyBox() {
        floatingActionButton.setVisibility(View.INVISIBLE);
        floatingActionButton.setEnabled(false);
        layoutBottomOptions.setVisibility(View.GONE);
    }

    @Override
    public void showBottomReplyBox() {
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setEnabled(true);
        layoutBottomOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateBackground(String imageUrl, String colorCode) {
        // An image URL takes priority over a colour code. With neither, the background is left as
        // it is.
        if (!TextUtils.isEmpty(imageUrl)) {
            RavenUtils.loadImageThroughPicasso(GoodMDChatDetailActivity.this, imageUrl, imgVwBackground, R.drawable.ic_background_chat);
        }
        else if (!TextUtils.isEmpty(colorCode)) {
            // Clears any image first so the plain colour shows through; Color.parseColor expects a
            // form such as "#RRGGBB".
            imgVwBackground.setImageResource(android.R.color.transparent);
            imgVwBackground.setBackgroundColor(Color.parseColor(colorCode));
        }
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrentActivity) {
        startActivity(intent);
        // The finish flag lets the presenter replace this screen rather than stack on top of it.
        if (finishCurrentActivity)
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Gives the permission result to the generated dispatcher, which decides whether the
        // annotated method runs.
        GoodMDChatDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, stops the timer, releases any recorder still held and frees the
        // player.
        presenter.dropView();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (myAudioRecorder != null) {
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
        releasePlayer();
        // Resets the stored current conversation code when the screen goes away.
        RavenPreferences.setCurrentGoodmdChatConversationCode("",this);
    }


    @Override
    public void onLongPress(GoodMDChatDetailModel chatDetailModel, int position) {
        // Keeps the pressed message and its position for the toolbar actions and for the next
        // send.
        selectedModel = chatDetailModel;
        selectedPosition = position;
        // The copy icon is shown only for messages of type 621; reply and forward are always
        // offered.
        if(chatDetailModel.getType() == 621 ) {
            showToolbarOptions(true);
        } else {
            showToolbarOptions(false);
        }
    }

    @Override
    public void onChatInteraction(String interaction, String gmdcode, String code) {
        presenter.updateChatInteraction(interaction, gmdcode, code);
    }

    @Override
    public void onSurveyAnswerSelected(String qcode, String qtext, String answer, int position, String answerText) {
        presenter.updateOptionOnServer(qcode, qtext, answer, position);
        // A survey answer also goes out as an ordinary chat message with no reply parent, after
        // the option is reported to the server.
        presenter.onSendMessageButtonClick(answerText,adapter.getItemCount(),null);
    }

    /**
     * Swaps the toolbar's user info for the action icons and records that state so back press can
     * undo it.
     */
    private void showToolbarOptions(boolean showCopyImage) {
        lnrLytToolbarUserInfo.setVisibility(View.GONE);
        lnrLytToolbarOptions.setVisibility(View.VISIBLE);
        if(showCopyImage)
            img_copy.setVisibility(View.VISIBLE);
        else
            img_copy.setVisibility(View.GONE);
        isToolbarOptionsVisible = true;
    }

    private void showToolbarUserInfo() {
        lnrLytToolbarUserInfo.setVisibility(View.VISIBLE);
        lnrLytToolbarOptions.setVisibility(View.GONE);
        isToolbarOptionsVisible = false;
    }

    @OnClick(R.id.image_back_options)
    public void onCopyOptionClick() {
        if(selectedModel !=null ) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies only the message body as plain text, then clears the row highlight.
            ClipData clip = ClipData.newPlainText("text", selectedModel.chatsBean.body);
            clipboard.setPrimaryClip(clip);
            showToastMessage("Message copied");
            removeSelectedOption();
        }
    }

    @OnClick(R.id.image_reply)
    public void onReplyOptionClick() {
        if(selectedModel !=null ) {
            // Shows the reply preview but keeps selectedModel, so the next sent text or audio
            // carries it as parent.
            setReplayMessageLayout(selectedModel);
            removeSelectedOption();
            showToolbarUserInfo();
        }
    }

    @OnClick(R.id.image_forward)
    public void onForwardOptionClick() {
        if(selectedModel !=null ) {
            Intent intent = new Intent(this, MessageForwardChatListActivity.class);
            // Passes the selected chat bean to the chat picker screen; this screen stays open
            // because the finish flag is false.
            intent.putExtra("forward_message_data", selectedModel.chatsBean);
            moveToNextScreen(intent,false);
            showToolbarUserInfo();
            removeSelectedOption();
        }
    }

    private void setReplayMessageLayout(GoodMDChatDetailModel model ) {
        card_reply_message.setVisibility(View.VISIBLE);
        GetGoodMDChatDetailResponse.ChatsBean chatsBean = model.chatsBean;
        if(!TextUtils.isEmpty(chatsBean.from.userName)) {
            // A message whose sender matches the current user's name is labelled "You"; others
            // show the sender's display name. Nothing is set when the user name is empty.
            if(chatsBean.from.userName.equalsIgnoreCase(ImRegister.getAppInstance().getDoctorUserName()))
                txtReplyMessageName.setText("You");
            else
                txtReplyMessageName.setText(chatsBean.from.displayName);
        }
        // Picks the preview by media type, compared without regard to case. Image and video load a
        // thumbnail, audio shows only an icon, PDF loads its thumbnail, and any other type hides
        // the media views.
        if(chatsBean.media !=null) {
            frameReplyMedia.setVisibility(View.VISIBLE);
            imageMedia.setVisibility(View.VISIBLE);
            if (chatsBean.media.mediaType.equalsIgnoreCase("image")) {
                image_reply_thumbnail.setVisibility(View.VISIBLE);
                image_reply_video.setVisibility(View.GONE);
                txtVw_reply_message.setText("Photo");
                imageMedia.setImageResource(R.drawable.ic_camera_dark_grey);
                RavenUtils.loadImageThroughPicasso(this,chatsBean.media.mediaPath,image_reply_thumbnail,R.drawable.ic_loading_healthfeed);
            } else if(chatsBean.media.mediaType.equalsIgnoreCase("video")){
                image_reply_thumbnail.setVisibility(View.VISIBLE);
                image_reply_video.setVisibility(View.VISIBLE);
                txtVw_reply_message.setText("Video");
                imageMedia.setImageResource(R.drawable.ic_play_grey);
                RavenUtils.loadImageThroughPicasso(this,chatsBean.media.thumbnailPath,image_reply_thumbnail,R.drawable.ic_loading_healthfeed);
            }
            else if(chatsBean.media.mediaType.equalsIgnoreCase("audio")){
                frameReplyMedia.setVisibility(View.GONE);
                txtVw_reply_message.setText("Audio");
                imageMedia.setImageResource(R.drawable.ic_microphone_grey);
            } else if(chatsBean.media.mediaType.equalsIgnoreCase("pdf")){
                frameReplyMedia.setVisibility(View.VISIBLE);
                image_reply_video.setVisibility(View.GONE);
                txtVw_reply_message.setText("PDF");
                imageMedia.setImageResource(R.drawable.ic_pdf_grey);
                RavenUtils.loadImageThroughPicasso(this,chatsBean.media.thumbnailPath,image_reply_thumbnail,R.drawable.ic_loading_healthfeed);
            }else {
                frameReplyMedia.setVisibility(View.GONE);
                imageMedia.setVisibility(View.GONE);
            }
        } else {
            frameReplyMedia.setVisibility(View.GONE);
            imageMedia.setVisibility(View.GONE);
        }

        // A non-empty body replaces the media type label set above.
        if(!TextUtils.isEmpty(chatsBean.body)) {
            txtVw_reply_message.setText(chatsBean.body);
        }
    }

    @OnClick(R.id.img_cancel_replay)
    public void onReplyCancel() {
        // Hides the reply card, clears both selection fields and restores the toolbar's user info.
        card_reply_message.setVisibility(View.GONE);
        selectedModel = null;
        selectedPosition = -1;
        showToolbarUserInfo();
    }

    @Override
    public void onBackPressed() {
        // Back press closes things in this order: the attachment card, then the message action
        // toolbar, then the presenter's rating prompt. Only when none applies is a result set and
        // the screen closed.
        if (isOptionsExpanded)
            collapseOptions();
        else if(isToolbarOptionsVisible) {
            showToolbarUserInfo();
            removeSelectedOption();
        }
        else if (presenter.shouldShowThankDialog())
            showThankDialog();
        else {
            setResult(Activity.RESULT_OK, presenter.setResultIntent());
            super.onBackPressed();
        }
    }

    private void showThankDialog() {
        // Not cancelable, so the user must choose. Both buttons report the answer and finish
        // without the setResult call made on a normal back press.
        new AlertDialog.Builder(this)
                .setMessage("Did you like this message ?")
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    presenter.updateThankDialogData("LK");
                    finish();
                })
                .setNegativeButton("Ignore", (dialogInterface, i) -> {
                    presenter.updateThankDialogData(null);
                    finish();
                })
                .setCancelable(false)
                .show();
    }


    private void removeSelectedOption() {
        // Acts only when a valid position is stored. It unmarks the row, refreshes it and sets the
        // shared holder flag so another message can be long-pressed.
        if(selectedPosition>=0) {
            GoodMDChatDetailModel model = adapter.getItemAtPosition(selectedPosition);
            if(model !=null)
                model.isSelected = false;
            adapter.updateItemAtPosition(model,selectedPosition);
            BaseChatDetailHolder.canSelectChat = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so incoming messages are handled only while
        // the screen is in the foreground.
        registerChatMessageReceiver();
        playPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(incomingChatMessageReceiver);
        pausePlayer();
    }

    private void registerChatMessageReceiver() {
        incomingChatMessageReceiver = new IncomingChatMessageReceiver();
        // Only intents with this action reach the receiver; RavenUtils registers it for broadcasts
        // from this app only.
        IntentFilter intentFilterForIncomingMessage = new IntentFilter("goodmd_chat_xmpp_broadcast");
        RavenUtils.registerAppOnlyReceiver(this, incomingChatMessageReceiver, intentFilterForIncomingMessage);

    }

    /**
     * Takes live messages from the app's chat broadcast and passes each non-null chat bean to the
     * presenter; any failure while reading the intent is only logged.
     */
    public class IncomingChatMessageReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("goodmd_chat_xmpp_broadcast")) {
                    GetGoodMDChatDetailResponse.ChatsBean chatsBean = intent.getParcelableExtra("goodmd_xmppp_chat_object");
                    if (chatsBean != null)
                        presenter.handleIncomingChatMessage(chatsBean);
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive track selection uses the bandwidth meter to pick a quality for each video.
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector =
               new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // REPEAT_MODE_ONE loops the current video until another row takes the player or it is
        // stopped.
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /**
     * Called from onDestroy; clearing both fields drops the references the activity held.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    private void pausePlayer() {
        // Saves whether playback was requested before pausing, so playPlayer resumes only in that
        // case.
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();
    }

    private void playPlayer() {
        // Resumes only if a video was playing when the screen was paused.
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }

}
