/*
 * Common parent of the conversation row holders. Its constructor binds annotated views through
 * ButterKnife, so subclass fields are ready once super returns. Each subclass renders its own
 * model subtype in loadDataIntoUi.
 */
package com.valderix.view_holder.privateConversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.object.privateConversation.BasePrivateConversationModel;

public abstract class BasePrivateConversationHolder extends RecyclerView.ViewHolder {

    public BasePrivateConversationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(BasePrivateConversationModel conversationModel);
}
