/*
 * Shows a text chat message: after the base bind it puts the body in the content view and makes
 * web addresses in it tappable.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenUtils;

public class ChatTextViewHolder extends BaseChatViewHolder {
    private TextView tvMessageContent;

    /**
     * Inflates the text layout into the row's stub and looks up the content view plus the date,
     * sent-time, thanks and send-state views that the base class fills.
     */
    public ChatTextViewHolder(final View itemView, Context context,boolean isFromPatient) {
        super(context, itemView,isFromPatient);
        final ViewStub contentHolderStub = (ViewStub) itemView.findViewById(R.id.layout_stub);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_text_message);
        inflatedContentView = contentHolderStub.inflate();
        txtVw_date = (TextView) itemView.findViewById(R.id.txtVw_date);
        tvMessageContent = (TextView) itemView.findViewById(R.id.tv_chat_text_message_content);
        tvMessageSentTime = (TextView) itemView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) itemView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) itemView.findViewById(R.id.iv_message_send_state);

    }

    @Override
    public void loadDataIntoUI(final PrivateMessage privateMessage, boolean showDate) {
        super.loadDataIntoUI(privateMessage, showDate);
        String messageBody = privateMessage.body;
        // A null body clears whatever text the reused view showed before.
        if (messageBody != null) {

            tvMessageContent.setText(messageBody);
            // LinkMovementMethod lets links respond to taps. It is set only when RavenUtils finds
            // a URL, and once set it stays on the reused view for later messages. Linkify marks
            // web URLs in the text already set, so it has to run after setText.
            if (RavenUtils.doesTextContainUrl(messageBody)) {
                tvMessageContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            Linkify.addLinks(tvMessageContent, Linkify.WEB_URLS);
        } else {
            tvMessageContent.setText(null);
        }
    }

}
