/*
 * Binds a system message row by putting the message body into its single text view; unlike the
 * other chat rows, it is a plain RecyclerView holder.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.PrivateMessage;

public class ChatSMViewHolder extends RecyclerView.ViewHolder {
    private TextView tvSystemMessage;

    public ChatSMViewHolder(View itemView) {
        super(itemView);
        tvSystemMessage = (TextView) itemView.findViewById(R.id.tv_chat_system_message);
    }

    public void loadDataIntoUI(final PrivateMessage privateMessage) {
        tvSystemMessage.setText(privateMessage.body);
    }

}
