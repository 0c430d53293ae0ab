/*
 * Feeds a RecyclerView chat from a caller-supplied list of PrivateMessage and picks one of seven
 * row view holders for each message from its type and data type. Binding hands each message to its
 * holder along with whether a date header is due. The text and media rows also get a thanks
 * button. A tap marks the message as thanked and sends a request built by RequestBuilder through
 * ImRegister's API and NetworkManager. The reply comes back to this adapter as an
 * ApiDataReceiveCallback. The list is held by reference, not copied.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.view_holders.ChatAMViewHolder;
import com.valderix.im4a.view_holders.ChatAudioViewHolder;
import com.valderix.im4a.view_holders.ChatFileViewHolder;
import com.valderix.im4a.view_holders.ChatImageViewHolder;
import com.valderix.im4a.view_holders.ChatSMViewHolder;
import com.valderix.im4a.view_holders.ChatTextViewHolder;
import com.valderix.im4a.view_holders.ChatVideoViewHolder;
import com.valderix.im4a.view_holders.MessageUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChatAdapterAlternate extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApiDataReceiveCallback {

    private Context mContext;
    /**
     * Read by index on every count, view-type lookup and bind, so its size and order decide what
     * each position shows.
     */
    private List<PrivateMessage> mPrivateMessageList;
    /**
     * Given to the text and media holders when they are created and to action-message rows when
     * they are bound. System-message rows never receive it.
     */
    private boolean isFromPatient;
    private LayoutInflater mInflater;
    /**
     * A single animation instance, loaded once and started on whichever thanks icon is tapped in
     * any row.
     */
    private AnimationSet zoomAnimation;
    private FragmentChat mFragmentChat;

    public ChatAdapterAlternate(Context context, List<PrivateMessage> listPrivateMessages, boolean isFromPatient, FragmentChat fragmentChat) {
        this.mContext = context;
        mPrivateMessageList = listPrivateMessages;
        this.isFromPatient = isFromPatient;
        mFragmentChat = fragmentChat;
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.animation_zoom_in);
        if (mInflater == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Mirrors getItemCount.
     */
    public int getCount() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return mPrivateMessageList.size();
    }

    public void setAdditionalChatData() {
    }


    public PrivateMessage getItem(int position) {
        return mPrivateMessageList.get(position);
    }

    /**
     * The type field is checked before the data type, and both comparisons ignore case. For
     * example, type "sm" with data type "message_image_type" gives 1003, not 1002. A message whose
     * type and data type are both null, or match nothing, gets 1000 and is shown as a text row.
     */
    @Override
    public int getItemViewType(int position) {
        PrivateMessage privateMessage = mPrivateMessageList.get(position);
        if (privateMessage.getType() != null && privateMessage.getType().equalsIgnoreCase("SM"))
            return 1003;
        else if (privateMessage.getType() != null && privateMessage.getType().equalsIgnoreCase("AM"))
            return 1006;
        else if (privateMessage.getDataType() != null
                && privateMessage.getDataType().equalsIgnoreCase("message_image_type"))
            return 1002;
        else if (privateMessage.getDataType() != null
                && privateMessage.getDataType().equalsIgnoreCase("message_audio_type"))
            return 1001;
        else if (privateMessage.getDataType() != null
                && privateMessage.getDataType().equalsIgnoreCase("message_video_type"))
            return 1004;
        else if (privateMessage.getDataType() != null
                && privateMessage.getDataType().equalsIgnoreCase("message_file_type"))
            return 1005;
        else
            return 1000;
    }

    /**
     * Five of the seven types share layout_base_chat_cell and differ only in holder class. System
     * and action messages use their own layouts, and their holders take no context or
     * isFromPatient here. Inflation uses the parent's context, not mContext.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000: {
                View textRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_base_chat_cell, parent, false);
                return new ChatTextViewHolder(textRowView, parent.getContext(), isFromPatient);
            }
            case 1001: {
                View audioRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_base_chat_cell, parent, false);
                return new ChatAudioViewHolder(audioRowView, parent.getContext(), isFromPatient);
            }
            case 1002: {
                View imageRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_base_chat_cell, parent, false);
                return new ChatImageViewHolder(imageRowView, parent.getContext(), isFromPatient);
            }
            case 1003: {
                View smRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_chat_system_message, parent, false);
                return new ChatSMViewHolder(smRowView);
            }
            case 1004: {
                View videoRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_base_chat_cell, parent, false);
                return new ChatVideoViewHolder(videoRowView, parent.getContext(), isFromPatient);
            }
            case 1005: {
                View fileRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_base_chat_cell, parent, false);
                return new ChatFileViewHolder(fileRowView, parent.getContext(), isFromPatient);
            }
            case 1006: {
                View actionMessageRowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_message_action, parent, false);
                return new ChatAMViewHolder(actionMessageRowView);
            }
            default: {
                return null;
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Row 0 always shows a date. Any later row asks MessageUtils.needToShowDate to compare its
        // created value with the previous message's, so whether a date appears depends on list
        // order.
        boolean showDate = true;
        final PrivateMessage privateMessage = mPrivateMessageList.get(position);
        if (position > 0) {
            PrivateMessage mPrivateMessage = mPrivateMessageList.get(position - 1);
            showDate = MessageUtils.needToShowDate(mPrivateMessage.created, privateMessage.created);
        }
        // The type is worked out again from the message rather than read from the holder. The cast
        // in each case therefore depends on the list still holding the same kind of message at
        // this position as when the holder was created.
        switch (getItemViewType(position)) {
            case 1000:
                final ChatTextViewHolder textViewHolder = (ChatTextViewHolder) viewHolder;
                textViewHolder.loadDataIntoUI(privateMessage, showDate);

                // The listener is replaced on every bind, so a recycled holder's button always
                // thanks the message now at this position, not the one it showed before.
                textViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon switches to the already-thanked drawable at once, before any
                        // reply arrives, and the network result does not change it back.
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(privateMessage);
                    }
                });
                break;

            case 1001:
                final ChatAudioViewHolder audioViewHolder = (ChatAudioViewHolder) viewHolder;
                audioViewHolder.loadDataIntoUI(privateMessage, showDate);

                audioViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(privateMessage);
                    }
                });
                break;

            case 1002:
                final ChatImageViewHolder imageViewHolder = (ChatImageViewHolder) viewHolder;
                imageViewHolder.loadDataIntoUI(privateMessage, showDate);

                imageViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(privateMessage);
                    }
                });

                break;
            case 1003:
                // System-message rows get no date flag and no thanks button.
                ChatSMViewHolder smHolder = (ChatSMViewHolder) viewHolder;
                smHolder.loadDataIntoUI(privateMessage);
                break;

            case 1004:
                final ChatVideoViewHolder videoViewHolder = (ChatVideoViewHolder) viewHolder;
                videoViewHolder.loadDataIntoUI(privateMessage, showDate);

                videoViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(privateMessage);
                    }
                });
                break;

            case 1005:
                final ChatFileViewHolder fileViewHolder = (ChatFileViewHolder) viewHolder;
                fileViewHolder.loadDataIntoUI(privateMessage, showDate);

                fileViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(privateMessage);
                    }
                });
                break;

            case 1006:
                ChatAMViewHolder actionMessageViewHolder = (ChatAMViewHolder) viewHolder;
                // Only action messages get the position, and the chat that their buttons act on.
                actionMessageViewHolder.loadDataIntoUI(privateMessage, mContext, isFromPatient, mFragmentChat, position);
                break;
        }
    }

    /**
     * The message's flag is set locally before the request is sent, whatever the server later
     * answers.
     */
    private void thankAnswer(PrivateMessage privateMessageToThank) {
        privateMessageToThank.setAlreadyThanked(true);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        // The same code, 2002, is used for the request type and as the task type given to
        // NetworkManager, which is how onDataReceived knows the reply belongs to a thanks request.
        RequestBuilder thanksAnswerBuilder = new RequestBuilder(2002);
        Map<String, String> extraParams = new ArrayMap<>();
        // The server identifies the thanked message only by its code, sent as the single extra
        // parameter "messageCode".
        extraParams.put("messageCode", privateMessageToThank.getCode());
        thanksAnswerBuilder.setExtraParameters(extraParams);

        Call<String> call = appInstance.getApiFromType(thanksAnswerBuilder);
        // Passing this registers the adapter as the callback, so the reply arrives in
        // onDataReceived and any failure in onError.
        NetworkManager.getDataFromApi(call, this, 2002);
    }

    /**
     * Replies are told apart only by taskType, and codes not listed here are ignored. In both
     * cases an exception from varifyResponse is caught and printed, so a bad reply never reaches
     * the UI as an error.
     */
    @Override
    public void onDataReceived(String response, int taskType) {
        switch (taskType) {
            case 113:
                try {
                    RavenUtils.varifyResponse(response, mContext);
                    // Runs only if varifyResponse returns normally; if it throws, the toast is
                    // skipped.
                    RavenUtils.showToast(mContext, "Marked as visible");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2002:
                try {
                    // A thanks reply is only checked. Nothing on screen changes, since the icon
                    // and flag were already updated on tap.
                    RavenUtils.varifyResponse(response, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
