/*
 * Drives a chat conversation screen: it loads messages page by page through the detail use case,
 * turns each message into a typed row model, and pushes rows to the attached view. Outgoing text
 * and media get a local placeholder row first; media is uploaded, and the upload result is then
 * sent as a chat message whose response replaces the placeholder at the row index carried as
 * "sid". Paging depends on the shared start, hasMoreData and isLoading fields, and a new
 * conversation gets its code from the first send response. takeView must come before start,
 * because every view call is skipped while no view is attached.
 */
package com.valderix.network.chatDetail;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.data.request.GetGoodMDChatDetailRequest;
import com.valderix.network.data.request.MarkGoodMDMessageReadRequest;
import com.valderix.network.data.request.SendGoodMDChatMessageRequest;
import com.valderix.network.data.request.UpdateChatInteractionRequest;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.AudioChatDetailModel;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.valderix.network.data.response.chatDetail.ImageChatDetailModel;
import com.valderix.network.data.response.chatDetail.LoadMoreChatDetailModel;
import com.valderix.network.data.response.chatDetail.MarkGoodMDMessageReadResponse;
import com.valderix.network.data.response.chatDetail.PDFChatDetailModel;
import com.valderix.network.data.response.chatDetail.SendGoodMDChatMessageResponse;
import com.valderix.network.data.response.chatDetail.TextChatDetailModel;
import com.valderix.network.data.response.chatDetail.UploadGoodMDCHatResponse;
import com.valderix.network.data.response.chatDetail.VideoChatDetailModel;
import com.valderix.network.domain.GetGoodMDChatDetail;
import com.valderix.network.domain.MarkGoodMDMessageRead;
import com.valderix.network.domain.SendGoodMDMessage;
import com.valderix.network.domain.UpdateChatInteraction;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadGoodMDChatMedia;
import com.valderix.network.imagePicker.DocumentPickerActivity;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.utils.ImageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.ypresto.androidtranscoder.MediaTranscoder;
import net.ypresto.androidtranscoder.format.MediaFormatStrategy;
import net.ypresto.androidtranscoder.format.MediaFormatStrategyPresets;

/**
 * Callbacks can arrive after dropView, so each view call is guarded by a null check while
 * presenter state such as start and conversationCode is still updated.
 */
public class GoodMDChatDetailPresenter implements GoodMDChatDetail.Presenter {
    private Context context;
    private GoodMDChatDetail.View view;
    private GetGoodMDChatDetail getGoodMDChatDetail;
    private SendGoodMDMessage sendGoodMDMessage;
    /**
     * An empty value means a conversation that has not been created yet. sendChatMessage then
     * leaves the code out of the request and takes it from the first successful send response.
     */
    private String conversationCode = "";
    /**
     * Offset of the next page to request. It only grows after a page that came from the network,
     * so a cached page is requested again from the same offset.
     */
    private int start = 0;
    /**
     * Becomes false when a page returns fewer than maxResult chats. getChatList then does nothing
     * until start sets it back to true.
     */
    private boolean hasMoreData = true;
    /**
     * Stops overlapping page requests. Both the data and the error callbacks set it back to false.
     */
    private boolean isLoading = false;
    /**
     * Page size sent as maxResults. It is also the threshold that decides hasMoreData.
     */
    private int maxResult = 20;
    /**
     * Records whether the last page came from the network. loadMoreChat only pages further when it
     * is true.
     */
    private boolean isDataFormNetwork = false;
    private boolean hasForwardedMessage = false;
    /**
     * Message forwarded into this chat. It is sent at most once, after the first network page, and
     * then set to null.
     */
    private GetGoodMDChatDetailResponse.ChatsBean chatsBean = null;
    /**
     * The other participant, taken from the "user" extra or, when that is absent, from the first
     * loaded chat through setUserBean.
     */
    private GoodMDChatUser userBean;
    private MarkGoodMDMessageRead markGoodMDMessageRead;
    private UploadGoodMDChatMedia uploadGoodMDChatMedia;
    private UpdateChatInteraction updateChatInteraction;
    /**
     * Returned in setResultIntent so the caller knows the conversation changed. It is set by
     * outgoing sends and by incoming messages.
     */
    private boolean hasNewMessages = false;
    /**
     * Not used here; it is only passed back unchanged through setResultIntent.
     */
    private int chatListAdapterPosition = -1;
    /**
     * Sent as qParams until the first response with chats arrives, then cleared so later pages go
     * without it.
     */
    private String deepLink = null;
    private UpdateSurveyOption updateSurveyOption;
    /**
     * Holds the placeholder row index of each video, captured before compression. Transcoding is
     * asynchronous and more rows can be added meanwhile, so "item count minus one" at upload time
     * could point at the wrong row. Keys are compared by identity, so only the same MediaSRO
     * object that handleChatMedia stored is matched.
     */
    private final Map<MediaSRO, Integer> pendingSids = new IdentityHashMap<>();

