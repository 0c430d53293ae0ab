/*
 * Fills the two @Inject fields of NewProfileDetailActivity for Dagger. The injector holds one
 * provider per field and, on each injectMembers call, assigns presenter and then
 * profileFeedAdapter from them.
 */
package com.valderix.network.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileDetailActivity_MembersInjector
    implements MembersInjector<NewProfileDetailActivity> {
  private final Provider<NewProfileDetail.Presenter> presenterProvider;

  private final Provider<NewProfileFeedAdapter> profileFeedAdapterProvider;

  public NewProfileDetailActivity_MembersInjector(
      Provider<NewProfileDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> profileFeedAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.profileFeedAdapterProvider = profileFeedAdapterProvider;
  }

  public static MembersInjector<NewProfileDetailActivity> create(
      Provider<NewProfileDetail.Presenter> presenterProvider,
      Provider<NewProfileFeedAdapter> profileFeedAdapterProvider) {
    return new NewProfileDetailActivity_MembersInjector(presenterProvider, profileFeedAdapterProvider);
  }

  @Override
  public void injectMembers(NewProfileDetailActivity instance) {
    // A null activity is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a new or a shared instance depends on
    // how the provider is bound.
    instance.presenter = presenterProvider.get();
    instance.profileFeedAdapter = profileFeedAdapterProvider.get();
  }
}
