/*
 * Gives the injector NewNetworkFeedAdapter instances. Each one is built with the no-argument
 * constructor, and then its injected members are set by the stored members injector.
 */
package com.valderix.network.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new adapter and applies members injection to it, so no instance is shared.
 */
public final class NewNetworkFeedAdapter_Factory implements Factory<NewNetworkFeedAdapter> {
  /**
   * Sets the adapter's injected members after construction.
   */
  private final MembersInjector<NewNetworkFeedAdapter> newNetworkFeedAdapterMembersInjector;

  public NewNetworkFeedAdapter_Factory(MembersInjector<NewNetworkFeedAdapter> newNetworkFeedAdapterMembersInjector) {
    this.newNetworkFeedAdapterMembersInjector = newNetworkFeedAdapterMembersInjector;
  }

  @Override
  public NewNetworkFeedAdapter get() {
    // Injection runs after the constructor returns, so the constructor cannot rely on injected
    // members.
    return MembersInjectors.injectMembers(newNetworkFeedAdapterMembersInjector, new NewNetworkFeedAdapter());
  }

  /**
   * Static entry point for the component's wiring, and it does the same as the constructor.
   */
  public static Factory<NewNetworkFeedAdapter> create(MembersInjector<NewNetworkFeedAdapter> newNetworkFeedAdapterMembersInjector) {
    return new NewNetworkFeedAdapter_Factory(newNetworkFeedAdapterMembersInjector);
  }
}