    /**
     * Stores only the use cases and context. No view is attached yet, so takeView must be called
     * before anything reaches the screen.
     */
    public GoodMDChatDetailPresenter(Context context, GetGoodMDChatDetail getGoodMDChatDetail, SendGoodMDMessage sendGoodMDMessage, MarkGoodMDMessageRead markGoodMDMessageRead, UploadGoodMDChatMedia uploadGoodMDChatMedia, UpdateChatInteraction updateChatInteraction, UpdateSurveyOption updateSurveyOption) {
        this.context = context;
        this.getGoodMDChatDetail = getGoodMDChatDetail;
        this.sendGoodMDMessage = sendGoodMDMessage;
        this.markGoodMDMessageRead = markGoodMDMessageRead;
        this.uploadGoodMDChatMedia = uploadGoodMDChatMedia;
        this.updateChatInteraction = updateChatInteraction;
        this.updateSurveyOption = updateSurveyOption;
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle == null)
            return;
        if (bundle.containsKey("user")) {
            userBean = bundle.getParcelable("user");
        }
        if (bundle.containsKey("conversationCode")) {
            conversationCode = bundle.getString("conversationCode");
        } else
            conversationCode = "";

        if (bundle.containsKey("is_from_forward_message")) {
            hasForwardedMessage = bundle.getBoolean("is_from_forward_message");
        }

        if (bundle.containsKey("forward_message_data")) {
            chatsBean = bundle.getParcelable("forward_message_data");
        }

        if (bundle.containsKey("chatListAdapterPosition")) {
            chatListAdapterPosition = bundle.getInt("chatListAdapterPosition", -1);
        }

        if (bundle.containsKey("deepLink")) {
            deepLink = bundle.getString("deepLink");
        }

