/*
 * Fills SwanFeedActivity's presenter and adapter fields from Dagger providers, one get() per field
 * on each injection.
 */
package com.valderix.network.swanFeed;

import com.valderix.network.profile.NewProfileFeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwanFeedActivity_MembersInjector implements MembersInjector<SwanFeedActivity> {
  private final Provider<SwanFeed.Presenter> presenterProvider;

  private final Provider<NewProfileFeedAdapter> adapterProvider;

  public SwanFeedActivity_MembersInjector(
      Provider<SwanFeed.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SwanFeedActivity> create(
      Provider<SwanFeed.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    return new SwanFeedActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SwanFeedActivity instance) {
    // Injecting into null fails at once with a clear message instead of failing later on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
