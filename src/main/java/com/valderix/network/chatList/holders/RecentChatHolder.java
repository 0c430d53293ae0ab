package com.valderix.network.chatList.holders;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.GetGoodMDChatListResponse;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;
import com.valderix.network.data.response.chatList.RecentChatModel;

public class RecentChatHolder extends BaseChatListHolder {

    AvatarView imageViewPerson;
    CustomFontTextView txtVwName;
    CustomFontTextView txtLastMessage;
    CustomFontTextView txtMessageTime;
    CustomFontTextView txtVwUnreadMessageCount;
    ImageView imageMedia;
    private Context context;
    private OnRecentChatClickListener onChatClickListener;

    public RecentChatHolder(View itemView, Context context, OnRecentChatClickListener onChatClickListener) {
        super(itemView);
        this.context = context;
        this.onChatClickListener = onChatClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_recent_chat_list;
    }

    @Override
    public void loadDataIntoUi(GoodMDChatListModel listModel) {
        // The adapter must pass only RecentChatModel here, or the cast throws. A null model passes
        // the cast and is skipped.
        final RecentChatModel chatModel = (RecentChatModel) listModel;
        if (chatModel != null) {
            GetGoodMDChatListResponse.ChatsBean chatsBean = chatModel.chatsBean;
            if (chatsBean != null) {
                // Nothing is bound when lastMessageDetail is null. The row's views then keep
                // whatever they showed before.
                if (chatsBean.lastMessageDetail != null) {

                    GoodMDChatUser user = chatsBean.user;
                    if (user != null) {
                        txtVwName.setText(user.displayName);
                        RavenUtils.loadImageThroughPicasso(context, chatModel.chatsBean.user.profilePicUrl, imageViewPerson, com.valderix.im4a.R.drawable.ic_user_avatar);
                    }

                    GetGoodMDChatDetailResponse.ChatsBean.MediaBean media = chatModel.chatsBean.lastMessageDetail.media;
                    if (media != null) {
                        String mediaType = media.mediaType;
                        imageMedia.setVisibility(View.VISIBLE);
                        // When media is present, mediaType must be non-null.
                        if (mediaType.equalsIgnoreCase("image")) {
                            txtLastMessage.setText("Photo");
                            imageMedia.setImageResource(R.drawable.ic_camera_dark_grey);
                        } else if (mediaType.equalsIgnoreCase("video")) {
                            txtLastMessage.setText("Video");
                            imageMedia.setImageResource(R.drawable.ic_play_grey);
                        } else if(mediaType.equalsIgnoreCase("pdf")) {
                            txtLastMessage.setText("PDF");
                            imageMedia.setImageResource(R.drawable.ic_pdf_grey);
                        } else if(mediaType.equalsIgnoreCase("audio")) {
                            txtLastMessage.setText("Audio");
                            imageMedia.setImageResource(R.drawable.ic_microphone_grey);
                        } else {
                            // Unknown media types hide the icon and leave the last-message text
                            // unchanged.
                            imageMedia.setVisibility(View.GONE);
                        }
                    } else {
                        imageMedia.setVisibility(View.GONE);
                    }

                    // Runs after the media branch, so a non-empty body replaces the
                    // "Photo"/"Video" label. The body is rendered as HTML with tappable links.
                    if (!TextUtils.isEmpty(chatModel.chatsBean.lastMessageDetail.body)) {
                        txtLastMessage.setText(Html.fromHtml(chatModel.chatsBean.lastMessageDetail.body));
                        txtLastMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // A count above zero shows the badge and turns the time red. Zero or a
                    // negative count hides the badge as INVISIBLE, so the row layout keeps its
                    // space.
                    if (chatModel.chatsBean.unreadMessageCount > 0) {
                        txtVwUnreadMessageCount.setVisibility(View.VISIBLE);
                        txtVwUnreadMessageCount.setText(String.valueOf(chatModel.chatsBean.unreadMessageCount));
                        txtMessageTime.setTextColor(context.getResources().getColor(R.color.menumic_red_color));
                    } else {
                        txtVwUnreadMessageCount.setVisibility(View.INVISIBLE);
                        txtMessageTime.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    setChatMessageDate(chatModel.chatsBean.lastMessageDetail.created);

                    // The listener is replaced on every bind so that it refers to the model of the
                    // current row.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition returns NO_POSITION (-1) if the row is being
                            // removed.
                            onChatClickListener.onRecentChatCLick(chatModel, getAdapterPosition());
                            // Clearing the count in the model keeps the badge hidden when this row
                            // is bound again.
                            chatModel.chatsBean.unreadMessageCount = 0;
                            txtVwUnreadMessageCount.setVisibility(View.INVISIBLE);
                            txtMessageTime.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets the date string in chat messages based on the relative time
     *
     * @param messageTimeStamp timestamp of the message in milliseconds
     */
    private void setChatMessageDate(long messageTimeStamp) {
        // A timestamp of 0 or less hides the time but keeps its space.
        if (messageTimeStamp > 0) {
            txtMessageTime.setVisibility(View.VISIBLE);
            // Today's messages show only the time, for example "3:45 PM". Older ones show the date
            // with the year.
            if (DateUtils.isToday(messageTimeStamp)) {
                txtMessageTime.setText(DateUtils.formatDateTime(context, messageTimeStamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_12HOUR | DateUtils.FORMAT_ABBREV_ALL));
            } else {
                txtMessageTime.setText(DateUtils.formatDateTime(context, messageTimeStamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
            }

        } else {
            txtMessageTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives taps on a recent chat row along with its adapter position.
     */
    public interface OnRecentChatClickListener {
        void onRecentChatCLick(RecentChatModel chatModel, int position);
    }
}
