package com.valderix.im4a.CallBack;

/**
 * Notified when the user chooses to close a conversation.
 */
public interface CloseConversationListener {
    void onChoseToCloseConversation();
}
