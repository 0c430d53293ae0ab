/*
 * Declares one component with five inject overloads: feed, medshorts, notifications, search and
 * chat-list fragments. GoodMDChatListFragment is also injectable through
 * MessageForwardChatListComponent, which declares the same overload.
 */
package com.valderix.network.di.component;

import com.valderix.network.chatList.GoodMDChatListFragment;
import com.valderix.network.feed.NewNetworkFeedFragment;
import com.valderix.network.news.MedshortsFragment;
import com.valderix.network.notification.NotificationsFragment;
import com.valderix.network.search.SearchFragment;

public interface NewNetworkFeedComponent {

    void inject(MedshortsFragment medshortsFragment);

    void inject(NewNetworkFeedFragment newNetworkFeedFragment);

    void inject(NotificationsFragment notificationsFragment);

    void inject(SearchFragment searchFragment);

    void inject(GoodMDChatListFragment goodMDChatListFragment);
}
