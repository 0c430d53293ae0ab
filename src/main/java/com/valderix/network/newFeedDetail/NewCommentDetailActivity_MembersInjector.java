/*
 * Fills the two injected fields of a NewCommentDetailActivity from providers. create and the
 * constructor only keep the providers. Each injectMembers call asks each provider once, presenter
 * first and then adapter, and writes the results into the activity's package-visible fields.
 */
package com.valderix.network.newFeedDetail;

import com.valderix.network.profile.NewProfileFeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentDetailActivity_MembersInjector implements MembersInjector<NewCommentDetailActivity> {
  /**
   * Kept for the injector's lifetime; get is called on every injectMembers, so whether a call
   * returns the same instance is up to the provider.
   */
  private final Provider<NewCommentDetail.Presenter> presenterProvider;

  private final Provider<NewProfileFeedAdapter> adapterProvider;

  public NewCommentDetailActivity_MembersInjector(
      Provider<NewCommentDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewCommentDetailActivity> create(
      Provider<NewCommentDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> adapterProvider) {
    return new NewCommentDetailActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewCommentDetailActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
