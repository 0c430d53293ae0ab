/*
 * Sets a network feed fragment's presenter and adapter fields from two providers. Code that reads
 * those fields before injectMembers has run sees null.
 */
package com.valderix.network.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewNetworkFeedFragment_MembersInjector implements MembersInjector<NewNetworkFeedFragment> {
  private final Provider<NewNetworkFeed.Presenter> presenterProvider;

  private final Provider<NewNetworkFeedAdapter> networkFeedAdapterProvider;

  public NewNetworkFeedFragment_MembersInjector(
      Provider<NewNetworkFeed.Presenter> presenterProvider,
      Provider<NewNetworkFeedAdapter> networkFeedAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.networkFeedAdapterProvider = networkFeedAdapterProvider;
  }

  /**
   * Static entry point for the component's wiring, taking the same two providers as the
   * constructor.
   */
  public static MembersInjector<NewNetworkFeedFragment> create(
      Provider<NewNetworkFeed.Presenter> presenterProvider,
      Provider<NewNetworkFeedAdapter> networkFeedAdapterProvider) {
    return new NewNetworkFeedFragment_MembersInjector(presenterProvider, networkFeedAdapterProvider);
  }

  @Override
  public void injectMembers(NewNetworkFeedFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the adapter. Each injection asks both providers again, so
    // injecting twice replaces both fields with whatever the providers return then.
    instance.presenter = presenterProvider.get();
    instance.networkFeedAdapter = networkFeedAdapterProvider.get();
  }
}
