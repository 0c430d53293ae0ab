/*
 * Dagger factory that builds a GoodMDChatListAdapter with its no-argument constructor and then
 * runs the supplied members injector on it, so each get() returns a new, field-injected instance.
 */
package com.valderix.network.chatList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodMDChatListAdapter_Factory implements Factory<GoodMDChatListAdapter> {
  private final MembersInjector<GoodMDChatListAdapter> goodMDChatListAdapterMembersInjector;

  public GoodMDChatListAdapter_Factory(
      MembersInjector<GoodMDChatListAdapter> goodMDChatListAdapterMembersInjector) {
    this.goodMDChatListAdapterMembersInjector = goodMDChatListAdapterMembersInjector;
  }

  @Override
  public GoodMDChatListAdapter get() {
    // Injection runs after construction, so injected fields are not yet set while the adapter's
    // constructor runs.
    return MembersInjectors.injectMembers(
        goodMDChatListAdapterMembersInjector, new GoodMDChatListAdapter());
  }

  public static Factory<GoodMDChatListAdapter> create(
      MembersInjector<GoodMDChatListAdapter> goodMDChatListAdapterMembersInjector) {
    return new GoodMDChatListAdapter_Factory(goodMDChatListAdapterMembersInjector);
  }
}
