/*
 * Lays out one chat bubble in a RecyclerView row, placing it left or right and picking its
 * background and icons from the sender and from whether the viewer is the patient. loadDataIntoUI
 * sets the time, rebuilds the layout params, shows or hides the date header, then branches on the
 * sender type. The helper methods add alignment rules to the freshly built params and apply them.
 * The view fields are never assigned in this class, so a subclass must set tvMessageSentTime,
 * txtVw_date, ivMessageSentState, ivThanks and inflatedContentView before the first call.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.PrivateMessage;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {
    TextView tvMessageSentTime;
    TextView txtVw_date;
    ImageView ivMessageSentState;
    public ImageView ivThanks;
    private RelativeLayout.LayoutParams lPThanksToDoc;

    private final Context context;
    /**
     * True when the person viewing the chat is the patient. It flips which sender's messages count
     * as outgoing.
     */
    private boolean isFromPatient;

    /**
     * Rebuilt on every bind by initLayoutParams, then given its left or right rule by
     * showIncomingMessage or showOutGoingMessage.
     */
    private RelativeLayout.LayoutParams chatLayoutParams;
    View inflatedContentView;
    BaseChatViewHolder(Context context, View itemView, boolean isFromPatient) {
        super(itemView);
        this.context = context;
        this.isFromPatient = isFromPatient;
    }

    public void loadDataIntoUI(PrivateMessage privateMessage, boolean hasDateChanged) {
        // First handle the sent time
        MessageUtils.setChatMessageTime(privateMessage, tvMessageSentTime, context);
        // Next, initialise the layout params
        initLayoutParams();
        // Next, set the according message as well as the thanks view
        if (hasDateChanged)
            MessageUtils.setChatMessageDate(privateMessage, txtVw_date, context);
        else
            txtVw_date.setVisibility(View.GONE);
        // 0 selects the doctor branch and 1 the patient branch. Any other value matches no case,
        // so the new params are never applied and the row keeps the side, background and icons of
        // the item it showed before.
        final int messageSender = MessageUtils.getUserTypeFromMessage(privateMessage);

        switch (messageSender) {
            case 0: // from Doctor
                setMessageFromDoctor(privateMessage);
                break;
            case 1: // from Patient
                setMessageFromPatient(privateMessage);
                break;
        }
    }

    private void setMessageFromPatient(PrivateMessage privateMessage) {
        ivThanks.setVisibility(View.GONE);
        // The viewer's own messages go on the right with a send-state icon. showOutGoingMessage
        // runs first, so for states 3 and 4 and any unknown state the failed background replaces msg_out.
        if (isFromPatient) {
            // It is from patient, show on right
            showOutGoingMessage();
            switch (privateMessage.messageSendState) {
                case 1:
                    ivMessageSentState.setVisibility(View.VISIBLE);
                    ivMessageSentState.setImageResource(R.drawable.msg_halfcheck);
                    break;
                case 4:
                    ivMessageSentState.setVisibility(View.VISIBLE);
                    ivMessageSentState.setImageResource(R.drawable.msg_clock);
                    inflatedContentView.setBackgroundResource(R.drawable.msg_send_failed);
                    break;
                case 3:
                    ivMessageSentState.setVisibility(View.VISIBLE);
                    ivMessageSentState.setImageResource(R.drawable.ic_msg_arrow);
                    inflatedContentView.setBackgroundResource(R.drawable.msg_send_failed);
                    break;
                default:
                    ivMessageSentState.setVisibility(View.VISIBLE);
                    ivMessageSentState.setImageResource(R.drawable.msg_clock);
                    inflatedContentView.setBackgroundResource(R.drawable.msg_send_failed);
                    break;
            }
        } else {
            // A patient's message seen by a non-patient viewer goes on the left with the incoming
            // background and no send-state icon.
            showIncomingMessage();
            ivMessageSentState.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the bubble to the left edge and the thanks icon to the right. The rules go onto the
     * params built by initLayoutParams, so this must follow that call in the same bind.
     */
    private void showIncomingMessage() {
        chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedContentView.setLayoutParams(chatLayoutParams);
        inflatedContentView.setBackgroundResource(R.drawable.msg_in);
    }
    /**
     * Mirror of showIncomingMessage: bubble right, thanks icon left, and a msg_out background that
     * the send-state switch may then replace.
     */
    private void showOutGoingMessage() {
        chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedContentView.setLayoutParams(chatLayoutParams);
        inflatedContentView.setBackgroundResource(R.drawable.msg_out);
    }


    /**
     * When the patient views a doctor's message, it is incoming and carries the thanks icon,
     * tagged with the message so a click handler can find it. When a doctor views their own
     * message, it goes on the right and the thanks icon shows only if alreadyThanked is set. Send
     * state 1 keeps msg_out, while 3 and any other value switch to the failed background.
     */
    private void setMessageFromDoctor(PrivateMessage privateMessage) {
        if (isFromPatient) {
            showIncomingMessage();
            ivMessageSentState.setVisibility(View.GONE);
            this.ivThanks.setTag(privateMessage);
            this.ivThanks.setVisibility(View.VISIBLE);
            ivThanks.setImageDrawable(ContextCompat.getDrawable(this.context,
                    privateMessage.alreadyThanked ? R.drawable.ic_already_thanked : R.drawable.ic_thank));
        } else {
            if (privateMessage != null && privateMessage.alreadyThanked) {
                this.ivThanks.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_already_thanked));
                this.ivThanks.setVisibility(View.VISIBLE);
            } else this.ivThanks.setVisibility(View.GONE);
            showOutGoingMessage();
            if (privateMessage != null) {
                switch (privateMessage.messageSendState) {
                    case 1:
                        ivMessageSentState.setVisibility(View.VISIBLE);
                        ivMessageSentState.setImageResource(R.drawable.msg_halfcheck);
                        break;
                    case 3:
                        ivMessageSentState.setVisibility(View.VISIBLE);
                        ivMessageSentState.setImageResource(R.drawable.ic_msg_arrow);
                        inflatedContentView.setBackgroundResource(R.drawable.msg_send_failed);
                        break;
                    default:
                        ivMessageSentState.setVisibility(View.VISIBLE);
                        ivMessageSentState.setImageResource(R.drawable.msg_clock);
                        inflatedContentView.setBackgroundResource(R.drawable.msg_send_failed);
                        break;
                }
            }
        }
    }


    private void initLayoutParams() {
        // getLayoutParams is typed as ViewGroup.LayoutParams, so this constructor copies only
        // width and height. Rules and margins from the previous bind are dropped, which stops LEFT
        // and RIGHT rules piling up on a reused row.
        lPThanksToDoc = new RelativeLayout.LayoutParams(ivThanks.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(inflatedContentView.getLayoutParams());
        // setMargins takes pixels: 20 on the left and right, none above or below.
        lPThanksToDoc.setMargins(20,0,20,0); // set margin to separate the thanks and message
        // Both the thanks icon and the bubble are anchored below the date header view in the row's
        // RelativeLayout.
        lPThanksToDoc.addRule(RelativeLayout.BELOW, R.id.txtVw_date);
        chatLayoutParams.addRule(RelativeLayout.BELOW, R.id.txtVw_date);
    }
}
