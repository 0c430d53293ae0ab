/*
 * Supplies GoodMDChatSearchAdapter to the dependency graph. Each get builds a new adapter and runs
 * its members injector on it before returning it. Nothing here caches the instance, so any sharing
 * depends on how the factory is wrapped.
 */
package com.valderix.network.chatSearch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodMDChatSearchAdapter_Factory
    implements Factory<GoodMDChatSearchAdapter> {
  private final MembersInjector<GoodMDChatSearchAdapter> goodMDChatSearchAdapterMembersInjector;

  public GoodMDChatSearchAdapter_Factory(
      MembersInjector<GoodMDChatSearchAdapter> goodMDChatSearchAdapterMembersInjector) {
    this.goodMDChatSearchAdapterMembersInjector = goodMDChatSearchAdapterMembersInjector;
  }

  @Override
  public GoodMDChatSearchAdapter get() {
    return MembersInjectors.injectMembers(
        goodMDChatSearchAdapterMembersInjector, new GoodMDChatSearchAdapter());
  }

  public static Factory<GoodMDChatSearchAdapter> create(
      MembersInjector<GoodMDChatSearchAdapter> goodMDChatSearchAdapterMembersInjector) {
    return new GoodMDChatSearchAdapter_Factory(goodMDChatSearchAdapterMembersInjector);
  }
}