        setUserImageAndName();
        // These three resets let getChatList's guard pass and make the next response count as the
        // first page.
        start = 0;
        isDataFormNetwork = false;
        hasMoreData = true;
        if (view != null)
            view.clearAllChats();
        // hasForwardedMessage is passed so the forwarded message is sent only after the first
        // network page has been shown.
        getChatList(false, hasForwardedMessage);
        // For a new conversation this stores an empty code. sendChatMessage stores the real one
        // once the server has assigned it.
        RavenPreferences.setCurrentGoodmdChatConversationCode(conversationCode, context);
    }

    private void setUserImageAndName() {
        if (userBean != null && view != null) {
            view.setTitleAndImage(userBean.displayName, userBean.profilePicUrl);
        }
    }

    /**
     * Runs only when more data is expected and no request is pending. isLoadMore adds a loader row
     * at the top, which the next response removes. The request asks for maxResult chats from
     * offset start.
     */
    private void getChatList(boolean isLoadMore, final boolean sendForwardMessage) {
        if (hasMoreData && !isLoading) {
            isLoading = true;
            if (isLoadMore) {
                // This top loader row is removed through removeLoaderHolder when the older page
                // arrives, before its rows are added.
                LoadMoreChatDetailModel loadMoreChatDetailModel = new LoadMoreChatDetailModel();
                if (view != null)
                    view.addItemToTop(loadMoreChatDetailModel);
            }
            GetGoodMDChatDetailRequest getChatDetailRequest = new GetGoodMDChatDetailRequest();
            getChatDetailRequest.conversationCode = conversationCode;
            getChatDetailRequest.start = start;
            if (userBean != null)
                getChatDetailRequest.personUId = userBean.personUid;
            getChatDetailRequest.maxResults = maxResult;
            // The deep link is attached only while it is non-empty, which in practice means the
            // first successful load.
            if (!TextUtils.isEmpty(deepLink)) {
                getChatDetailRequest.qParams = deepLink;
            }
            getGoodMDChatDetail.getChatDetail(getChatDetailRequest, new GetGoodMDChatDetail.GetChatDetailCallback() {

                @Override
                public void onDataReceived(GetGoodMDChatDetailResponse getGoodMDChatDetailResponse, boolean isDataFromNetwork) {
                    // A null response or null chat list changes nothing but isLoading. hasMoreData
                    // stays true, so the load can be tried again.
                    if (getGoodMDChatDetailResponse != null && getGoodMDChatDetailResponse.chats != null) {
                        // With maxResult 20, a page of 20 keeps paging on, while a page of 7 marks
                        // the history as fully loaded.
                        hasMoreData = (getGoodMDChatDetailResponse.chats.size() >= maxResult);
                        isDataFormNetwork = isDataFromNetwork;
                        deepLink = null;
                        if (view != null) {
                            // Because start only grows after network pages, any response that
                            // arrives while start is still 0 is handled as the first page,
                            // including a cached one.
                            if (start == 0) {
                                // Typing is allowed only when the list reflects network data.
                                if (isDataFromNetwork)
                                    view.enableEditTextBox();
                                else
                                    view.disableEditTextBox();
                                // The converted list is in the reverse of the response order, as
                                // convertChatDetailResponseToModelList reverses it.
                                ArrayList<GoodMDChatDetailModel> goodMDChatDetailModels = convertChatDetailResponseToModelList(getGoodMDChatDetailResponse);
                                view.addItemsToList(goodMDChatDetailModels, isDataFromNetwork);
                                view.hideProgressBarAndShowList();
                                view.scrollListToBottom();
                                if (!TextUtils.isEmpty(getGoodMDChatDetailResponse.bgLogo)) {
                                    view.updateBackground(getGoodMDChatDetailResponse.bgLogo, getGoodMDChatDetailResponse.bgColour);
                                }
                                // When no user was passed in, the participant is derived from the
                                // first chat of the response, which also updates the title and
                                // image.
                                if (userBean == null) {
                                    if (getGoodMDChatDetailResponse.chats != null && !getGoodMDChatDetailResponse.chats.isEmpty())
                                        setUserBean(getGoodMDChatDetailResponse.chats.get(0));
                                }
                            } else {
                                // Load-more branch: the loader row is dropped before the older
                                // rows are added.
                                view.removeLoaderHolder();
                                ArrayList<GoodMDChatDetailModel> goodMDChatDetailModels = convertChatDetailResponseToModelList(getGoodMDChatDetailResponse);
                                view.addItemsToList(goodMDChatDetailModels, false);
                            }
                            // Example: start 20 plus a network page of 20 gives 40 for the next
                            // request. Cached pages leave start unchanged.
                            if (isDataFromNetwork)
                                start = start + getGoodMDChatDetailResponse.chats.size();
                            // The forwarded message waits for network data so that the
                            // conversation code and list are current, and it is cleared so it is
                            // never sent twice.
                            if (isDataFromNetwork && sendForwardMessage && chatsBean != null) {
                                sendForwardedMessage(chatsBean);
                                chatsBean = null;
                            }

                            // The server decides on every page whether the reply box is shown.
                            if (getGoodMDChatDetailResponse.replyAllowed) {
                                if (GoodMDChatDetailPresenter.this.view != null)
                                    GoodMDChatDetailPresenter.this.view.showBottomReplyBox();
                            } else {
                                if (GoodMDChatDetailPresenter.this.view != null)
                                    GoodMDChatDetailPresenter.this.view.hideBottomReplyBox();
                            }
                        }
                    }
                    // Cleared on every data callback, including null responses and a missing view,
                    // so paging is never left blocked.
                    isLoading = false;
                }

                @Override
                public void onError(String message) {
                    // hasMoreData is left as it was, so a later loadMoreChat can retry the same
                    // offset.
                    isLoading = false;
                    if (view != null) {
                        view.showErrorMessage(message);
                    }
                }

            });
        }
    }

    /**
     * Reuses the media already stored on the server (relative path, type, mime type, duration), so
     * nothing is uploaded again. The row is added first and its index, the item count minus one,
     * becomes the sid. With 15 rows after the add, sid is 14.
     */
    private void sendForwardedMessage(GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        UploadGoodMDCHatResponse.DataBean data = null;
        if (chatsBean.media != null) {
            data = new UploadGoodMDCHatResponse.DataBean();
            data.mediaPath = chatsBean.media.relativeMediaPath;
            data.mediaType = chatsBean.media.mediaType;
            data.mimeType = chatsBean.media.mimeType;
            data.duration = chatsBean.media.duration;
        }
        if (view != null) {
            view.addItemToList(getChatModelFromChatObject(chatsBean));
            sendChatMessage(chatsBean.body, view.getAdapterItemCount() - 1, data, null);
        }
    }

    /**
     * Maps each chat to a row model by case-insensitive media type: image, video, audio or pdf.
     * Any other type, or no media, becomes a text row. The result is reversed, so a response [c,
     * b, a] yields rows [a, b, c].
     */
    private ArrayList<GoodMDChatDetailModel> convertChatDetailResponseToModelList(GetGoodMDChatDetailResponse getGoodMDChatDetailResponse) {
        ArrayList<GoodMDChatDetailModel> chatDetailModels = new ArrayList<>();
        for (GetGoodMDChatDetailResponse.ChatsBean chatsBean : getGoodMDChatDetailResponse.chats) {
            if (chatsBean.media != null && !TextUtils.isEmpty(chatsBean.media.mediaType)) {
                if (chatsBean.media.mediaType.equalsIgnoreCase("image")) {
                    ImageChatDetailModel imageChatDetailModel = new ImageChatDetailModel();
                    imageChatDetailModel.chatsBean = chatsBean;
                    chatDetailModels.add(imageChatDetailModel);
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("video")) {
                    VideoChatDetailModel videoChatDetailModel = new VideoChatDetailModel();
                    videoChatDetailModel.chatsBean = chatsBean;
                    chatDetailModels.add(videoChatDetailModel);
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("audio")) {
                    AudioChatDetailModel audioChatDetailModel = new AudioChatDetailModel();
                    audioChatDetailModel.chatsBean = chatsBean;
                    chatDetailModels.add(audioChatDetailModel);
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("pdf")) {
                    PDFChatDetailModel pdfChatDetailModel = new PDFChatDetailModel();
                    pdfChatDetailModel.chatsBean = chatsBean;
                    chatDetailModels.add(pdfChatDetailModel);
                } else {
                    TextChatDetailModel textChatDetailModel = new TextChatDetailModel();
                    textChatDetailModel.chatsBean = chatsBean;
                    chatDetailModels.add(textChatDetailModel);
                }
            } else {
                TextChatDetailModel textChatDetailModel = new TextChatDetailModel();
                textChatDetailModel.chatsBean = chatsBean;
                chatDetailModels.add(textChatDetailModel);
            }
        }

        Collections.reverse(chatDetailModels);
        return chatDetailModels;
    }

    @Override
    public void onSendMessageButtonClick(final String message, int adapterPosition, GoodMDChatDetailModel chatDetailModel) {
        final String parentChatCode;
        final TextChatDetailModel textChatDetailModel = new TextChatDetailModel();
        textChatDetailModel.isUploading = true;
        if (chatDetailModel != null && chatDetailModel.chatsBean != null) {
            textChatDetailModel.chatsBean = getChatBeanObject(message, null, chatDetailModel.chatsBean);
            parentChatCode = chatDetailModel.chatsBean.code;
        } else {
            textChatDetailModel.chatsBean = getChatBeanObject(message, null, null);
            parentChatCode = null;
        }

        if (view != null)
            view.addItemToList(textChatDetailModel);

        sendChatMessage(message, adapterPosition, null, parentChatCode);
    }

    /**
     * Marks the conversation as changed before sending. The sid is echoed back by the server and
     * picks the row that the returned chat replaces. media data, when present, is sent as a single
     * MediaSROs entry.
     */
    private void sendChatMessage(final String message, final int adapterPosition, final UploadGoodMDCHatResponse.DataBean data, String parentChatCode) {
        hasNewMessages = true;
        //For a new conversation without a conversation code, only the person to send the message to is sent.
        SendGoodMDChatMessageRequest sendGoodMDChatMessageRequest = new SendGoodMDChatMessageRequest();
        // Left out for a new conversation, where toPersonUId alone identifies the recipient.
        if (!TextUtils.isEmpty(conversationCode))
            sendGoodMDChatMessageRequest.conversationCode = conversationCode;
        sendGoodMDChatMessageRequest.message = message;

        if (userBean != null)
            sendGoodMDChatMessageRequest.toPersonUId = userBean.personUid;

        sendGoodMDChatMessageRequest.sid = adapterPosition;

        if (parentChatCode != null) {
            sendGoodMDChatMessageRequest.parentMessageCode = parentChatCode;
        }
        if (data != null) {
            SendGoodMDChatMessageRequest.MediaSROs mediaSROs = new SendGoodMDChatMessageRequest.MediaSROs();
            mediaSROs.mediaPath = data.mediaPath;
            mediaSROs.mediaType = data.mediaType;
            mediaSROs.mimeType = data.mimeType;
            // Only positive durations are sent, so text, images, PDFs and audio whose length could
            // not be read carry no duration.
            if (data.duration > 0)
                mediaSROs.duration = data.duration;
            sendGoodMDChatMessageRequest.mediaSROs.add(mediaSROs);

        }
        sendGoodMDMessage.sendChatMessage(sendGoodMDChatMessageRequest, new SendGoodMDMessage.SendChatMessageCallback() {

            @Override
            public void onDataReceived(SendGoodMDChatMessageResponse getGoodMDChatDetailResponse) {
                if (getGoodMDChatDetailResponse != null && getGoodMDChatDetailResponse.chat != null) {
                    GetGoodMDChatDetailResponse.ChatsBean chatsBean = getGoodMDChatDetailResponse.chat;
                    // The first send in a new conversation gives it its code, which later sends
                    // and page loads then use, and it is stored in preferences as the current
                    // conversation.
                    if (TextUtils.isEmpty(conversationCode)) {
                        conversationCode = chatsBean.conversationCode;
                        RavenPreferences.setCurrentGoodmdChatConversationCode(conversationCode, context);
                    }
                    GoodMDChatDetailModel model = getChatModelFromChatObject(chatsBean);
                    if (view != null)
                        view.updateItemAtPosition(model, getGoodMDChatDetailResponse.sid);
                }
            }

            @Override
            public void onError(String error) {
                // On failure the placeholder row stays in its uploading state; only the error
                // message is shown.
                if (view != null)
                    view.showErrorMessage(error);
            }
        });
    }


    @Override
    public void loadMoreChat() {
        if (isDataFormNetwork) {
            getChatList(true, false);
        }
    }

    @Override
    public void sendAudioConfirmation(String audioUrl, GetGoodMDChatDetailResponse.ChatsBean parentChat) {
        MediaSRO mediaDTO = new MediaSRO();
        int getAudioLength = 0;
        try {
            getAudioLength = RavenUtils.getAudioFileLength(audioUrl, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long seconds = TimeUnit.MILLISECONDS.toSeconds(getAudioLength);
        mediaDTO.setDuration((int) seconds);
        mediaDTO.setMediaPath(audioUrl);
        mediaDTO.setMediaType("audio");

        AudioChatDetailModel audioChatDetailModel = new AudioChatDetailModel();
        audioChatDetailModel.isUploading = true;
        // Audio messages carry no text body; the placeholder shows only the audio media.
        audioChatDetailModel.chatsBean = getChatBeanObject("", mediaDTO, parentChat);

        if (view != null)
            view.addItemToList(audioChatDetailModel);

        String parentChatCode = null;
        if (parentChat != null) {
            parentChatCode = parentChat.code;
        }

        // No pendingSids entry exists for audio, so uploadChatMedia uses the row just added as the
        // sid.
        uploadChatMedia(mediaDTO, "", parentChatCode);
    }

    @Override
    public void openGallery() {
        Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10103);
        intent.putExtra("showVideoOption", true);
        if (view != null)
            view.startActivityWithResult(intent, 1);
    }

    @Override
    public void OpenPDFSelectionScreen() {
        Intent documentPickerIntent = new Intent(context, DocumentPickerActivity.class);
        if (view != null)
            view.startActivityWithResult(documentPickerIntent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    ArrayList<MediaSRO> mediaDTOList = data.getParcelableArrayListExtra("media_list_extra");
                    if (mediaDTOList != null && !mediaDTOList.isEmpty()) {
                        // Only the first picked item is previewed and sent, even when the list
                        // holds more.
                        Intent intent = MediaPreviewActivity.getStartIntent(context, mediaDTOList.get(0));
                        if (view != null)
                            view.startActivityWithResult(intent, 3);
                    }
                }
                break;
            case 2:
                if (data != null) {
                    MediaSRO mediaSRO = data.getParcelableExtra("selectedDocument");
                    if (mediaSRO != null) {
                        Intent intent = MediaPreviewActivity.getStartIntent(context, mediaSRO);
                        if (view != null)
                            view.startActivityWithResult(intent, 3);
                    }
                }
                break;
            case 3:
                if (data != null) {
                    MediaSRO mediaSRO = data.getParcelableExtra("mediaSRO");
                    String caption = data.getStringExtra("caption");
                    GetGoodMDChatDetailResponse.ChatsBean chatsBean = data.getParcelableExtra("parentMessage");
                    // A missing "mediaSRO" extra is passed on as null, which handleChatMedia
                    // ignores.
                    handleChatMedia(mediaSRO, caption, chatsBean);
                }
                break;
        }
    }

    /**
     * Adds an uploading placeholder for image, video or pdf media and starts the upload. Any other
     * media type is ignored. For videos the placeholder index is stored in pendingSids before a
     * compression that may be asynchronous.
     */
    private void handleChatMedia(MediaSRO mediaDTO, String caption, GetGoodMDChatDetailResponse.ChatsBean parentChat) {
        String parentChatCode = null;
        if (parentChat != null) {
            parentChatCode = parentChat.code;
        }
        if (mediaDTO != null) {
            if (mediaDTO.getMediaType().equalsIgnoreCase("image")) {
                ImageChatDetailModel imageChatDetailModel = new ImageChatDetailModel();
                // The row keeps the original local path for display; the MediaSRO path is replaced
                // by the compressed file afterwards.
                imageChatDetailModel.localImagePath = mediaDTO.getMediaPath();
                imageChatDetailModel.isUploading = true;
                imageChatDetailModel.chatsBean = getChatBeanObject(caption, mediaDTO, parentChat);
                if (view != null)
                    view.addItemToList(imageChatDetailModel);

                mediaDTO.setMediaPath(ImageUtils.compressImage(context, mediaDTO.getMediaPath()));
                uploadChatMedia(mediaDTO, caption, parentChatCode);
            } else if (mediaDTO.getMediaType().equalsIgnoreCase("video")) {
                VideoChatDetailModel videoChatDetailModel = new VideoChatDetailModel();
                videoChatDetailModel.localThumbnailPath = mediaDTO.getSource();
                videoChatDetailModel.isUploading = true;
                videoChatDetailModel.chatsBean = getChatBeanObject(caption, mediaDTO, parentChat);
                if (view != null) {
                    view.addItemToList(videoChatDetailModel);
                    // Stored only when a view exists. Without one, uploadChatMedia sends no sid at
                    // all.
                    pendingSids.put(mediaDTO, view.getAdapterItemCount() - 1);
                }
                File file = new File(mediaDTO.getMediaPath());

                // Videos larger than 50 MB are compressed before upload
                String sizeInMbText = String.valueOf((file.length() / 1024 / 1024));
                int sizeInMb = Integer.parseInt(sizeInMbText);
                if (sizeInMb > 50) {
                    // A false return means the transcoder could not be set up, so the original
                    // file is uploaded right away. True means the transcoder listener will upload
                    // later.
                    if (!canCompressVideo(mediaDTO, caption, parentChatCode) ) {
                        uploadChatMedia(mediaDTO, caption, parentChatCode);
                    }
                } else {
                    uploadChatMedia(mediaDTO, caption, parentChatCode);
                }

            } else if (mediaDTO.getMediaType().equalsIgnoreCase("pdf")) {
                PDFChatDetailModel pdfChatDetailModel = new PDFChatDetailModel();
                pdfChatDetailModel.isUploading = true;
                pdfChatDetailModel.localImagePath = mediaDTO.getMediaPath();
                pdfChatDetailModel.chatsBean = getChatBeanObject(caption, mediaDTO, parentChat);
                if (view != null)
                    view.addItemToList(pdfChatDetailModel);
                uploadChatMedia(mediaDTO, caption, parentChatCode);
            }
        }
    }

    /**
     * Posts the file path and sid. On success the caption becomes the message body and the
     * returned media data is sent as a chat message using the sid the server echoes back.
     */
    private void uploadChatMedia(final MediaSRO mediaDTO, final String caption, final String parentChatCode) {
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("imagePath", mediaDTO.getMediaPath());

        // The entry is removed so it is used exactly once. Media with no entry gets the last row
        // index instead.
        Integer pendingSid = pendingSids.remove(mediaDTO);
        if (view != null) {
            // sid is the index of the placeholder row added for this media. The upload response
            // returns it, and it is passed on to sendChatMessage so the same row gets updated.
            int sid = pendingSid != null ? pendingSid : view.getAdapterItemCount() - 1;
            paramMap.put("sid", String.valueOf(sid));
        }

        uploadGoodMDChatMedia.uploadChatMedia(paramMap, new UploadGoodMDChatMedia.UploadChatMediaCallBack() {
            @Override
            public void onDataReceived(UploadGoodMDCHatResponse uploadGoodMDCHatResponse) {
                if (uploadGoodMDCHatResponse != null && uploadGoodMDCHatResponse.data != null) {
                    // A known local duration, in seconds, overrides whatever the server returned.
                    if (mediaDTO.getDuration() > 0)
                        uploadGoodMDCHatResponse.data.duration = mediaDTO.getDuration();
                    sendChatMessage(caption, uploadGoodMDCHatResponse.sid, uploadGoodMDCHatResponse.data, parentChatCode);
                }
            }

            @Override
            public void onError(String message) {
                // A failed upload never reaches sendChatMessage, so the placeholder stays in its
                // uploading state.
                if (view != null)
                    view.showErrorMessage(message);
            }
        });
    }

    /**
     * Writes a transcoded copy to a temporary .mp4 in the app's external "outputs" folder. It
     * returns false without uploading when the file or the source descriptor cannot be opened.
     * Otherwise it starts an asynchronous transcode and returns true; every listener outcome
     * closes the descriptor and uploads, using the new file on success and the original path on
     * cancel or failure.
     */
    private boolean canCompressVideo(MediaSRO mediaDTO, String caption, String parentChatCode) {
        final Uri srcUri = Uri.fromFile(new File(mediaDTO.getMediaPath()));
        final String TAG = "Video compression";
        final File outPath;
        try {

            File outputDir = new File(context.getExternalFilesDir(null), "outputs");
            // The mkdir result is not checked; an existing folder is fine, and a missing one makes
            // createTempFile throw, which returns false.
            outputDir.mkdir();
            outPath = File.createTempFile("transcode_test", ".mp4", outputDir);

        } catch (IOException e) {
            Log.e(TAG, "Failed to create temporary file.", e);

            return false;
        }

        final ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(srcUri, "r");
        } catch (FileNotFoundException e) {
            Log.w("Could not open '" + srcUri + "'", e);
            return false;
        }

        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

        // Used only to log how long the transcode took.
        final long startTime = SystemClock.uptimeMillis();

        MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            @Override
            public void onTranscodeProgress(double progress) {

            }

            @Override
            public void onTranscodeCompleted() {
                Log.d(TAG, "transcoding took " + (SystemClock.uptimeMillis() - startTime) + "ms");
                closeDescriptor(parcelFileDescriptor);
                FileProvider.getUriForFile(context, "com.valderix.fileprovider", outPath);
                // From here on the upload uses the transcoded file, which is a temporary copy of
                // the source.
                mediaDTO.setMediaPath(outPath.getAbsolutePath());
                uploadChatMedia(mediaDTO, caption, parentChatCode);
            }

            @Override
            public void onTranscodeCanceled() {
                    closeDescriptor(parcelFileDescriptor);
                    // Cancel and failure both fall back to uploading the uncompressed original.
                    uploadChatMedia(mediaDTO, caption, parentChatCode);

            }

            @Override
            public void onTranscodeFailed(Exception exception) {
                    closeDescriptor(parcelFileDescriptor);
                    uploadChatMedia(mediaDTO, caption, parentChatCode);

            }
        };

        // 720p preset with a video bitrate of 2,000,000, an audio bitrate of 128,000 and one audio
        // channel.
        MediaFormatStrategy myoutputStrategy = MediaFormatStrategyPresets.createAndroid720pStrategy(2 * 1000 * 1000, 128 * 1000, 1);
        MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outPath.getAbsolutePath(), myoutputStrategy, listener);
        return true;
    }

    /**
     * Close failures are only logged, so upload continues in every transcoder callback.
     */
    private void closeDescriptor(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            Log.w("Video compression", e);
        }
    }

    @Override
    public void openChatUserProfile() {
        if (userBean != null && !TextUtils.isEmpty(userBean.personUid)) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, userBean.personUid);
            if (intent != null && view != null)
                view.moveToNextScreen(intent, false);
        }
    }

    @Override
    public void takeView(GoodMDChatDetail.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void handleIncomingChatMessage(GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        if (chatsBean != null) {
            GoodMDChatDetailModel model = getChatModelFromChatObject(chatsBean);
            if (view != null)
                view.addItemToList(model);
            markMessageAsRead(chatsBean.code);
            hasNewMessages = true;
        }
    }

    @Override
    public Intent setResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("hasNewMessages", hasNewMessages);
        intent.putExtra("chatListAdapterPosition", chatListAdapterPosition);
        intent.putExtra("isComingFromForwardMessage", hasForwardedMessage);
        if (view != null) {
            if (view.getItemAtLastPosition() != null)
                intent.putExtra("lastMessage", view.getItemAtLastPosition().chatsBean);
        }
        return intent;
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failure is not reported.
     */
    private void markMessageAsRead(String messageCode) {
        MarkGoodMDMessageReadRequest request = new MarkGoodMDMessageReadRequest();
        request.messageCode = messageCode;

        markGoodMDMessageRead.markChatMessageRead(request, new MarkGoodMDMessageRead.MarkChatMessageReadCallback() {

            @Override
            public void onDataReceived(MarkGoodMDMessageReadResponse markGoodMDMessageReadResponse) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void updateChatInteraction(String interactionType, String persistedMessageCode, String personUId) {
        UpdateChatInteractionRequest updateChatInteractionRequest = new UpdateChatInteractionRequest();
        updateChatInteractionRequest.interactionType = interactionType;
        updateChatInteractionRequest.msgCode = persistedMessageCode;
        updateChatInteractionRequest.personUid = ImRegister.getAppInstance().getDoctorPersonId();
        updateChatInteractionRequest.chatSource = "MA-Chat";
        updateChatInteraction.uploadChatInteraction(updateChatInteractionRequest, new UpdateChatInteraction.UploadChatInteractionCallBack() {
            @Override
            public void onDataReceived(String response) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void updateOptionOnServer(String qcode, String code, String surveyCode, int option) {
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("qcode", qcode);
        paramMap.put("optionNo[0]", String.valueOf(option));
        paramMap.put("code", code);
        paramMap.put("surveyCode", surveyCode);
        updateSurveyOption.updateSurveyOption(paramMap);
    }

    @Override
    public boolean shouldShowThankDialog() {
        boolean shouldShowLikeDialog = false;
        if (view != null) {
            GoodMDChatDetailModel goodMDChatDetailModel = view.getItemAtLastPosition();
            if (goodMDChatDetailModel != null && goodMDChatDetailModel.chatsBean != null) {
                if (goodMDChatDetailModel.chatsBean.actionTypesAvail != null && !goodMDChatDetailModel.chatsBean.actionTypesAvail.isEmpty() && goodMDChatDetailModel.chatsBean.actionTypesAvail.contains("LK")) {
                    if (goodMDChatDetailModel.chatsBean.reactActionType != null && goodMDChatDetailModel.chatsBean.reactActionType.equalsIgnoreCase("LK"))
                        shouldShowLikeDialog = false;
                    else
                        shouldShowLikeDialog = true;
                }
            }
        }
        return shouldShowLikeDialog;
    }

    @Override
    public void updateThankDialogData(String interactionType) {
        String lastChatMessageCode;
        if (!TextUtils.isEmpty(interactionType)) {
            if (view != null) {
                GoodMDChatDetailModel goodMDChatDetailModel = view.getItemAtLastPosition();
                lastChatMessageCode = goodMDChatDetailModel.chatsBean.code;
                updateChatInteraction(interactionType, lastChatMessageCode, userBean.personUid);
            }
        }
    }

    /**
     * Same media-type mapping as convertChatDetailResponseToModelList, for a single chat. A null
     * chat yields null.
     */
    private GoodMDChatDetailModel getChatModelFromChatObject(GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        GoodMDChatDetailModel chatDetailModel = null;
        if (chatsBean != null) {
            if (chatsBean.media != null && !TextUtils.isEmpty(chatsBean.media.mediaType)) {
                if (chatsBean.media.mediaType.equalsIgnoreCase("image")) {
                    chatDetailModel = new ImageChatDetailModel();
                    chatDetailModel.chatsBean = chatsBean;
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("video")) {
                    chatDetailModel = new VideoChatDetailModel();
                    chatDetailModel.chatsBean = chatsBean;
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("audio")) {
                    chatDetailModel = new AudioChatDetailModel();
                    chatDetailModel.chatsBean = chatsBean;
                } else if (chatsBean.media.mediaType.equalsIgnoreCase("pdf")) {
                    chatDetailModel = new PDFChatDetailModel();
                    chatDetailModel.chatsBean = chatsBean;
                } else {
                    chatDetailModel = new TextChatDetailModel();
                    chatDetailModel.chatsBean = chatsBean;
                }
            } else {
                chatDetailModel = new TextChatDetailModel();
                chatDetailModel.chatsBean = chatsBean;
            }
        }
        return chatDetailModel;
    }

    /**
     * Builds the local chat shown in placeholder rows: the body, the current time, an optional
     * parent chat, and the sender taken from the registered user's name and picture. The media
     * bean holds only the type and duration, and the code stays unset until the server response
     * replaces the row.
     */
    private GetGoodMDChatDetailResponse.ChatsBean getChatBeanObject(String message, MediaSRO mediaDTO, GetGoodMDChatDetailResponse.ChatsBean parentChat) {
        GetGoodMDChatDetailResponse.ChatsBean chatsBean = new GetGoodMDChatDetailResponse.ChatsBean();
        chatsBean.body = message;
        chatsBean.created = System.currentTimeMillis();

        if (parentChat != null) {
            chatsBean.parentChat = parentChat;
        }

        if (mediaDTO != null) {
            GetGoodMDChatDetailResponse.ChatsBean.MediaBean mediaBean = new GetGoodMDChatDetailResponse.ChatsBean.MediaBean();
            mediaBean.mediaType = mediaDTO.getMediaType();
            mediaBean.duration = mediaDTO.getDuration();
            chatsBean.media = mediaBean;
        } else
            chatsBean.media = null;

        GoodMDChatUser fromBean = new GoodMDChatUser();
        fromBean.userName = ImRegister.getAppInstance().getDoctorUserName();
        fromBean.profilePicUrl = ImRegister.getAppInstance().getDoctorProfilePic();
        chatsBean.from = fromBean;
        return chatsBean;
    }

    /**
     * Picks the other participant: if the chat's sender name differs from the current user's name,
     * the sender is used; otherwise the recipient. Example: a chat sent by the current user yields
     * its "to" user. The title and image are refreshed afterwards.
     */
    private void setUserBean(GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        if (chatsBean != null) {
            if (chatsBean.from != null && !chatsBean.from.userName.equalsIgnoreCase(ImRegister.getAppInstance().getDoctorUserName())) {
                userBean = chatsBean.from;
            } else
                userBean = chatsBean.to;
            setUserImageAndName();
        }
    }

}
