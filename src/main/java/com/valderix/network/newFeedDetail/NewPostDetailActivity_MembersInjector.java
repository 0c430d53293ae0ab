/*
 * Fills the presenter and profileFeedAdapter fields of an existing NewPostDetailActivity from two
 * providers. The providers come in through the constructor or the static create factory, and
 * injectMembers reads them on each call.
 */
package com.valderix.network.newFeedDetail;

import com.valderix.network.profile.NewProfileFeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostDetailActivity_MembersInjector implements MembersInjector<NewPostDetailActivity> {
  private final Provider<NewPostDetail.Presenter> presenterProvider;

  private final Provider<NewProfileFeedAdapter> adapterProvider;

  public NewPostDetailActivity_MembersInjector(
      Provider<NewPostDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewPostDetailActivity> create(
      Provider<NewPostDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    return new NewPostDetailActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewPostDetailActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so whether a second injection gets the same objects
    // depends on the providers, not on this class. The fields are written directly, which needs
    // them to be visible from this package.
    instance.presenter = presenterProvider.get();
    instance.profileFeedAdapter = adapterProvider.get();
  }
}
