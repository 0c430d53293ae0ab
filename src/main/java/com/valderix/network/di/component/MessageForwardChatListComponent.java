/*
 * Declares a component that injects members into a GoodMDChatListFragment.
 */
package com.valderix.network.di.component;

import com.valderix.network.chatList.GoodMDChatListFragment;

public interface MessageForwardChatListComponent {
    void inject(GoodMDChatListFragment goodMDChatListFragment);
}
