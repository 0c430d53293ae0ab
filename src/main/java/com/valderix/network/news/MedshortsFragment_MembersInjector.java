/*
 * Assigns a MedshortsFragment's presenter field from a single provider given through the
 * constructor or create.
 */
package com.valderix.network.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedshortsFragment_MembersInjector implements MembersInjector<MedshortsFragment> {
  private final Provider<NewsFeed.Presenter> presenterProvider;

  public MedshortsFragment_MembersInjector(
      Provider<NewsFeed.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MedshortsFragment> create(
      Provider<NewsFeed.Presenter> presenterProvider) {
    return new MedshortsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MedshortsFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which needs this class to sit in the fragment's
    // package. Each call asks the provider again.
    instance.presenter = presenterProvider.get();
  }
}
