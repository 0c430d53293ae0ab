/*
 * Fills the presenter and adapter fields of GoodMDChatDetailActivity from the two providers given
 * to create or to the constructor. injectMembers rejects a null activity with a
 * NullPointerException and otherwise asks each provider once per call, presenter first and then
 * adapter, so whether instances are shared depends on those providers.
 */
package com.valderix.network.chatDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodMDChatDetailActivity_MembersInjector
    implements MembersInjector<GoodMDChatDetailActivity> {
  private final Provider<GoodMDChatDetail.Presenter> presenterProvider;

  private final Provider<GoodMDChatDetailAdapter> adapterProvider;

  public GoodMDChatDetailActivity_MembersInjector(
      Provider<GoodMDChatDetail.Presenter> presenterProvider,
      Provider<GoodMDChatDetailAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoodMDChatDetailActivity> create(
      Provider<GoodMDChatDetail.Presenter> presenterProvider,
      Provider<GoodMDChatDetailAdapter> adapterProvider) {
    return new GoodMDChatDetailActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GoodMDChatDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
