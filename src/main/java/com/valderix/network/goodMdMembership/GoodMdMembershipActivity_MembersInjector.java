/*
 * Fills a GoodMdMembershipActivity's presenter and adapter fields from two providers. Each
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * how the providers are scoped.
 */
package com.valderix.network.goodMdMembership;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodMdMembershipActivity_MembersInjector
    implements MembersInjector<GoodMdMembershipActivity> {
  private final Provider<GoodMdMembership.Presenter> presenterProvider;

  private final Provider<GoodMdMembershipAdapter> adapterProvider;

  public GoodMdMembershipActivity_MembersInjector(
      Provider<GoodMdMembership.Presenter> presenterProvider,
      Provider<GoodMdMembershipAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoodMdMembershipActivity> create(
      Provider<GoodMdMembership.Presenter> presenterProvider,
      Provider<GoodMdMembershipAdapter> adapterProvider) {
    return new GoodMdMembershipActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GoodMdMembershipActivity instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, which requires the activity's injected fields to be
    // non-private.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
