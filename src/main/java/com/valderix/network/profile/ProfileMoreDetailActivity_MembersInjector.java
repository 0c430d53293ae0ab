/*
 * Fills ProfileMoreDetailActivity's presenter and adapter fields for Dagger from one provider
 * each; injectMembers assigns presenter first, then adapter.
 */
package com.valderix.network.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMoreDetailActivity_MembersInjector
    implements MembersInjector<ProfileMoreDetailActivity> {
  private final Provider<ProfileMoreDetail.Presenter> presenterProvider;

  private final Provider<ProfileMoreDetailAdapter> adapterProvider;

  public ProfileMoreDetailActivity_MembersInjector(
      Provider<ProfileMoreDetail.Presenter> presenterProvider,
      Provider<ProfileMoreDetailAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProfileMoreDetailActivity> create(
      Provider<ProfileMoreDetail.Presenter> presenterProvider,
      Provider<ProfileMoreDetailAdapter> adapterProvider) {
    return new ProfileMoreDetailActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProfileMoreDetailActivity instance) {
    // A null activity fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Runs on every call, so injecting the same activity twice replaces both fields with whatever
    // the providers return then.
    instance.adapter = adapterProvider.get();
  }
}
