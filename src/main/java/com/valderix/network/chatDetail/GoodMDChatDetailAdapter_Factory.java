/*
 * Dagger factory for GoodMDChatDetailAdapter: get() creates a fresh adapter on every call and runs
 * the supplied members injector on it, and create() wraps an injector in a new factory.
 */
package com.valderix.network.chatDetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodMDChatDetailAdapter_Factory implements
    Factory<GoodMDChatDetailAdapter> {
  private final MembersInjector<GoodMDChatDetailAdapter> goodMDChatDetailAdapterMembersInjector;

  public GoodMDChatDetailAdapter_Factory(
      MembersInjector<GoodMDChatDetailAdapter> goodMDChatDetailAdapterMembersInjector) {
    this.goodMDChatDetailAdapterMembersInjector = goodMDChatDetailAdapterMembersInjector;
  }

  @Override
  public GoodMDChatDetailAdapter get() {
    // No instance is cached, so each get() call yields a separate adapter with its own empty
    // message list.
    return MembersInjectors.injectMembers(
        goodMDChatDetailAdapterMembersInjector, new GoodMDChatDetailAdapter());
  }

  public static Factory<GoodMDChatDetailAdapter> create(
      MembersInjector<GoodMDChatDetailAdapter> goodMDChatDetailAdapterMembersInjector) {
    return new GoodMDChatDetailAdapter_Factory(goodMDChatDetailAdapterMembersInjector);
  }
}
