/*
 * Declares a component that injects members into a GoodMDChatDetailActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.chatDetail.GoodMDChatDetailActivity;

public interface GoodMDChatDetailComponent {
    void inject(GoodMDChatDetailActivity medchatDetailsActivity);
}
