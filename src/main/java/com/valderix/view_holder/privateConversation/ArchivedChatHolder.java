/*
 * Shows one list row that summarises archived chats. The constructor makes the whole row clickable
 * and forwards taps to a listener. loadDataIntoUi writes the model's count into the number label.
 * The labels are filled by the binding step that the base constructor runs before the listener is
 * stored.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.privateConversation.ArchivedChatModel;
import com.valderix.object.privateConversation.BasePrivateConversationModel;

public class ArchivedChatHolder extends BasePrivateConversationHolder {

    CustomFontTextView txtVwTitle;
    CustomFontTextView txtVwNumber;

    private ArchivedChatHolder.ArchivedChatListener archivedChatListener;

    public ArchivedChatHolder(final View view, ArchivedChatListener archivedChatListener){
        super(view);
        this.archivedChatListener = archivedChatListener;
        // The lambda reads the constructor parameter, not the field, and checks it for null, so a
        // row built without a listener ignores taps.
        view.setOnClickListener(view1 -> {
            if (archivedChatListener != null) {
                archivedChatListener.onArchivedChatClicked();
            }
        });
    }

    public static int getMainLayout() {
        return R.layout.holder_archived_chat;
    }

    @Override
    public void loadDataIntoUi(BasePrivateConversationModel basePrivateConversationModel) {
        // Any other model subtype throws ClassCastException here; a null passes the cast and is
        // skipped below.
        ArchivedChatModel archivedChatModel = (ArchivedChatModel) basePrivateConversationModel;
        if (archivedChatModel != null) {
            // String.valueOf renders the count as text, so a count of 3 shows as "3".
            txtVwNumber.setText(String.valueOf(archivedChatModel.count));
        }
    }

    public interface ArchivedChatListener{
        void onArchivedChatClicked();
    }
}
