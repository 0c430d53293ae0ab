package com.valderix.view_holder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.object.MinChat;

/**
 * One private conversation in the consult list: the patient, the last message, its time and the
 * conversation's tag. Unread conversations are shown in bold with their count. Taps and long taps
 * go to the listener with the row's position.
 */
public class PrivateConversationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private final Context context;
    private final MyClickListener myClickListener;
    private final TextView txtPatientName;
    private final TextView txtLastMessage;
    private final TextView txtTime;
    private final TextView txtTag;

    public PrivateConversationHolder(Context context, View itemView, MyClickListener myClickListener) {
        super(itemView);
        this.context = context;
        this.myClickListener = myClickListener;
        txtPatientName = itemView.findViewById(R.id.tv_patient_name);
        txtLastMessage = itemView.findViewById(R.id.tv_last_message);
        txtTime = itemView.findViewById(R.id.tv_contact_last_msg_date);
        txtTag = itemView.findViewById(R.id.tv_contact_display_tag);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public static int getMainLayout() {
        return R.layout.row_private_conversation;
    }

    public void loadConversationData(MinChat minChat) {
        String name = minChat.byName;
        // With unread messages the count follows the name, for example "Asha (2)".
        if (minChat.unrdCnt > 0) {
            name = name + " (" + minChat.unrdCnt + ")";
        }
        txtPatientName.setText(name);
        txtPatientName.setTypeface(null, minChat.unrdCnt > 0 ? Typeface.BOLD : Typeface.NORMAL);
        txtLastMessage.setText(minChat.showTxt);
        txtTime.setText(minChat.timeDStr);
        if (TextUtils.isEmpty(minChat.tag)) {
            txtTag.setVisibility(View.GONE);
        } else {
            txtTag.setVisibility(View.VISIBLE);
            txtTag.setText(minChat.tag);
        }
    }

    @Override
    public void onClick(View v) {
        if (myClickListener != null)
            myClickListener.onItemClick(getAdapterPosition(), v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (myClickListener != null)
            myClickListener.onItemLongClick(getAdapterPosition());
        return true;
    }
}
