/*
 * Declares a component that injects members into a GoodMDChatSearchActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.chatSearch.GoodMDChatSearchActivity;

public interface GoodMdChatSearchComponent {

    void inject(GoodMDChatSearchActivity medChatSearchActivity);
}
