/*
 * Displays one scheduled audio or video consultation and routes its two taps to a listener.
 * loadDataIntoUi stores the model's MinChat in a field and fills in the name, time and call type.
 * The click methods later pass that stored MinChat back out, so before a successful load both
 * clicks do nothing. The chat's cType code chooses the labels, icon and background.
 */
package com.valderix.view_holder.privateConversation;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MinChat;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.privateConversation.BasePrivateConversationModel;
import com.valderix.object.privateConversation.UpcomingAudioVideoChatModel;

public class UpcomingAudioVideoChatHolder extends BasePrivateConversationHolder {

    ImageView imgChatType;
    CustomFontTextView txtPatientName;
    CustomFontTextView txtChatType;
    CustomFontTextView txtChatTime;
    CustomFontTextView txtStartConsultation;
    LinearLayout layoutRoot;

    private Context context;
    private AudioVideoChatListener audioVideoChatListener;
    /**
     * Holds the chat last rendered into this row. It outlives recycling until the next valid model
     * replaces it, so clicks report whatever was loaded most recently.
     */
    private MinChat minChat;

    public UpcomingAudioVideoChatHolder(final View view, Context context, AudioVideoChatListener audioVideoChatListener) {
        super(view);
        this.context = context;
        this.audioVideoChatListener = audioVideoChatListener;
    }

    public static int getMainLayout() {
        return R.layout.row_upcoming_audio_video_chat;
    }

    @Override
    public void loadDataIntoUi(BasePrivateConversationModel basePrivateConversationModel) {
        UpcomingAudioVideoChatModel audioVideoChatModel = (UpcomingAudioVideoChatModel) basePrivateConversationModel;
        // Both the model and its chat must be non-null; otherwise every view keeps its previous
        // content and the stored chat is not replaced.
        if (audioVideoChatModel != null && audioVideoChatModel.minChat != null) {
            minChat = audioVideoChatModel.minChat;
            txtPatientName.setText(minChat.byName);
            // Time part in 12-hour form, for example a 14:05 local start renders like "2:05 PM";
            // startTime is the epoch-millisecond value that DateUtils expects.
            String timeString = DateUtils.formatDateTime(context, minChat.startTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_12HOUR | DateUtils.FORMAT_ABBREV_ALL);
            // A start on the current day shows the literal "Today" in place of a date; other days
            // get an abbreviated date with the year, giving for example "2:05 PM, Today".
            String dateString = DateUtils.isToday(minChat.startTime) ? "Today" : DateUtils.formatDateTime(context, minChat.startTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
            txtChatTime.setText(timeString + ", " + dateString);

            // The comparison ignores case, so "v" and "V" both select video, and "a" and "A"
            // select audio below.
            if (audioVideoChatModel.minChat.cType.equalsIgnoreCase("V")) {
                txtChatType.setText("Video Call");
                imgChatType.setImageResource(R.drawable.ic_video_consult);
                imgChatType.setBackground(context.getResources().getDrawable(R.drawable.bg_chat_video_call));
                txtStartConsultation.setText("Start Video");
                txtStartConsultation.setVisibility(View.VISIBLE);
            } else if (audioVideoChatModel.minChat.cType.equalsIgnoreCase("A")) {
                txtChatType.setText("Audio Call");
                imgChatType.setImageResource(R.drawable.ic_audio_consult);
                imgChatType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_audio_call));
                txtStartConsultation.setText("Start Audio");
                txtStartConsultation.setVisibility(View.VISIBLE);
            } else {
                txtChatType.setText("");
                imgChatType.setImageDrawable(null);
                imgChatType.setBackground(null);
                txtStartConsultation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The binding class wires this as the start button's click handler. It acts only after a chat
     * has been loaded and a listener was supplied.
     */
    public void onTxtStartConsultationClicked() {
        if (audioVideoChatListener != null && minChat != null) {
            audioVideoChatListener.onStartAudioVideoConversationClicked(minChat);
        }
    }

    /**
     * The binding class wires this as the root layout's click handler, with the same conditions as
     * the start button.
     */
    public void onLayoutRootClicked() {
        if (audioVideoChatListener != null && minChat != null) {
            audioVideoChatListener.onOpenChatClick(minChat);
        }
    }

    public interface AudioVideoChatListener {
        void onStartAudioVideoConversationClicked(MinChat minChat);

        void onOpenChatClick(MinChat minChat);
    }
}
